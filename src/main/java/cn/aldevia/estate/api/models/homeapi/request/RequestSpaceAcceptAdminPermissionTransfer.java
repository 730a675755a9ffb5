/*
 * Request body holding one invite_id string, which the constructor sets; the key is written as
 * invite_id rather than inviteId.
 */
package cn.aldevia.estate.api.models.homeapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestSpaceAcceptAdminPermissionTransfer {

    @SerializedName("invite_id")
    public String inviteId;

    public RequestSpaceAcceptAdminPermissionTransfer(String inviteId) {
        this.inviteId = inviteId;
    }
}
