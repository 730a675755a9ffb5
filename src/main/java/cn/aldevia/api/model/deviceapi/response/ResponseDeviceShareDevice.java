/*
 * Holds only the invite code produced when a device is shared.
 */
package cn.aldevia.api.model.deviceapi.response;

import com.google.gson.annotations.SerializedName;

/**
 * 分享设备返回对象
 */

public class ResponseDeviceShareDevice {
    @SerializedName("invite_code")
    public String inviteCode;
}
