/*
 * Request body carrying a scanned QR code string under the key "qrcode".
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceQRCodeSubscribe {
    @SerializedName("qrcode")
    public String qrCode;
}
