/*
 * Manual upgrade request with the same four fields as the newest version query: identify may be
 * null, and deviceId is always written.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceUpgradeDeviceManually {
    public Integer identify;
    public String type;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("device_id")
    public int deviceId;
}
