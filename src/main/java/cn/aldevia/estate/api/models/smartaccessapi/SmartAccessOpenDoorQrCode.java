/*
 * Single-field Gson model holding the qr_code string returned for a door QR code request.
 */
package cn.aldevia.estate.api.models.smartaccessapi;

import com.google.gson.annotations.SerializedName;

public class SmartAccessOpenDoorQrCode {
    /**
     * qr_code	string
     * 门禁的授权二维码
     */
    @SerializedName("qr_code")
    public String qrCode;
}
