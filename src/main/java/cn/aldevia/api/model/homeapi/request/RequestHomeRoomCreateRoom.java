package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 创建房间
 */

public class RequestHomeRoomCreateRoom {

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
