package cn.aldevia.sdk.v5;

/**
 * 编译配置
 *
 */
public class BuildConfig {
    /** 已检查版本，少数没有进行API检查的调试版本为 UNCHECKED，否则为正式版本 */
    public static final String VERSION_NAME = "JFULL.6.2.10.3";
    public static final String UNCHECKED_VERSION_NAME = "UNCHECKED_VERSION_NAME";
}
