/*
 * Request body for subscribing to a device over Bluetooth by its mac and active code, with
 * optional firmware, mcu and product details.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceBluetoothDeviceSubscribe {
    public String mac;
    @SerializedName("active_code")
    public String activeCode;
    @SerializedName("firmware_mod")
    public String firmwareMod;
    /**
     * Boxed types let unset values stay null, and Gson's default settings leave null fields out of
     * the JSON instead of sending 0 or false.
     */
    @SerializedName("firmware_version")
    public Integer firmwareVersion;
    @SerializedName("mcu_mod")
    public String mcuMod;
    @SerializedName("mcu_version")
    public Integer mcuVersion;
    public Boolean reset;
    @SerializedName("product_id")
    public String productId;
}
