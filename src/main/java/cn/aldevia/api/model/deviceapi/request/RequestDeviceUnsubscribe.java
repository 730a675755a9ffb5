/*
 * Request body naming the device to unsubscribe; deviceId is always written, as 0 if unset.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceUnsubscribe {
    @SerializedName("device_id")
    public int deviceId;
}
