/*
 * Gson request body for an operation on one device's sub-devices, with a mode string and a trigger
 * flag.
 */
package cn.aldevia.estate.api.models.homelinkapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestPostHomeLinkOperateSubDevices {
    @SerializedName("iot_id")
    public String iotId;
    /**
     * The only constructor overwrites the "sync" default with its argument.
     */
    public String mode = "sync";
    public boolean trigger;

    public RequestPostHomeLinkOperateSubDevices(String iotId, String mode, boolean trigger) {
        this.iotId = iotId;
        this.mode = mode;
        this.trigger = trigger;
    }
}
