/*
 * Gson model of a device as listed under a product, with ownership, tag and group lists, login and
 * activation state, and firmware and mcu versions. Unlike DeviceAuthority, the primary key here is
 * "id", and "device_id" is accepted as an alternate.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceProductDevice {
    @SerializedName(value = "id", alternate = "device_id")
    public int id;
    @SerializedName("corp_id")
    public String corpId;
    @SerializedName("product_id")
    public String productId;
    public String domain;
    /**
     * These lists stay null, not empty, when their keys are missing, so code that iterates them
     * must check for null first.
     */
    public List<String> tags;
    public List<String> groups;
    public String name;
    public String mac;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("creator_type")
    public int creatorType;
    @SerializedName("creator_id")
    public String creatorId;
    @SerializedName("dealer_scope")
    public String dealerScope;
    @SerializedName("heavy_buyer")
    public String heavyBuyer;
    @SerializedName("last_login")
    public String lastLogin;
    @SerializedName("is_online")
    public boolean isOnline;
    @SerializedName("last_login_ip")
    public String lastLoginIp;
    @SerializedName("last_reset")
    public String lastReset;
    @SerializedName("is_active")
    public boolean isActive;
    @SerializedName("active_date")
    public String activeDate;
    @SerializedName("firmware_mod")
    public String firmwareMod;
    @SerializedName("firmware_version")
    public int firmwareVersion;
    @SerializedName("mcu_mod")
    public String mcuMod;
    @SerializedName("mcu_version")
    public int mcuVersion;
    /**
     * "online_count" is a String here but a long in DeviceVirtualDevice, so a value taken from one
     * needs converting before it fits the other.
     */
    @SerializedName("online_count")
    public String onlineCount;
    @SerializedName("region_id")
    public String regionId;
}
