/*
 * Same shape as the remove request, with a user, an IMEI list and a nullable flag, used for
 * switching fences.
 */
package cn.aldevia.estate.api.models.bandapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestBandSwitchGeoFence {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("bracelet_imei")
    public List<String> bandImei;
    public Integer flag;
}
