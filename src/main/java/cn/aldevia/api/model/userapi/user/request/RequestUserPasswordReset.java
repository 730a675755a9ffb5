/*
 * Request body pairing the old and new password, sent as old_password and new_password; the
 * constructor sets both.
 */
package cn.aldevia.api.model.userapi.user.request;

import com.google.gson.annotations.SerializedName;

public class RequestUserPasswordReset {

    @SerializedName("old_password")
    public String oldPassword;
    @SerializedName("new_password")
    public String newPassword;

    public RequestUserPasswordReset(String oldPw, String newPw) {
        this.oldPassword = oldPw;
        this.newPassword = newPw;
    }
}
