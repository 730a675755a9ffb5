/*
 * Version check result; Gson maps the JSON keys current, newest and description directly.
 */
package cn.aldevia.api.model.deviceapi.response;

/**
 * 获取设备最新版本 响应
 */

public class ResponseDeviceGetDeviceNewestVersion {
    public String current;
    public String newest;
    public String description;
}
