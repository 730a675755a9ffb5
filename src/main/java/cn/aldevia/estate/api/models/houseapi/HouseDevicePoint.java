/*
 * Gson model of a device point in a house room, with its product and a list of named attribute
 * fields.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseDevicePoint {
    public String id;
    public String name;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("device_point_id")
    @Deprecated
    public String devicePointId;
    /**
     * device_id is read as an int here, while productId and the deprecated devicePointId are
     * strings.
     */
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("product_id")
    public String productId;
    public List<HouseDevicePointAttribute> fields;
    public Integer from;
}
