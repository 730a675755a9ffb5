/*
 * Room within a home, with a default flag, a background by name or URL, and the device and zone
 * ids it holds.
 */
package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 家庭房间
 */

public class HomeRoom {
    /**
     * 房间ID
     */
    public String id;
    /**
     * 房间名
     */
    public String name;
    /**
     * 是否为默认房间
     */
    @SerializedName("is_default")
    public boolean isDefault;

    /**
     * 房间背景图名称（此属性与url二选一）
     */
    @SerializedName("background_name")
    public String backgroundName;
    /**
     * 房间背景图URL（此属性与name二选一）
     */
    @SerializedName( value = "background_url", alternate = {"url"})
    public String backgroundUrl;

    /**
     * Ids are strings; Gson leaves the list null when the key is absent.
     */
    @SerializedName("device_ids")
    public List<String> deviceIds;
    @SerializedName("zone_ids")
    public List<String> zoneIds;
}
