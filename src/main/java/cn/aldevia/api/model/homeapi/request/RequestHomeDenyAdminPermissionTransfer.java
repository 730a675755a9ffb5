package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 家庭转让管理员,受邀人拒绝家庭转让管理员权限
 */

public class RequestHomeDenyAdminPermissionTransfer {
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
