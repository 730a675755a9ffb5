/*
 * Event naming a house and a room together with a device list. The ids are boxed Longs that stay
 * null until set. setDevices stores the caller's list itself rather than a copy, so whoever made
 * the event and whoever reads it share one list.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

import java.util.List;

public class RoomDeviceStatusChangedEvent extends BaseEvent {

    private Long houseId;
    private Long roomId;
    private List<Device> devices;

    public RoomDeviceStatusChangedEvent() {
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

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
}
