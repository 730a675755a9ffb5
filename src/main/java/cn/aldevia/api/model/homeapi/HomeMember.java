/*
 * Member entry of a home, with contact details, role codes, expiry and remark; Gson fills it from
 * user_list.
 */
package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

/**
 * 用户家庭角色详细信息
 */

public class HomeMember {
    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public int userId;
    /**
     * 家成员名
     */
    @SerializedName("nickname")
    public String nickName;

    public String email;

    public String phone;

    public String avatar;

    /**
     * 家成员角色 1 owner, 2 admin, 3 成员
     */
    public int role;


    /**
     * A separate integer from role, read from house_role; its codes are not defined here.
     */
    @SerializedName("house_role")
    public int houseRole;

    /**
     * 成员到期时间
     */
    @SerializedName("expire_time")
    public String expireTime;

    /**
     * 家庭成员备注
     */
    public String remark;

}
