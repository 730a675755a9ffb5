/*
 * Event describing a room by house id, room id, room name and a list of devices. All four start
 * null and are filled through setters. setDeviceList keeps the caller's list object, so later
 * changes to that list are seen by anyone holding the event.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

import java.util.List;

public class EditRoomEvent extends BaseEvent {

    private Long houseId;
    private Long roomId;
    private String roomName;
    private List<Device> deviceList;

    public EditRoomEvent() {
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

    public List<Device> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }
}
