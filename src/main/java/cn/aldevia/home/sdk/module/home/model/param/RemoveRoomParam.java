/*
 * Identifies the room to remove by its home id and room id.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class RemoveRoomParam {
    public String homeId;
    public String roomId;

    public RemoveRoomParam(String homeId, String roomId){
        this.homeId = homeId;
        this.roomId = roomId;
    }
}
