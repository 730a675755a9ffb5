/*
 * Public-facing slice of a user, with an int id from user_id plus nickname and avatar.
 */
package cn.aldevia.api.model.userapi;

import com.google.gson.annotations.SerializedName;

public class UserOpenInfo {
    @SerializedName("user_id")
    public int userId;
    public String nickname;
    public String avatar;
}
