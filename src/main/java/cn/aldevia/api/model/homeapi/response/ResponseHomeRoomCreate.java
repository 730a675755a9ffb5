package cn.aldevia.api.model.homeapi.response;

import com.google.gson.annotations.SerializedName;

/**
 * 创建房间
 */

public class ResponseHomeRoomCreate {

    /**
     * 房间ID
     */
    public String id;

    /**
     * 房间名称
     */
    public String name;

    /**
     * 房间背景URL
     */
    @SerializedName(value = "background_url", alternate = "url")
    public String backgroundUrl;
}
