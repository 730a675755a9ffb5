/*
 * Renames one band, identified by user id and by the IMEI sent as bracelet_imei.
 */
package cn.aldevia.estate.api.models.bandapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestBandUpdateBandName {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("bracelet_imei")
    public String bandImei;
    public String name;
}
