/*
 * Wraps one server broadcast: list metadata such as id, type, read state and create_date, plus the
 * nested UserBroadcast payload under broadcast.
 */
package cn.aldevia.api.model.userapi.message;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器广播信息实体类
 */
public class UserBroadcastMessage {
    public String id;
    public int type;
    @SerializedName("notify_type")
    public int notifyType;
    @SerializedName("is_read")
    public boolean isRead;
    public String from;
    public String content;
    @SerializedName("create_date")
    public String createDate;
    public UserBroadcast broadcast;
}
