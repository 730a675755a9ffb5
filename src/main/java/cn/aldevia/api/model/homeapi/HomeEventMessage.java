/*
 * One home event entry, with an integer type code, read flag and creation time.
 */
package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

/**
 * 获取家庭事件列表 响应 中的一个HomeEventMessage
 */

public class HomeEventMessage {
    public String id;
    public String title;
    public String content;
    /**
     * Boxed Integer, so it stays null when the JSON omits status, while type and isRead fall back
     * to 0 and false.
     */
    public Integer status;
    /**
     * 事件类型
     * 1--DeviceOnline
     * 2--DeviceOffline
     * 3--DeviceFactoryNew
     * 4--DeviceFactoryAuthorized
     * 5--DeviceUserBind
     * 6--GatewayUserBind
     * 8--DeviceUserUnbind
     * 9--GatewayUserUnBind
     */
    public int type;
    @SerializedName("home_id")
    public String homeId;
    @SerializedName("associate_id")
    public String associateId;

    /**
     * 读消息时为true
     * 未读消息为false
     */
    @SerializedName("read")
    public boolean isRead;

    /**
     * 事件创建时间
     */
    @SerializedName("create_time")
    public String createTime;
}
