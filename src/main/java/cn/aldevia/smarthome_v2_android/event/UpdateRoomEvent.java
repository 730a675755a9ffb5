/*
 * Carries a room name, a list of device strings and an old and a new room id, each with a getter
 * and setter.
 */
package cn.aldevia.smarthome_v2_android.event;

import java.util.List;

public class UpdateRoomEvent {


    private List<String> mDevices;
    private String mRoomName;
    private String mNewRoomId;
    private String mOldRoomId;

    public UpdateRoomEvent() {

    }

    /**
     * Sets only the name and device list; both room ids stay null until their setters run.
     */
    public UpdateRoomEvent(String roomName, List<String> devices) {
        this.mRoomName = roomName;
        // The caller's list is kept by reference, so later changes to it show through getDevices.
        this.mDevices = devices;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public List<String> getDevices() {
        return mDevices;
    }

    public void setDevices(List<String> devices) {
        mDevices = devices;
    }

    public String getNewRoomId() {
        return mNewRoomId;
    }

    public void setNewRoomId(String newRoomId) {
        mNewRoomId = newRoomId;
    }

    public String getOldRoomId() {
        return mOldRoomId;
    }

    public void setOldRoomId(String oldRoomId) {
        mOldRoomId = oldRoomId;
    }
}
