/*
 * Ties one Device to a room id and room name. All three come from the only constructor and can be
 * replaced later through setters. The Device is held by reference, not copied, so changes to it
 * show here.
 */
package com.aldevia.smartcloud.ui.adapter.bean;

import com.aldevia.smartcloud.core.common.bean.Device;

public class EditRoomDevice {

    private Long roomId;
    private String roomName;
    private Device device;

    public EditRoomDevice(Long roomId, String roomName, Device device) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.device = device;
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

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
