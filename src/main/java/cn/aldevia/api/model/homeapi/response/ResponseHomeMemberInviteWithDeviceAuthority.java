/*
 * Response returning the invitation ID for an invite that also grants device authorities.
 */
package cn.aldevia.api.model.homeapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponseHomeMemberInviteWithDeviceAuthority {
    @SerializedName("invite_id")
    public String inviteId;
}
