/*
 * Pairs a boxed room id with its name; both stay null until set through the setters.
 */
package com.aldevia.smartcloud.cloud.response;

public class AllRoomBean {

    private Long roomId;
    private String roomName;

    public AllRoomBean() {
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
