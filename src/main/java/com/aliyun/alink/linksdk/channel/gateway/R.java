package com.aliyun.alink.linksdk.channel.gateway;

public final class R {
    private R() {}

    public static final class mipmap {
        public static final int ic_launcher=0x7f0e0000;
        public static final int ic_launcher_round=0x7f0e0003;

        private mipmap() {}
    }

    public static final class raw {
        public static final int version=0x7f100003;

        private raw() {}
    }

    public static final class string {
        public static final int app_name=0x7f1101a4;

        private string() {}
    }
}
