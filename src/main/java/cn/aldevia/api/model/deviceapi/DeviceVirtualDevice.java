/*
 * Gson model of a device's live connection state: login, logout and update times, address, online
 * flag and a map of data point values.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class DeviceVirtualDevice {
    @SerializedName("device_id")
    public int deviceId;
    @SerializedName("cm_id")
    public String cmId;
    @SerializedName("online_count")
    public long onlineCount;
    @SerializedName("last_login")
    public String lastLogin;
    @SerializedName("last_logout")
    public String lastLogout;
    @SerializedName("last_update")
    public String lastUpdate;
    public String ip;
    public boolean online;
    /**
     * This field has no annotation, so the JSON key must be exactly "dataPoints". Numbers and
     * booleans become strings, while a nested object fails to parse.
     */
    public Map<String, String> dataPoints;
}
