/*
 * Describes one building by id and name, tied to a project and an area by their id strings.
 */
package cn.aldevia.home.sdk.module.house.model;

import com.google.gson.annotations.SerializedName;

public class XGBuilding {

    public String id;

    public String name;

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("area_id")
    public String areaId;
}
