/*
 * Carries a house id, a room id and a room name; the ids are boxed Long, so either stays null when
 * absent instead of defaulting to 0.
 */
package com.aldevia.smartcloud.cloud.response;

public class EditRoomRsp {

    private Long houseId;
    private Long roomId;
    private String roomName;

    public EditRoomRsp() {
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

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
