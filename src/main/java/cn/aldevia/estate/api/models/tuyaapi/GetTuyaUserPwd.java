/*
 * Gson model holding a TuyaUsePwdInfo read from the "tuya_user" JSON key.
 */
package cn.aldevia.estate.api.models.tuyaapi;

import com.google.gson.annotations.SerializedName;

public class GetTuyaUserPwd {

    @SerializedName(value = "tuya_user")
    public TuyaUsePwdInfo tuyaUser;

}
