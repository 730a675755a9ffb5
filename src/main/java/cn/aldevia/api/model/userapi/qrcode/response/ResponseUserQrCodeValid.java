/*
 * Response to QR-code validation, holding the QR-code id, the interfaces and app info objects, and
 * free-form extend data keyed by string.
 */
package cn.aldevia.api.model.userapi.qrcode.response;

import cn.aldevia.api.model.userapi.qrcode.UserAppInfo;
import cn.aldevia.api.model.userapi.qrcode.UserInterfaces;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ResponseUserQrCodeValid {

    @SerializedName("qrcode_id")
    public String qrCodeId;
    public UserInterfaces interfaces;
    @SerializedName("app_infos")
    public UserAppInfo appInfos;
    @SerializedName("extend_data")
    public Map<String, Object> extendData;
}
