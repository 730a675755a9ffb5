/*
 * Request body naming the invitation to cancel, with the ID fixed when the object is constructed.
 */
package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 取消家庭邀请
 */

public class RequestHomeCancelInvite {

    /**
     * 邀请ID
     */
    @SerializedName("invite_id")
    public String inviteId;

    /**
     * @param inviteId 邀请ID
     */
    public RequestHomeCancelInvite(String inviteId) {
        // No no-argument constructor is declared, so every caller must supply the ID here.
        this.inviteId = inviteId;
    }
}
