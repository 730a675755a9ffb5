package cn.aldevia.home.sdk.module.device.model.param;

/**
 * Dedicated hotspot credentials for provisioning; vendor may be left null.
 */
public class ConfigureDeviceParam {
    // 专用热点名称，不能为中文、空格或特殊符号
    public String ssid; // 必填
    // 专用热点密码
    public String password; // 必填
    // 设备厂商 VendorName，若没有则不填
    public String vendor; // 选填
}
