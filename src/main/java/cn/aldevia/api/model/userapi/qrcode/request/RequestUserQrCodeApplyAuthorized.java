/*
 * Gson request body for applying for QR-code authorization; the constructor sets only appId and
 * secret, so the other fields stay null and expire stays 0 until assigned.
 */
package cn.aldevia.api.model.userapi.qrcode.request;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RequestUserQrCodeApplyAuthorized {

    @SerializedName("app_id")
    public String appId;
    public String secret;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("extend_data")
    public Map<String, Object> extendData;
    public int expire;

    public RequestUserQrCodeApplyAuthorized(String appId, String secret) {
        this.appId = appId;
        this.secret = secret;
    }
}
