/*
 * Holds the same three Gson-mapped fields as UserOpenInfo, namely an int user_id, nickname and
 * avatar, as its own type.
 */
package cn.aldevia.api.model.userapi.auth.request;

import com.google.gson.annotations.SerializedName;

public class ResponseUserOpenInfo {
    @SerializedName("user_id")
    public int userId;
    public String nickname;
    public String avatar;
}
