/*
 * Request body for requesting an owner certificate SMS code. Gson sends the captcha field under
 * the JSON name imag_code.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestHouseSendOwnerCertificateSmsVerifyCode {

    public String phone;

    @SerializedName("imag_code")
    public String captcha;

    @SerializedName("phone_zone")
    public String phoneZone;

    /**
     * Sets only the phone, so the captcha and the zone stay null until they are assigned.
     */
    public RequestHouseSendOwnerCertificateSmsVerifyCode(String phone) {
        this.phone = phone;
    }
}
