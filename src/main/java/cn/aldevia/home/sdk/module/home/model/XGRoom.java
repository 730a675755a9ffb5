/*
 * Holds one room as Gson reads it, with devices and zones given by id only. isDefault comes from
 * the is_default key and stays false when that key is absent.
 */
package cn.aldevia.home.sdk.module.home.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class XGRoom implements Serializable{
    public String id;
    public String name;
    @SerializedName("background_url")
    public String backgroundUrl;
    @SerializedName("is_default")
    public boolean isDefault;
    @SerializedName("device_ids")
    public List<String> deviceIds;
    @SerializedName("zone_ids")
    public List<String> zoneIds;
}
