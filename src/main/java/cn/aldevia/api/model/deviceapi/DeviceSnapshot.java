/*
 * Snapshot of a virtual device's state taken under a rule. It adds its own string id and the
 * online, offline and snapshot times to the inherited fields.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class DeviceSnapshot extends DeviceVirtualDevice {
    /**
     * Maps "_id", a different key from the inherited deviceId's "device_id", so both are read
     * without clashing.
     */
    @SerializedName("_id")
    public String id;
    @SerializedName("rule_id")
    public int ruleId;
    @SerializedName("last_online")
    public String lastOnline;
    @SerializedName("last_offline")
    public String lastOffline;
    @SerializedName("snapshot_date")
    public String snapshotDate;
}
