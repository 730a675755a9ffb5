/*
 * Password reset request carrying the verifycode and new password for an account given by phone or
 * email.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserPasswordFoundBack {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    public String email;
    public String verifycode;
    @SerializedName("new_password")
    public String newPassword;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserPasswordFoundBack() {
    }

    public RequestUserPasswordFoundBack(String corpId, String username, String verifycode, String newPassword, boolean isEmail) {
        this.corpId = corpId;
        this.verifycode = verifycode;
        this.newPassword = newPassword;
        // As in the captcha request, isEmail routes username to email or phone and leaves the
        // other null, so both requests must use the same flag for one account.
        if (isEmail)
            this.email = username;
        else
            this.phone = username;
    }
}
