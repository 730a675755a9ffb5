/*
 * Password login request body. The constructor puts the account into either email or phone, chosen
 * by a flag. Resource and phoneZone are left for the caller to set afterwards.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserAuth {
    @SerializedName("corp_id")
    public String corpId;
    public String phone;
    public String email;
    public String password;
    public String resource;
    @SerializedName("phone_zone")
    public String phoneZone;

    public RequestUserAuth(String corpId, String account, String pwd, boolean isEmail) {
        this.corpId = corpId;
        this.password = pwd;
        // Exactly one of email or phone is set: isEmail true stores the account in email and
        // leaves phone null, and false does the reverse.
        if (isEmail)
            this.email = account;
        else
            this.phone = account;
    }
}
