/*
 * Request body with one invite_id field that callers assign directly, since no constructor sets
 * it.
 */
package cn.aldevia.estate.api.models.homeapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestSpaceAcceptHomeInvite {
    @SerializedName("invite_id")
    public String inviteId;
}
