/*
 * Request body for adding a geofence, and it can target several bands at once because
 * bracelet_imei is a list.
 */
package cn.aldevia.estate.api.models.bandapi.request;

import cn.aldevia.estate.api.models.bandapi.GeoFenceData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestBandAddGeoFence {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("bracelet_imei")
    public List<String> bandImei;
    /**
     * Boxed, so under Gson's default settings a null flag or type is left out of the JSON.
     */
    public Integer flag;
    public Integer type;
    public GeoFenceData data;
}
