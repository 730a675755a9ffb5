/*
 * Request body that removes one device from a room, identified by a string device ID.
 */
package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 移除房间中设备列表
 */

public class RequestHomeRoomDeleteSingleDevice {

    /**
     * 设备ID
     */
    @SerializedName("device_id")
    public String deviceId;

    /**
     * @param deviceId 设备ID
     */
    public RequestHomeRoomDeleteSingleDevice(String deviceId) {
        // The ID is set only here, and no default constructor exists, so every caller must pass
        // it.
        this.deviceId = deviceId;
    }
}
