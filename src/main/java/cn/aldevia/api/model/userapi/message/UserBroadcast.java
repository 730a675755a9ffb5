/*
 * Holds the payload nested inside a broadcast message; action_type and msg_type map from
 * snake_case, while pushId keeps its camelCase key.
 */
package cn.aldevia.api.model.userapi.message;

import com.google.gson.annotations.SerializedName;

/**
 * 用户广播信息实体类
 */
public class UserBroadcast {
    @SerializedName("action_type")
    public int actionType;
    @SerializedName("msg_type")
    public int msgType;
    public String pushId;
    public String command;
    public String title;
    public String url;
}
