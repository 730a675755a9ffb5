/*
 * Holds one per-entry outcome: the entry's ext id, a success flag and a message.
 */
package cn.aldevia.estate.api.models.smartlock;

import com.google.gson.annotations.SerializedName;

public class SmartLockEntryUnlockWayResult {

    @SerializedName("entry_id")
    public String entryId;

    public boolean success;

    public String msg;
}
