/*
 * Models one point-to-point message decoded by Gson; it has the same id, type, read, sender,
 * recipient, content and date fields as UserMessage, but no index, push or alert fields.
 */
package cn.aldevia.api.model.userapi.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 点对点消息
 */
public class UserP2PMessage {
    /**
     * 消息ID
     */
    public String id;

    public int type;

    @SerializedName("notify_type")
    public int notifyType;

    @SerializedName("is_read")
    public boolean isRead;

    /**
     * 创建者
     */
    public String from;

    /**
     * 接收者
     */
    public List<String> to;

    /**
     * 内容
     */
    public String content;

    /**
     * 创建时间
     */
    @SerializedName("create_date")
    public String createDate;

}
