package cn.aldevia.sdk.v5;

/**
 * 网关版本编译配置
 *
 */
public class GatewayBuildConfig {
    /** 网关版本号 */
    public static final String VERSION_NAME = "GFULL.6.1.1.2";
}
