/*
 * Event describing a room by house id, room id and name. With only a no-argument constructor,
 * every field starts null and is filled through setters. The boxed Long ids let a missing id stay
 * null rather than read as 0.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class CreateRoomEvent extends BaseEvent {

    private Long houseId;
    private Long roomId;
    private String roomName;

    public CreateRoomEvent() {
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
