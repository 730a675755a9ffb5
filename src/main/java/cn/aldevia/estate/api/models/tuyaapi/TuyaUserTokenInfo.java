/*
 * Gson model of two strings, uid and token, each bound to the JSON key of the same name.
 */
package cn.aldevia.estate.api.models.tuyaapi;

import com.google.gson.annotations.SerializedName;

public class TuyaUserTokenInfo {

    @SerializedName(value = "uid")
    public String uid;
    @SerializedName(value = "token")
    public String token;
}
