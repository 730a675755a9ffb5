/*
 * Request body for changing a device point's install room. Gson writes it with snake_case keys for
 * the annotated fields.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestHouseModifyDevicePointInstallRoom {
    @SerializedName("update_room")
    public boolean updateRoom;

    @SerializedName("room_id")
    public String roomId;

    public String name;

    @SerializedName("product_id")
    public String productId;

    /**
     * Sets only updateRoom. The room id, name and product id stay null until they are assigned.
     */
    public RequestHouseModifyDevicePointInstallRoom(boolean updateRoom) {
        this.updateRoom = updateRoom;
    }
}
