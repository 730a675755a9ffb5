/*
 * Gson request body that binds one device id to a list of user ids, sent as target_list.
 */
package cn.aldevia.estate.api.models.homelinkapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestHomeLinkBindDevice {
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("target_list")
    public List<String> userIds;

    /**
     * The list reference is stored as passed, so later changes to it by the caller show up in this
     * body.
     */
    public RequestHomeLinkBindDevice(String deviceId, List<String> userIds) {
        this.deviceId = deviceId;
        this.userIds = userIds;
    }
}
