package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

/**
 * 获取用户家庭消息 的响应
 */
public class HomeInboxMessage {
    /**
     * 消息ID
     */
    public String id;
    /**
     * 消息标题
     */
    public String title;
    /**
     * 消息类型
     */
    public int type;
    /**
     * 消息内容
     */
    public String content;
    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public String createTime;
    /**
     * 创建者
     */
    public int creator;
    /**
     * 创建者类型，0 管理员，1 用户
     */
    @SerializedName("creator_type")
    public int creatorType;
    /**
     * 家庭ID
     */
    @SerializedName("home_id")
    public String homeId;
}
