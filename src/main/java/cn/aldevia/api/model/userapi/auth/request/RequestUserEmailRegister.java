/*
 * Email registration request body. Optional profile fields such as nickname, certificate data,
 * birth date, plugin id and locale are set directly on the public fields.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserEmailRegister {
    @SerializedName("corp_id")
    public String corpId;
    public String email;
    public String password;
    public String nickname;
    @SerializedName("certificate_type")
    public String certificateType;
    @SerializedName("certificate_no")
    public String certificateNo;
    @SerializedName("birth_date")
    public String birthDate;
    @SerializedName("plugin_id")
    public String pluginId;
    @SerializedName("local_lang")
    public String localLang;
    public int source;

    /**
     * The no-argument constructor leaves every field unset, so the caller fills fields one by one.
     */
    public RequestUserEmailRegister() {
    }

    /**
     * Sets only the four required values, and the optional profile fields stay null until
     * assigned.
     */
    public RequestUserEmailRegister(String email, String corpId, String password, int source) {
        this.email = email;
        this.corpId = corpId;
        this.password = password;
        this.source = source;
    }
}
