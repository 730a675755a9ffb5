package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 在家庭中添加成员
 */

public class RequestHomeMemberInvite {
    /**
     * 邀请者家庭角色
     */
    public int role;

    /**
     * 邀请方式
     */
    public int mode;

    /**
     * 权限
     */
    public String authority;

    /**
     * 邀请者的用户id
     */
    public String account;

    /**
     * 邀请有效期
     */
    @SerializedName("expire_time")
    public String expireTime;

    /**
     * @param role 邀请者家庭角色
     * @param mode 邀请方式
     */
    public RequestHomeMemberInvite(int role, int mode) {
        // Only role and mode are required here; authority, account and expireTime stay null until
        // set.
        this.role = role;
        this.mode = mode;
    }
}
