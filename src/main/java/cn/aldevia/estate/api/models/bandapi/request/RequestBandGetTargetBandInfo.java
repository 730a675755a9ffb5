/*
 * Request that names one band by its IMEI for a given user.
 */
package cn.aldevia.estate.api.models.bandapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestBandGetTargetBandInfo {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("bracelet_imei")
    public String braceletImei;

    /**
     * This is the only constructor and it takes both values, so no no-arg constructor is declared.
     */
    public RequestBandGetTargetBandInfo(String userId, String braceletImei) {
        this.userId = userId;
        this.braceletImei = braceletImei;
    }
}
