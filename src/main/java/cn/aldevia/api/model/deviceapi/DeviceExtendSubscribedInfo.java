/*
 * Pairs a device id with its nested subscribed info. Here the id is a String, unlike the int
 * device ids elsewhere.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class DeviceExtendSubscribedInfo {
    @SerializedName("device_id")
    public String deviceId;
    public DeviceSubscribedInfo info;
}
