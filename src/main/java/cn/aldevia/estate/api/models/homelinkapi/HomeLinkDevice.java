/*
 * Describes one device by product_id, product_key, device_id and device_name, plus ext_device_id
 * and ext_product_id. All fields are strings mapped from snake_case keys.
 */
package cn.aldevia.estate.api.models.homelinkapi;

import com.google.gson.annotations.SerializedName;

public class HomeLinkDevice {
    @SerializedName("product_id")
    public String productId;

    @SerializedName("product_key")
    public String productKey;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("ext_device_id")
    public String extDeviceId;

    @SerializedName("ext_product_id")
    public String extProductId;

    @SerializedName("device_name")
    public String deviceName;
}
