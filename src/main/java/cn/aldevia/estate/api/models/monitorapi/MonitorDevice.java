/*
 * Maps one monitoring device record, using Gson SerializedName annotations to bind snake_case JSON
 * keys to camelCase fields. The fields id, sn, mac, name, domain and groups need no annotation
 * because their keys equal the field names. It is the item type of the list inside
 * ResponseMonitorGetMonitors.
 */
package cn.aldevia.estate.api.models.monitorapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonitorDevice {
    public int id;
    public String sn;
    public String mac;
    public String name;
    @SerializedName("last_reset")
    public String lastReset;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("active_date")
    public String activeDate;
    public String domain;
    @SerializedName("last_login_ip")
    public String lastLoginIp;
    @SerializedName("last_login")
    public String lastLogin;
    @SerializedName("create_time")
    public String createTime;
    public List<String> groups;
    @SerializedName("firmware_mod")
    public String firmwareMod;
    @SerializedName("mcu_mod")
    public String mcuMod;
    /**
     * Primitive int, so a missing version key leaves 0, which cannot be told apart from a reported
     * version 0.
     */
    @SerializedName("firmware_version")
    public int firmwareVersion;
    @SerializedName("mcu_version")
    public int mcuVersion;
    @SerializedName("product_id")
    public String productId;
    /**
     * Primitive booleans: when a flag key is absent the field stays false.
     */
    @SerializedName("is_online")
    public boolean isOnline;
    @SerializedName("is_valid")
    public boolean isValid;
    @SerializedName("is_active")
    public boolean isActive;
    /**
     * 区域ID
     */
    @SerializedName("region_id")
    public String regionId;
}
