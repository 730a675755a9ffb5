/*
 * Query for a device's newest version, by type, product and device.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceGetDeviceNewestVersion {
    /**
     * identify is boxed and can be left null, while deviceId is an int and is always written, as 0
     * if unset.
     */
    public Integer identify;
    public String type;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("device_id")
    public int deviceId;
}
