package cn.aldevia.home.sdk.constant;

/**
 * 描述 常量定义
 * <p/>
 */
public class XGConstant {

    /**
     * 默认平台(XLink)
     */
    public static final String PLATFORM_XLINK = "xlink";

}
