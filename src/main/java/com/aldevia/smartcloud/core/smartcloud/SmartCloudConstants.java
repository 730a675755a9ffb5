/*
 * Holds shared constants: default task timeouts, JSON keys for device detail, and BLE status codes
 * together with their mapping onto cloud error codes.
 */
package com.aldevia.smartcloud.core.smartcloud;

import cn.aldevia.lib.android.foundation.XError;

import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

/**
 * Description:常量
 * <p>
 */
@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection"})
public class SmartCloudConstants {

    public static final int DEFAULT_SUB_DEVICE_CONFIG_TASK_TIMEOUT = 35000;
    public static final int DEFAULT_DEVICE_SCAN_TASK_TIMEOUT = 60000;
    public static final int DEFAULT_SOFT_AP_CONFIG_TASK_TIMEOUT = 120000;

    public static class DeviceDetail {
        /**
         * 标题名字
         */
        public static final String JSON_KEY_TITLE_TEXT = "titletext";
        /**
         * 展示是否在线
         */
        public static final String JSON_KEY_SHOW_ONLINE = "showOnline";
    }

    public static class BLE {
        /**
         * Status 0 maps to 0, meaning no error. E.g. STATUS_BLUETOOTH_DISABLED (3) returns the
         * cloud bluetooth-disabled code, while any unlisted value such as 7 returns
         * XError.EC_GENERAL.
         */
        public static int errorFromBLEError(int bleError) {
            switch (bleError) {
                case STATUS_BLE_ENABLED:
                    return 0;
                case STATUS_BLUETOOTH_NOT_AVAILABLE:
                    return CloudErrorCode.EC_SMART_CLOUD_BLE_STATUS_BLUETOOTH_NOT_AVAILABLE;
                case STATUS_BLE_NOT_AVAILABLE:
                    return CloudErrorCode.EC_SMART_CLOUD_BLE_STATUS_BLE_NOT_AVAILABLE;
                case STATUS_BLUETOOTH_DISABLED:
                    return CloudErrorCode.EC_SMART_CLOUD_BLE_STATUS_BLUETOOTH_DISABLED;
                default:
                    return XError.EC_GENERAL;
            }
        }

        /**
         * Compile-time constants, which is what lets the switch above use them as case labels
         * although they are declared after it.
         */
        public static final int STATUS_BLE_ENABLED = 0;
        public static final int STATUS_BLUETOOTH_NOT_AVAILABLE = 1;
        public static final int STATUS_BLE_NOT_AVAILABLE = 2;
        public static final int STATUS_BLUETOOTH_DISABLED = 3;
    }

}
