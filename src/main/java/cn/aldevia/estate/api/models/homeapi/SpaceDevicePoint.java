/*
 * Links a device and one of its points to a room through the keys device_id, device_point_id and
 * room_id.
 */
package cn.aldevia.estate.api.models.homeapi;

import com.google.gson.annotations.SerializedName;

public class SpaceDevicePoint {
    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("device_point_id")
    public String devicePointId;

    @SerializedName("room_id")
    public String roomId;
}
