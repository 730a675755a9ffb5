/*
 * Describes one sub-device by product_id, mac, device_id and iot_id, with failReason read from the
 * key reason.
 */
package cn.aldevia.estate.api.models.homelinkapi;

import com.google.gson.annotations.SerializedName;

public class HomeLinkOperateSubDevice {
    @SerializedName("product_id")
    public String productId;

    public String mac;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("reason")
    public String failReason;

    @SerializedName("iot_id")
    public String iotId;
}
