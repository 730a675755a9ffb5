package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

/**
 * 房间背景图
 */

public class HomeRoomBackground {
    /**
     * 房间背景图名称
     */
    public String name;
    /**
     * 房间背景图url
     */
    @SerializedName(value = "background_url", alternate = {"url"})
    public String backgroundUrl;
    /**
     * 房间背景图ID
     */
    public String id;
}
