/*
 * Identifies one device in one room of one home; the constructor takes all three ids.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class RoomDeviceParam {
    public String homeId;
    public String roomId;
    public String deviceId;

    public RoomDeviceParam(String homeId, String roomId, String deviceId) {
        this.homeId = homeId;
        this.roomId = roomId;
        this.deviceId = deviceId;
    }
}
