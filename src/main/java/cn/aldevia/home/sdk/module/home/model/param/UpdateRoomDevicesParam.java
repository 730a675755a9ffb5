/*
 * Changes the devices of one room: operation, an XGRestfulEnum.RoomDeviceOperation, is applied to
 * deviceIds, and both stay null after construction.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import java.util.List;

public class UpdateRoomDevicesParam {
    public String homeId;
    public String roomId;
    public XGRestfulEnum.RoomDeviceOperation operation;
    public List<String> deviceIds;

    public UpdateRoomDevicesParam(String homeId, String roomId){
        this.homeId = homeId;
        this.roomId = roomId;
    }
}
