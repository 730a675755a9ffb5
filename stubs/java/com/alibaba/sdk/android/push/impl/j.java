// Stand-in for the Aliyun push SDK (not served): the do-not-disturb setting, which nothing sets here.
package com.alibaba.sdk.android.push.impl;

public class j {
    private static final j INSTANCE = new j();

    public static j a() {
        return INSTANCE;
    }

    /** Whether now is inside a do-not-disturb window; none is configured. */
    public boolean b() {
        return false;
    }
}
