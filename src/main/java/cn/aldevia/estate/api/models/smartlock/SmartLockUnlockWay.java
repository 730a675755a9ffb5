/*
 * Describes one unlock-way entry by lock type, ext id and device; RequestSmartLockAddUnloadWay
 * sends a list of these.
 */
package cn.aldevia.estate.api.models.smartlock;

import com.google.gson.annotations.SerializedName;

public class SmartLockUnlockWay {

    @SerializedName("lock_type")
    public String lockType;

    @SerializedName("ext_id")
    public String extUserId;

    @SerializedName("device_id")
    public int deviceId;

}
