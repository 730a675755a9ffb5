package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 家庭转让管理员权限,邀请人取消家庭转让管理员权限
 */

public class RequestHomeCancelAdminPermissionTransfer {
    /**
     * 邀请ID
     */
    @SerializedName("invite_id")
    public String inviteId;
}
