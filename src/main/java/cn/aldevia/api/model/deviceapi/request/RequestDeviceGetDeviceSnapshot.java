/*
 * Snapshot query for one rule, with a date range, a sort setting and paging.
 */
package cn.aldevia.api.model.deviceapi.request;

import cn.aldevia.api.model.deviceapi.DeviceSnapshotQueryDate;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceGetDeviceSnapshot {
    @SerializedName("rule_id")
    public String ruleId;
    public DeviceSnapshotQueryDate date;
    /**
     * The field is named sortType but is sent under the key "sort_by_date".
     */
    @SerializedName("sort_by_date")
    public String sortType;
    /**
     * offset and limit are primitives, so both are always sent, as 0 when unset.
     */
    public int offset;
    public int limit;
}
