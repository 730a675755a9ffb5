package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户家庭基础信息
 */

public class HomeCreated {
    /**
     * 家庭ID
     */
    public String id;
    /**
     * 家庭名
     */
    public String name;
    /**
     * 创建者用户ID
     */
    public int creator;
    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public String createTime;
    /**
     * 家庭成员
     */
    @SerializedName("user_list")
    public List<HomeMember> userList;
    /**
     * 版本
     */
    public String version;
}
