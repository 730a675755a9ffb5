/*
 * QR-code subscription result with device identifiers and a string map of custom properties.
 */
package cn.aldevia.api.model.deviceapi.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 二维码订阅设备 响应
 */

public class ResponseDeviceSubscribeByQrCode {
    public int id;
    /**
     * Accepts either product_id or pid on read; Gson writes only product_id.
     */
    @SerializedName(value = "product_id", alternate = { "pid" })
    public String productId;
    public String sn;
    public String mac;
    @SerializedName("custom_property")
    public Map<String,String> customProperty;
}
