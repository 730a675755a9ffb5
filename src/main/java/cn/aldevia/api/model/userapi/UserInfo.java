/*
 * Full user record that adds account, contact, status, third-party open ids and settings to the
 * inherited UserBaseInfo profile. Gson fills both levels from one JSON object.
 */
package cn.aldevia.api.model.userapi;

import com.google.gson.annotations.SerializedName;

public class UserInfo extends UserBaseInfo {
    @SerializedName("corp_id")
    public String corpId;
    /**
     * The id is an int here, while third-party replies carry user_id as a String.
     */
    public int id;
    public String account;
    public String phone;
    public String email;
    public UserInfoSetting setting;
    @SerializedName("create_date")
    public String createDate;
    public int source;
    /**
     * Gson reads this from the key is_vaild exactly as spelled, so renaming the key breaks the
     * mapping.
     */
    @SerializedName("is_vaild")
    public boolean isValid;
    public int status;
    @SerializedName("qq_open_id")
    public String qqOpenId;
    @SerializedName("wx_open_id")
    public String wxOpenId;
    @SerializedName("wb_open_id")
    public String wbOpenId;
    @SerializedName("other_open_id")
    public String otherOpenId;
    @SerializedName("authorize_code")
    public String authorizeCode;
    @SerializedName("region_id")
    public int regionId;
    /**
     * Filled from passwd_inited and tells whether a password has been set.
     */
    @SerializedName("passwd_inited")
    public boolean pwdInitialized;
}
