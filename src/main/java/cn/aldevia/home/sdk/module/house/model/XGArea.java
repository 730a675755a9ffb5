/*
 * Describes one area within a project as decoded from JSON, linked to its project and to a parent
 * area by id strings, so areas can nest under one another.
 */
package cn.aldevia.home.sdk.module.house.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class XGArea {

    // 区域ID
    public String id;

    // 项目ID
    @SerializedName("project_id")
    public String projectId;

    // 父级ID
    @SerializedName("parent_id")
    public String parentId;

    // 名字
    public String name;

    @SerializedName("menu_id")
    public String menuId;

    // 排序
    public int index;

    // 坐标
    public String coordinate;

    // 描述
    public String remark;

    // 区域类型
    public int type;

    /**
     * Filled from the location_address key and kept apart from the plain address field below.
     */
    @SerializedName("location_address")
    public String location;

    public String address;

    public Map<String, Object> property;

    @SerializedName("device_ids")
    public List<String> deviceIds;

}
