/*
 * Holds an id and the download_url value returned alongside it.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

public class HouseSmsCaptcha {
    public String id;
    @SerializedName("download_url")
    public String downloadUrl;
}
