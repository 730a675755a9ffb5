/*
 * Gson model of a device's stored location: longitude and latitude as doubles, place names, and
 * the update time as an unparsed string.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class DeviceGeography {
    @SerializedName("device_id")
    public int deviceId;
    /**
     * Missing coordinates read as 0.0, which is itself a valid point, so these fields can't show
     * that a location is absent.
     */
    public double lon;
    public double lat;
    public String country;
    public String province;
    public String city;
    public String district;
    @SerializedName("update_time")
    public String updateTime;
}
