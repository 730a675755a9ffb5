/*
 * Request body naming, by invite code, the share to cancel; it has the same shape as the accept
 * request.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceCancelShare {
    @SerializedName("invite_code")
    public String inviteCode;
}
