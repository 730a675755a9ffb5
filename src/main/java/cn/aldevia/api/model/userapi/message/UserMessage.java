/*
 * Models one user message decoded by Gson, with snake_case JSON keys mapped through SerializedName
 * and unannotated fields read under their own names.
 */
package cn.aldevia.api.model.userapi.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息
 */
public class UserMessage {
    public String id;

    public int type;

    @SerializedName("index")
    public int index;

    @SerializedName("notify_type")
    public int notifyType;

    @SerializedName("is_push")
    public boolean isPush;

    @SerializedName("alert_name")
    public String alertName;

    @SerializedName("alert_value")
    public String alertValue;

    @SerializedName("is_read")
    public boolean isRead;

    public String from;

    /**
     * Recipients arrive as a JSON array of strings; Gson leaves this null when the key is absent.
     */
    public List<String> to;

    public String content;

    @SerializedName("create_date")
    public String createDate;
}
