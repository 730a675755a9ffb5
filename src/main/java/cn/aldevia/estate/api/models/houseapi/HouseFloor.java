/*
 * Gson model of a floor, tied to its unit, building, area and project ids.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

public class HouseFloor {
    public String id;
    public String name;
    @SerializedName("unit_id")
    public String unitId;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("external_id")
    public String externalId;
    @SerializedName("area_id")
    public String areaId;
    /**
     * The JSON key is build_id, unlike building_id used by House and HouseUnit.
     */
    @SerializedName("build_id")
    public String buildingId;
}
