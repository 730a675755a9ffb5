/*
 * Holds string keys for app state, platform account settings, project values and protocol links;
 * all but the first value repeat their constant's name.
 */
package cn.aldevia.base;

/**
 * 业务相关key
 */

public class BaseConstants {

    // App 是否使用过
    public static final String KEY_IS_APP_USED = "KEY_IS_APP_NEVER_USED";
    // 平台账号ID
    public static final String KEY_CONFIG_PLATFORM_ID = "KEY_CONFIG_PLATFORM_ID";
    // 平台账号Key
    public static final String KEY_CONFIG_PLATFORM_KEY = "KEY_CONFIG_PLATFORM_KEY";

    public static final String APP_PROJECT_OWNER = "APP_PROJECT_OWNER";
    public static final String APP_PROJECT_BUSINESS = "APP_PROJECT_BUSINESS";
    // 服务协议Url
    public static final String APP_SERVER_PROTOCOL_URL = "APP_SERVER_PROTOCOL_URL";
    // 隐私协议Url
    public static final String APP_PRIVATE_PROTOCOL_URL = "APP_PRIVATE_PROTOCOL_URL";

}
