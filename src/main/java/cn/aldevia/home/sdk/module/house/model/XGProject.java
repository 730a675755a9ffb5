/*
 * Describes one project as decoded from JSON, with its areas as doubles, its address split into
 * province, city and county, and admin account ids as a list.
 */
package cn.aldevia.home.sdk.module.house.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Create and update times are kept as raw strings, so any date parsing is left to callers.
 */
public class XGProject {

    // 项目Id
    public String id;

    // 项目名称
    public String name;

    // 结构面积
    @SerializedName("structure_area")
    public double structureArea;

    // 占地面积
    @SerializedName("floor_area")
    public double floorArea;

    // 省
    public String province;

    // 市
    public String city;

    // 县/区
    public String county;

    // 楼盘地址
    public String address;

    // 楼盘用户可见的配置属性
    public String layout;

    // 楼盘自定义属性
    public Map<String, Object> property;

    // 项目管理员账号
    @SerializedName("admin_ids")
    public List<String> adminIds;

    // 创建时间
    @SerializedName("create_time")
    public String createTime;

    // 更新时间
    @SerializedName("update_time")
    public String updateTime;

    // 项目所属商家ID
    @SerializedName("organization_id")
    public String organizationId;
}
