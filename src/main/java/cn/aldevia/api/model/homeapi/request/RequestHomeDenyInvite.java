package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 拒绝家庭邀请
 */

public class RequestHomeDenyInvite {

    /**
     * 邀请ID
     */
    @SerializedName("invite_id")
    public String inviteId;

    /**
     * 拒绝原因
     */
    public String reason;
}
