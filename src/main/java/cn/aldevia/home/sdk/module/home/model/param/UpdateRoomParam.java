/*
 * Updates one room; name and backgroundUrl stay null after construction until the caller assigns
 * them.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class UpdateRoomParam {
    public String homeId;
    public String roomId;
    public String name;
    public String backgroundUrl;

    public UpdateRoomParam(String homeId, String roomId){
        this.homeId = homeId;
        this.roomId = roomId;
    }

}
