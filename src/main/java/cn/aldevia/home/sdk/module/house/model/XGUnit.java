/*
 * Describes one unit by id and name, linked to its project, building and area by id strings, plus
 * an external id.
 */
package cn.aldevia.home.sdk.module.house.model;

import com.google.gson.annotations.SerializedName;

public class XGUnit {

    public String id;

    public String name;

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("building_id")
    public String buildingId;

    @SerializedName("area_id")
    public String areaId;

    @SerializedName("external_id")
    public String externalId;

}
