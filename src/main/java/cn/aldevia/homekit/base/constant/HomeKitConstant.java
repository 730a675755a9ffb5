/*
 * String keys shared across the home kit module for passing results, errors, login data, device
 * and product ids, upgrade state and a UUID.
 */
package cn.aldevia.homekit.base.constant;

/**
 * Interface fields are implicitly public static final, so each key is a compile-time constant.
 * KEY_DEVICE_EXT_ID holds the string "KEY_DEVICE_ID".
 */
public interface HomeKitConstant {

    // 结果状态值
    String KEY_RESULT_STATE = "KEY_RESULT_STATE";

    // 错误码
    String KEY_ERROR_CODE = "KEY_ERROR_CODE";

    // 错误信息
    String KEY_ERROR_MSG = "KEY_ERROR_MSG";

    // 用户登陆 用户名
    String KEY_USER_LOGIN_USERNAME = "KEY_USER_LOGIN_USERNAME";

    // 用户登陆 密码
    String KEY_USER_LOGIN_PASSWORD = "KEY_USER_LOGIN_PASSWORD";

    // 设备扩展 Id
    String KEY_DEVICE_EXT_ID = "KEY_DEVICE_ID";

    // 产品 Id
    String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";

    // 版本升级类型
    String KEY_UPGRADE_TYPE = "KEY_UPGRADE_TYPE";

    // 当前版本号
    String KEY_UPGRADE_CURRENT_VERSION = "KEY_UPGRADE_CURRENT_VERSION";

    // 最新版本号
    String KEY_UPGRADE_NEWEST_VERSION = "KEY_UPGRADE_NEWEST_VERSION";

    // 当前版本升级状态
    String KEY_UPGRADE_STATUS = "KEY_UPGRADE_STATUS";

    // UUID
    String KEY_UUID = "KEY_UUID";
}
