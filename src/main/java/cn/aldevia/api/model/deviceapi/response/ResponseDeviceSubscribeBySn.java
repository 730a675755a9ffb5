/*
 * SN-and-key binding result; same fields as the QR-code result minus custom properties.
 */
package cn.aldevia.api.model.deviceapi.response;

import com.google.gson.annotations.SerializedName;

/**
 * SN和密钥绑定设备 响应
 */

public class ResponseDeviceSubscribeBySn {
    public int id;
    @SerializedName(value = "product_id", alternate = { "pid" })
    public String productId;
    public String sn;
    public String mac;
}
