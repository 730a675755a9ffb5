/*
 * Gson model of one share invitation for a device between two users. It holds the invite code, the
 * state, and the dates the share was generated, accepted, cancelled or expires, all kept as raw
 * strings.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class DeviceShareRecord {
    public String id;
    @SerializedName("from_user")
    public String fromUser;
    @SerializedName("from_name")
    public String fromName;
    @SerializedName("from_id")
    public int fromId;
    @SerializedName("to_user")
    public String toUser;
    @SerializedName("to_name")
    public String toName;
    @SerializedName("user_id")
    public int userId;
    /**
     * Gson builds this class through its implicit no-arg constructor, so "RW" stays when the JSON
     * has no authority key. Any value present replaces it, an explicit null included.
     */
    public String authority = "RW";
    public int visible;
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("device_name")
    public String deviceName;
    @SerializedName("invite_code")
    public String inviteCode;
    @SerializedName("gen_date")
    public String genDate;
    /**
     * state is a free string; nothing here limits it to a set of allowed values.
     */
    public String state;
    @SerializedName("expire_date")
    public String expireDate;
    @SerializedName("cancel_date")
    public String cancelDate;
    @SerializedName("accept_date")
    public String acceptDate;
    public String extend;
    @SerializedName("share_mode")
    public String shareMode;
}
