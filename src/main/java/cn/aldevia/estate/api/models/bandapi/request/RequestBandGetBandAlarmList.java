/*
 * Paged alarm query built from offset and limit, with the type field written out as is_read.
 */
package cn.aldevia.estate.api.models.bandapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestBandGetBandAlarmList {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("is_read")
    public int type;
    public int offset;
    public int limit;
}
