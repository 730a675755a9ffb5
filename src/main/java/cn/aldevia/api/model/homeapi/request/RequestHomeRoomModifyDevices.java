package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 编辑房间内的设备列表
 */

public class RequestHomeRoomModifyDevices {

    /**
     * 操作标识
     */
    public int opt;

    /**
     * 设备ID列表
     */
    @SerializedName("device_ids")
    public List<Integer> deviceIds;
}
