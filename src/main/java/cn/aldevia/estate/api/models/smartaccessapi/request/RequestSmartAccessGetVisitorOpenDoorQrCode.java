/*
 * Request body for a visitor QR code, with start and expiry times as formatted strings and an
 * optional extend_info block.
 */
package cn.aldevia.estate.api.models.smartaccessapi.request;

import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessExtendInfo;

import com.google.gson.annotations.SerializedName;

public class RequestSmartAccessGetVisitorOpenDoorQrCode {
    /**
     * expire_date	yyyy-MM-dd HH:mm:ss
     * 过期时间
     */
    @SerializedName("expire_date")
    public String expiredDate;

    /**
     * start_date	yyyy-MM-dd HH:mm:ss
     * 生效时间
     */
    @SerializedName("start_date")
    public String startDate;

    /**
     * 扩展信息
     */
    @SerializedName("extend_info")
    public SmartAccessExtendInfo extendInfo;

    /**
     * Leaves all three fields null, and Gson leaves null fields out when serializing by default.
     */
    public RequestSmartAccessGetVisitorOpenDoorQrCode() {
    }

    /**
     * The expiry string comes first and the start string second, so swapping the arguments
     * silently reverses the validity window.
     */
    public RequestSmartAccessGetVisitorOpenDoorQrCode(String expiredDate, String startDate) {
        this.expiredDate = expiredDate;
        this.startDate = startDate;
    }
}
