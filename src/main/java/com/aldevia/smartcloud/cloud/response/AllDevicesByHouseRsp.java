/*
 * Groups a house id and a room id with a list of RoomBean entries.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class AllDevicesByHouseRsp {

    private Long houseId;
    private Long roomId;
    /**
     * The list is held by reference exactly as set, and is null until set.
     */
    private List<RoomBean> rooms;

    public AllDevicesByHouseRsp() {
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomBean> rooms) {
        this.rooms = rooms;
    }
}
