/*
 * Response holding a QR-code id, its content, the server's UTC time string and an expire value.
 */
package cn.aldevia.api.model.userapi.qrcode.response;

import com.google.gson.annotations.SerializedName;

public class ResponseUserQrCodeApplyAuthorized {

    public String id;
    public String content;
    @SerializedName("utc_server_time")
    public String utServerTime;
    public int expire;

}
