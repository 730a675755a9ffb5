/*
 * Request body sending a list of data point commands, with source, sync expiry and write-back
 * options.
 */
package cn.aldevia.api.model.deviceapi.request;

import cn.aldevia.api.model.deviceapi.DeviceCommand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDeviceSetCommandDataPoint {
    @SerializedName("sync_expire")
    public String syncExpire;
    @SerializedName("write_back")
    public Boolean writeBack;
    public int source;
    /**
     * The raw DeviceCommand list leaves the value type open, so one list can hold values of
     * different types.
     */
    public List<DeviceCommand> command;
}
