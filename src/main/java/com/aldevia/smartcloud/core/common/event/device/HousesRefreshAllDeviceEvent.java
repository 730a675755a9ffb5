/*
 * Event carrying a house id and a list of rooms, each Room holding its own devices. setRooms keeps
 * the caller's list itself rather than a copy, so later changes to it show through the event.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

import java.util.List;

public class HousesRefreshAllDeviceEvent extends BaseEvent {

    private Long houseId;
    private List<Room> rooms;

    public HousesRefreshAllDeviceEvent() {
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }
}
