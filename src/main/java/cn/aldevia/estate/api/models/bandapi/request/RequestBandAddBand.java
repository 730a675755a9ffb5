/*
 * Request body to add a band, sending bandImei under the key bracelet_imei together with the user,
 * name and project.
 */
package cn.aldevia.estate.api.models.bandapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestBandAddBand {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("bracelet_imei")
    public String bandImei;
    public String name;
    @SerializedName("project_id")
    public String projectId;
}
