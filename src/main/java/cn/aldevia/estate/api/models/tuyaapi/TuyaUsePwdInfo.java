/*
 * Gson model of three strings, uid, pwd and username, each bound to the JSON key of the same name.
 */
package cn.aldevia.estate.api.models.tuyaapi;

import com.google.gson.annotations.SerializedName;

public class TuyaUsePwdInfo {

    @SerializedName(value = "uid")
    public String uid;
    @SerializedName(value = "pwd")
    public String pwd;
    @SerializedName(value = "username")
    public String username;
}
