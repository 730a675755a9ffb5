/*
 * Full home record: inherits the basic home fields and adds type, rooms, zones and update time.
 */
package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Home extends HomeCreated{
    /**
     * 1：APP
     * 2：管理员创建
     * 3：三方创建
     */
    public int type;
    public List<HomeRoom> rooms;
    /**
     * 区域列表
     */
    public List<String> zones;
    /**
     * 更新时间
     */
    @SerializedName("update_time")
    public String updateTime;
}
