/*
 * Gson model of a room, where the JSON key home_room_id maps to roomId, separate from id.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

public class HouseRoom {
    public String id;
    public String name;
    @SerializedName("home_room_id")
    public String roomId;
}
