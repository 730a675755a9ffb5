/*
 * Gson-mapped reply to a third-party account registration check, carrying the phone, whether it is
 * registered, and the user id.
 */
package cn.aldevia.api.model.thirdpartyapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponseThirdPartyCheckAccountRegister {
    public String phone;
    @SerializedName("is_register")
    public boolean isRegister;
    /**
     * The user id is a String here, unlike the int id in UserInfo.
     */
    @SerializedName("user_id")
    public String userId;
}
