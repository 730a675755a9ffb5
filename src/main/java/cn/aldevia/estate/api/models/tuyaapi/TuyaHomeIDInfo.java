/*
 * Gson model of two string IDs, mapped from the JSON keys "home_id" and "ty_home_id".
 */
package cn.aldevia.estate.api.models.tuyaapi;

import com.google.gson.annotations.SerializedName;

public class TuyaHomeIDInfo {
    @SerializedName(value = "home_id")
    public String home_id;
    @SerializedName(value = "ty_home_id")
    public String tyHomeId;
}
