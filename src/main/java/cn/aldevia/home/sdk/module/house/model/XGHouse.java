/*
 * Describes one house as decoded from JSON, bundling its own fields with project, building, unit
 * and area ids and names so a single record carries its whole location. The nested Property, Room
 * and DevicePoint types decode the nested object and lists, and device points refer to rooms
 * through a room id string.
 */
package cn.aldevia.home.sdk.module.house.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XGHouse {

    public String id;
    public String name;
    /**
     * type decodes to an enum while subtype stays a plain int, so subtype values are not checked
     * when the JSON is read.
     */
    public XGRestfulEnum.HouseType type;

    public int subtype;

    @SerializedName("full_name")
    public String fullName;

    public boolean transferred;
    @SerializedName("point_template_id")
    public String pointTemplateId;

    /**
     * {@link XGRestfulEnum.HouseUserType}
     */
    @SerializedName("house_role")
    public XGRestfulEnum.HouseUserType houseRole;

    /**
     * Nested object of which only the device_uc key is mapped; Gson drops any other keys it finds
     * there.
     */
    public Property property;

    /**
     * An int code, unlike houseRole above, which decodes to an enum.
     */
    @SerializedName("home_role")
    public int homeRole;

    @SerializedName("home_id")
    public String homeId;

    @SerializedName("service_type")
    public String serviceType;

    public List<Room> rooms;

    @SerializedName("device_points")
    public List<DevicePoint> devicePoints;

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("project_name")
    public String projectName;

    @SerializedName("project_location_address")
    public String projectLocationAddress;

    @SerializedName("project_province")
    public String projectProvince;

    @SerializedName("project_city")
    public String projectCity;

    /**
     * Decoded from a JSON number array; its length and order are whatever the reply holds.
     */
    @SerializedName("project_coordinate")
    public double[] projectCoordinate;

    @SerializedName("building_id")
    public String buildingId;

    @SerializedName("building_name")
    public String buildingName;

    @SerializedName("unit_id")
    public String unitId;

    @SerializedName("unit_name")
    public String unitName;

    @SerializedName("area_id")
    public String areaId;

    @SerializedName("area_name")
    public String areaName;

    @SerializedName("external_id")
    public String externalId;

    public static class Property {
        @SerializedName("device_uc")
        public String deviceUc;
    }

    public static class Room {

        public String id;

        public String name;
    }

    public static class DevicePoint {
        @SerializedName("room_id")
        public String roomId;

        public String name;

        @SerializedName("product_id")
        public String productId;
    }
}
