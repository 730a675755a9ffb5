// Stand-in for the Aliyun link SDK thing model (not served): its enums.
package com.aliyun.alink.linksdk.tmp.utils;

public final class TmpEnum {
    private TmpEnum() {
    }

    public enum ChannelStrategy {
        LOCAL_CHANNEL_FIRST,
        CLOUD_CHANNEL_ONLY
    }
}
