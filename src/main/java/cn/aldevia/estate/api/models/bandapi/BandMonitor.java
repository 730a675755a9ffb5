/*
 * Gson model of one monitored device, with snake_case JSON keys mapped to camelCase fields.
 */
package cn.aldevia.estate.api.models.bandapi;

import com.google.gson.annotations.SerializedName;

public class BandMonitor {

    public int id;
    public String name;
    /**
     * Maps is_active even though the field name uses a has prefix.
     */
    @SerializedName("is_active")
    public boolean hasActive;

    @SerializedName("is_online")
    public boolean isOnline;

    @SerializedName("device_type")
    public String deviceType;
    public String mac;
    @SerializedName("product_id")
    public String productId;
    public String sn;
    /**
     * Typed as Object, so Gson fills it with whatever map, list or primitive the JSON holds.
     */
    @SerializedName("sign_menus")
    public Object signMenus;
    /**
     * Boxed, so absent coordinates stay null rather than 0.
     */
    public Double lon;
    public Double lat;
    public Object property;

}
