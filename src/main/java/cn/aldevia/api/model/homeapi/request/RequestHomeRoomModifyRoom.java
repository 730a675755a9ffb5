package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 编辑房间信息
 */

public class RequestHomeRoomModifyRoom {

    /**
     * 房间ID
     */
    public String id;

    /**
     * 房间背景URL
     */
    @SerializedName("background_url")
    public String backgroundUrl;

    /**
     * 房间名称
     */
    public String name;
}
