/*
 * Gson model of one share target: numeric user id, per-device grants, and an all-devices control
 * flag.
 */
package cn.aldevia.home.sdk.module.device.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XGShareUser {
    @SerializedName("user_id")
    public int userId;
    @SerializedName("device_list")
    public List<XGShareDevice> devices;
    @SerializedName("is_control_all_device")
    public boolean isControlAllDevice;
}
