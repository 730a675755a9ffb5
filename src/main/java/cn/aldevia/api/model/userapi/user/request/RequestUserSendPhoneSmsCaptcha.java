/*
 * Request body with the phone number and its zone, sent as phone_zone.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserSendPhoneSmsCaptcha {

    public String phone;
    @SerializedName("phone_zone")
    public String phoneZone;
}
