/*
 * Request body that refuses a share by invite code, optionally with a reason.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceDenyShare {
    @SerializedName("invite_code")
    public String inviteCode;
    public String reason;
}
