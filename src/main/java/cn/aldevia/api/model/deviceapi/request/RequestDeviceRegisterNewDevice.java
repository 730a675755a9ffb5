/*
 * Request body registering a new device by name, mac and product id, with an optional access key
 * and firmware and mcu details.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceRegisterNewDevice {
    public String name;
    public String mac;
    @SerializedName("product_id")
    public String productId;
    /**
     * accessKey is boxed here but an int in Device, so a request can leave it unset, while a
     * parsed Device reads a missing key as 0.
     */
    @SerializedName("access_key")
    public Integer accessKey;
    @SerializedName("firmware_mod")
    public String firmwareMod;
    @SerializedName("firmware_version")
    public Integer firmwareVersion;
    @SerializedName("mcu_mod")
    public String mcuMod;
    @SerializedName("mcu_version")
    public Integer mcuVersion;
}
