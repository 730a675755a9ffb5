/*
 * A Device with an extra "home_id" key, so it also parses every Device and DeviceAuthority key.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class DeviceHome extends Device {
    @SerializedName("home_id")
    public String homeId;
}
