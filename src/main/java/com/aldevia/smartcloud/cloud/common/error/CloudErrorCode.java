/*
 * Defines negative integer error codes in two bands, plus static helpers that fold cloud, xLink
 * and Wi-Fi results into them. Cloud codes count down from baseErrorCode (-9000), with a sub-band
 * that starts at -9500. Wi-Fi codes count down from -201100. Each helper returns 0 for success and
 * otherwise returns one code or a fixed fallback.
 */
package com.aldevia.smartcloud.cloud.common.error;

import cn.aldevia.lib.android.foundation.XError;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiError;

public class CloudErrorCode extends XError {
    private static final int cloudId = 900;
    /**
     * With cloudId 900 this is -(900 * 10) = -9000, so every cloud code below is more negative;
     * for example, TOKEN_EXPIRED is -9002.
     */
    private static final int baseErrorCode = -(cloudId * 10);

    public static final int EC_SMART_CLOUD_BASE = baseErrorCode;
    public static final int EC_SMART_CLOUD_TOKEN_EXPIRED = baseErrorCode - 2;
    public static final int EC_SMART_CLOUD_GENERAL = baseErrorCode - 3;
    public static final int EC_SMART_CLOUD_QR_CODE_INCORRECT_FORMAT = baseErrorCode - 4;
    public static final int EC_SMART_CLOUD_DEVICE_IS_BOUND = baseErrorCode - 5;
    public static final int EC_SMART_CLOUD_DEVICE_IS_BOUND_BY_OTHER = baseErrorCode - 6;
    public static final int EC_SMART_CLOUD_WEATHER_NO_SETTING = baseErrorCode - 7;
    /**
     * Although it is declared after the others, this takes offset 1, so it is -9001 and fills the
     * gap before TOKEN_EXPIRED.
     */
    public static final int EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE = baseErrorCode - 1;
    //蓝牙判断时的错误码
    public static final int EC_SMART_CLOUD_BLE_STATUS_BLUETOOTH_NOT_AVAILABLE = baseErrorCode - 8;
    public static final int EC_SMART_CLOUD_BLE_STATUS_BLE_NOT_AVAILABLE = baseErrorCode - 9;
    public static final int EC_SMART_CLOUD_BLE_STATUS_BLUETOOTH_DISABLED = baseErrorCode - 10;
    /**
     * 家庭 房间相关
     */
    public static final int EC_SMART_CLOUD_NO_HOUSES_TRANSFER_RECORDS = baseErrorCode - 11;
    public static final int EC_SMART_CLOUD_SMART_BUSINESS_ERROR = baseErrorCode - 12;
    /**
     * 京东SDK授权失败
     */
    public static final int EC_SMART_CLOUD_JD_SDK_AUTHORIZE_ERROR = baseErrorCode - 13;

    //  对x-link的错误码
    public static final int EC_SMART_CLOUD_X_LINK_BASE = baseErrorCode - 500;
    /**
     * Counts down from the xLink base of -9000 - 500 = -9500, which gives -9501.
     */
    public static final int EC_SMART_CLOUD_X_LINK_PARAM_ERROR = EC_SMART_CLOUD_X_LINK_BASE - 1;

    /**
     * The HTTP check runs first. Any non-200 status, or any non-zero xCode, collapses to
     * EC_SMART_CLOUD_GENERAL (-9003), and only 200 together with xCode 0 yields 0.
     */
    public static int xLinkResp2CloudError(int httpCode, int xCode) {
        if (httpCode != 200) {
            return EC_SMART_CLOUD_GENERAL;
        }
        if (xCode != 0) {
            return EC_SMART_CLOUD_GENERAL;
        }
        return 0;
    }

    /**
     * Switching on a null WifiError throws NullPointerException. Any constant not listed falls to
     * the default of -1000, which lies outside both code bands.
     */
    public static int errorFromWifiError(WifiError error) {
        switch (error) {
            case WIFI_EC_OK:
                return 0;
            case WIFI_EC_GENERAL:
                return EC_WIFI_CONNECT_FAIL;
            case WIFI_EC_AUTH:
                return EC_WIFI_AUTH;
            case WIFI_EC_NOT_FOUND:
                return EC_WIFI_NOT_FOUND;
            case WIFI_EC_TIMEOUT:
                return EC_WIFI_CONNECT_TIMEOUT;
            default:
                return -1000;
        }
    }

    /**
     * These are compile-time constants, so errorFromWifiError above can use them even though they
     * are declared later. For example, EC_WIFI_CONNECT_FAIL is -201101.
     */
    private static final int baseWifiErrorCode = -201100;
    public static final int EC_WIFI_BASE = baseWifiErrorCode;
    public static final int EC_WIFI_CONNECT_FAIL = baseWifiErrorCode - 1;
    public static final int EC_WIFI_AUTH = baseWifiErrorCode - 2;
    public static final int EC_WIFI_NOT_FOUND = baseWifiErrorCode - 3;
    public static final int EC_WIFI_CONNECT_TIMEOUT = baseWifiErrorCode - 4;
    public static final int EC_WIFI_ONT_OPEN = baseWifiErrorCode - 5;

    /**
     * Follows the same rule as the xLink helper but has no HTTP code: 0 stays 0, and any other
     * status, positive or negative, becomes -9003.
     */
    public static int smartCloudStatus2CloudError(int status) {
        if (status != 0) {
            return EC_SMART_CLOUD_GENERAL;
        }
        return 0;
    }
}
