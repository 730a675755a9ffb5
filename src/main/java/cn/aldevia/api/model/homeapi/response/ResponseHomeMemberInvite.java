/*
 * Response returning the invitation ID, read from the invite_id key.
 */
package cn.aldevia.api.model.homeapi.response;

import com.google.gson.annotations.SerializedName;

/**
 * 在家庭中添加成员
 */

public class ResponseHomeMemberInvite {
    @SerializedName("invite_id")
    public String inviteId;
}
