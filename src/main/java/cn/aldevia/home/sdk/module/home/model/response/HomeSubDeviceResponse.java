/*
 * Carries one sub-device's details as read from JSON by Gson, whose SerializedName tags map
 * snake_case keys such as product_id onto the camelCase fields.
 */
package cn.aldevia.home.sdk.module.home.model.response;

import com.google.gson.annotations.SerializedName;

public class HomeSubDeviceResponse {

    /**
     * id and mac have no tag, so Gson binds them to keys named exactly id and mac.
     */
    public int id;
    public String mac;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("active_date")
    public String activeDate;
    @SerializedName("last_login")
    public String lastLogin;
    @SerializedName("is_active")
    public boolean isActive;
    @SerializedName("is_online")
    public boolean isOnline;
    @SerializedName("gateway_id")
    public int gatewayId;
    @SerializedName("firmware_version")
    public int firmwareVersion;
    @SerializedName("mcu_version")
    public int mcuVersion;
    @SerializedName("home_id")
    public String homeId;
    @SerializedName("firmware_mod")
    public String firmwareMod;
    @SerializedName("mcu_mod")
    public String mcuMod;
    @SerializedName("access_key")
    public int accessKey;
}
