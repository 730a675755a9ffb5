/*
 * Gson model holding a TuyaUserTokenInfo read from the "tuya_user" JSON key.
 */
package cn.aldevia.estate.api.models.tuyaapi;

import com.google.gson.annotations.SerializedName;

public class ApplyConfigToken {

    @SerializedName(value = "tuya_user")
    public TuyaUserTokenInfo tuyaUser;

}
