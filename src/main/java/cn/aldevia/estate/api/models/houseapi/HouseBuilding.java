/*
 * Gson model of a building, identified by id and name and tied to a project and an area.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

public class HouseBuilding {
    public String id;
    public String name;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("area_id")
    public String areaId;
}
