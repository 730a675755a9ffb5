/*
 * Marks alarms read using an alerts_id list, plus an int set_total that is sent as 0 unless it is
 * set.
 */
package cn.aldevia.estate.api.models.bandapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestBandSetBandAlarmRead {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("set_total")
    public int setTotal;
    @SerializedName("alerts_id")
    public List<String> alertsIds;
}
