/*
 * Result of registering a device; Gson maps the snake_case keys onto camelCase fields.
 */
package cn.aldevia.api.model.deviceapi.response;

import com.google.gson.annotations.SerializedName;

/**
 * 注册设备返回对象
 */

public class ResponseDeviceRegisterNewDevice {
    /**
     * Numeric here, unlike the string device ids in the other response models.
     */
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("firmware_mod")
    public String firmwareMod;
    @SerializedName("mcu_mod")
    public String mcuMod;
    /**
     * Firmware and MCU versions are integers, while their mod fields are strings.
     */
    @SerializedName("firmware_version")
    public int firmwareVersion;
    @SerializedName("mcu_version")
    public int mcuVersion;
    /**
     * 特定产品不需要此字段
     */
    @SerializedName("access_key")
    public String accessKey;
    public String name;
    /**
     * 设备mac 非wifi设备不需要
     */
    public String mac;
}
