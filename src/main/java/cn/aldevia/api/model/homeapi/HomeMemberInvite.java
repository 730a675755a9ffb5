/*
 * Carries only the invite id returned when an invitation is created.
 */
package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

/**
 * 创建邀请 响应
 */

public class HomeMemberInvite {
    @SerializedName("invite_id")
    public String inviteId;
}
