package com.aldevia.smartcloud.cloud.smartcloud;

/**
 * 云接口错误码
 */
public class SmartCloudErrorCode {
    /**
     * 请求OK
     */
    public static final int EC_OK = 0;
}
