/*
 * Gson model of one house record that maps snake_case JSON keys onto camelCase fields. It holds
 * project, area, building, unit and floor ids and names alongside rooms, device points and the
 * house and home role values.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class House {
    public String id;
    public String name;
    @SerializedName("service_type")
    public String serviceType;
    @SerializedName("floor_name")
    public String floorName;
    /**
     * type and subtype are primitive ints, so a missing key leaves 0, whereas status below is an
     * Integer and stays null.
     */
    public int type;
    public int subtype;
    @SerializedName("building_name")
    public String buildingName;
    @SerializedName("area_name")
    public String areaName;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("project_city")
    public String projectCity;
    @SerializedName("project_name")
    public String projectName;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("unit_id")
    public String unitId;
    @SerializedName("unit_name")
    public String unitName;
    @SerializedName("floor_id")
    public String floorId;
    @SerializedName("area_id")
    public String areaId;
    @SerializedName("building_id")
    public String buildingId;
    @SerializedName("point_template_id")
    public String pointTemplateId;
    /**
     * Free-form string-to-string attributes, while HouseArea and HouseProject use Object values
     * instead.
     */
    public Map<String, String> property;
    @SerializedName("device_points")
    public List<HouseDevicePoint> devicePoints;
    public List<HouseRoom> rooms;
    public boolean transferred;
    public Integer status;
    @SerializedName("external_id")
    public String externalId;
    /**
     * houseRole and homeRole are primitive ints and read as 0 when their keys are absent.
     */
    @SerializedName("house_role")
    public int houseRole;
    @SerializedName("home_role")
    public int homeRole;
    @SerializedName("home_id")
    public String homeId;
    @SerializedName("project_province")
    public String projectProvince;
    /**
     * Read from a JSON number array, and stays null when the key is missing.
     */
    @SerializedName("project_coordinate")
    public double[] projectCoordinate;
    @SerializedName("project_location_address")
    public String projectLocationAddress;
}
