/*
 * Gson model of a building unit, tied to its building, area and project, with an external id.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

public class HouseUnit {
    public String id;
    public String name;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("building_id")
    public String buildingId;
    @SerializedName("external_id")
    public String externalId;
    @SerializedName("area_id")
    public String areaId;
}
