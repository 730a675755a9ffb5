/*
 * Request body carrying the ID of the invitation being accepted.
 */
package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 受邀者接受邀请
 */

public class RequestHomeAcceptInvite {
    @SerializedName("invite_id")
    public String inviteId;
}
