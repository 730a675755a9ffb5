/*
 * Gson model of one device alarm entry, holding its ids, tag, creation time, push flag and content
 * text.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class DeviceAlarm {
    public String id;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("device_id")
    public int deviceId;
    public String tag;
    @SerializedName("create_date")
    public String createDate;
    @SerializedName("is_push")
    public boolean isPush;
    /**
     * The JSON key is "notify_type" even though the field is called messageType, so only the
     * annotation decides what key is read and written.
     */
    @SerializedName("notify_type")
    public int messageType;
    public String content;
}
