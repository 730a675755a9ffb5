/*
 * Event naming a room by its house id and room id. Both are boxed Longs that stay null until their
 * setters are called.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class DeleteRoomEvent extends BaseEvent {

    private Long houseId;
    private Long roomId;

    public DeleteRoomEvent() {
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
}
