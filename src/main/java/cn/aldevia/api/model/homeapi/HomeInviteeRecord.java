package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请记录（受邀人）
 */

public class HomeInviteeRecord extends HomeInviterRecord {

    /**
     * 权限
     */
    public String authority;
    /**
     * 角色
     */
    public int role;
    /**
     * 过期时间
     */
    @SerializedName("expire_time")
    public String expireTime;
}
