/*
 * Holds the room id of one device tab page; the id cannot change once the tab is built.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

/**
 * One page of the device tabs: the devices of a room, or of the whole home when the room id is empty.
 */
public class DeviceTab {
    private String roomId;

    public DeviceTab(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
