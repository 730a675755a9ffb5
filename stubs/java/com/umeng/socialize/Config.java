// Stand-in for the Umeng share SDK (not served): share settings.
package com.umeng.socialize;

public final class Config {
    public static final int MINI_RELEASE = 0;
    public static final int MINI_TEST = 1;
    public static final int MINI_PREVIEW = 2;

    private static int miniType = MINI_RELEASE;

    private Config() {
    }

    public static void setMiniTest() {
        miniType = MINI_TEST;
    }

    public static void setMiniPreView() {
        miniType = MINI_PREVIEW;
    }

    public static int getMiniType() {
        return miniType;
    }
}
