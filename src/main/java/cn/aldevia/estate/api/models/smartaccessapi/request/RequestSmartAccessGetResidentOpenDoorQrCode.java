/*
 * Request body wrapping only an extend_info block; with no constructor, extendInfo stays null
 * until a caller sets it.
 */
package cn.aldevia.estate.api.models.smartaccessapi.request;

import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessExtendInfo;

import com.google.gson.annotations.SerializedName;

public class RequestSmartAccessGetResidentOpenDoorQrCode {

    /**
     * 扩展信息
     */
    @SerializedName("extend_info")
    public SmartAccessExtendInfo extendInfo;
}
