/*
 * Request body that changes a member's home role together with an expiry value.
 */
package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 修改家庭中成员角色
 */

public class RequestHomeModifyMember {
    public int role;

    @SerializedName("expire_time")
    public String expireTime;

    /**
     * Both values must be passed, because no no-argument constructor exists.
     */
    public RequestHomeModifyMember(int role, String expireTime) {
        this.role = role;
        this.expireTime = expireTime;
    }
}
