package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 修改家庭成员备注信息
 */

public class RequestHomeModifyMemberRemark {
    /**
     * 家庭ID
     */
    @SerializedName(value = "home_id")
    public String homeId;

    /**
     * 用户ID
     */
    @SerializedName(value = "user_id")
    public int userId;

    /**
     * 备注名称
     */
    public String remark;
}
