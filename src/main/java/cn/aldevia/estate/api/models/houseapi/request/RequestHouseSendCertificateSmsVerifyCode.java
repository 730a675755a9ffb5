/*
 * Request body for sending a certificate SMS verification code to a phone number together with its
 * zone prefix, which Gson writes as phone_zone.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestHouseSendCertificateSmsVerifyCode {

    public String phone;

    @SerializedName("phone_zone")
    public String phoneZone;

    /**
     * Leaves both fields null.
     */
    public RequestHouseSendCertificateSmsVerifyCode() {
    }

    /**
     * Defaults the zone to +86 by delegating to the two-argument constructor.
     */
    public RequestHouseSendCertificateSmsVerifyCode(String phone) {
        this(phone, "+86");
    }

    public RequestHouseSendCertificateSmsVerifyCode(String phone, String phoneZone) {
        this.phone = phone;
        this.phoneZone = phoneZone;
    }
}
