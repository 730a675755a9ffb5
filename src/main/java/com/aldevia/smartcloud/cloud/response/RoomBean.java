/*
 * One room: a boxed Long id, a name, an int seq, an int deviceCount and a list of DevicesBean;
 * HousesBean and RoomInfoRsp both hold lists of these.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class RoomBean {

    private Long roomId;
    private String roomName;
    /**
     * Stored apart from the devices list and never recomputed from it, so it can differ from
     * devices.size() if only one of them is set.
     */
    private int deviceCount;
    private int seq;
    private List<DevicesBean> devices;

    public RoomBean() {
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

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }
}
