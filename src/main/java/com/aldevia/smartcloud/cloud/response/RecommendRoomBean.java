/*
 * A single suggested room name; HousesBean keeps a list of these beside its RoomBean list.
 */
package com.aldevia.smartcloud.cloud.response;

public class RecommendRoomBean {

    private String roomName;

    public RecommendRoomBean() {
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
