/*
 * Request body listing int device ids under "device_list" to fetch their subscribed info.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDeviceQuerySubscribedInfos {
    @SerializedName("device_list")
    public List<Integer> deviceList;
}
