/*
 * Removal request for the fences of several bands, carrying an IMEI list and a nullable flag.
 */
package cn.aldevia.estate.api.models.bandapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestBandRemoveGeoFence {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("bracelet_imei")
    public List<String> bandImei;
    public Integer flag;
}
