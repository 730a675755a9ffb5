/*
 * Gson model of a device record. Each @SerializedName maps a snake_case JSON key onto a public
 * field, and the id, authority and subRole fields come from DeviceAuthority. DeviceHome extends
 * this class with one more key, so every field here also applies to it.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class Device extends DeviceAuthority {
    public String name;
    public String mac;
    /**
     * Primitive fields such as this int and the booleans below read as 0 or false when the key is
     * missing, so an absent value can't be told apart from a real zero.
     */
    @SerializedName("access_key")
    public int accessKey;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("pairing_id")
    public String pairingId;
    @SerializedName("pairing_key")
    public String pairingKey;
    /**
     * Gson reads either key but always writes the first name, so a record parsed from "is_gateway"
     * is written back as "is_gateway_device".
     */
    @SerializedName(value = "is_gateway_device", alternate = {"is_gateway"})
    public boolean isGatewayDevice;
    @SerializedName("gateway_id")
    public int gatewayId;
    public String sn;
    public int source;
    public String subcode;
    @SerializedName("active_code")
    public String activeCode;
    @SerializedName("is_active")
    public boolean isActive;
    @SerializedName("active_date")
    public String activeDate;
    @SerializedName("firmware_mod")
    public String firmwareMod;
    @SerializedName("firmware_version")
    public int firmwareVersion;
    @SerializedName("mcu_mod")
    public String mcuMod;
    @SerializedName("mcu_version")
    public int mcuVersion;
    @SerializedName("is_online")
    public boolean isOnline;
    @SerializedName("has_pairing")
    public boolean hasPairing;
    @SerializedName("last_login")
    public String lastLogin;
    @SerializedName("subscribe_date")
    public String subscribeDate;

    @SerializedName("soft_init_date")
    public String softInitDate;

    @SerializedName("authorize_code")
    public String authorizeCode;
}
