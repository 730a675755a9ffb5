package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * 向房间中添加一个设备
 */

public class RequestHomeRoomAddSingleDevice {
    /**
     * 设备ID
     */
    @SerializedName(value = "device_id")
    public String deviceId;
}
