/*
 * Request body carrying the invite code of the share to accept.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceAcceptShare {
    @SerializedName("invite_code")
    public String inviteCode;
}
