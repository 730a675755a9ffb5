/*
 * Payload of the third-party auth-code reply, holding tokens, user id, expiry and the third-party
 * identifiers as Gson-mapped fields. Numeric values such as the user id and expiry arrive as
 * Strings, and the two helper getters turn them into ints, falling back to -1.
 */
package cn.aldevia.api.model.thirdpartyapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponseThirdUserAuthCodeInfo {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expire_in")
    public String expireIn;
    public int source;
    public boolean existed;
    /**
     * Unlike accessToken and the other annotated fields, the last four fields use their Java names
     * as JSON keys under Gson's default naming.
     */
    public String openId;
    public String authorize;
    public String ticket;
    public String authCode;

    /**
     * Returns only the existed flag from the reply; no other field is consulted.
     */
    public boolean isRegistered() {
        return existed;
    }

    /**
     * Parses userId, for example "42" gives 42, while null, "" or "abc" throw, print the stack
     * trace and return -1. A literal "-1" also yields -1, so callers cannot tell the two apart.
     */
    public int getUserIdInt() {
        try {
            return Integer.parseInt(userId);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same parse-or-minus-one rule as getUserIdInt, applied to expireIn: "3600" gives 3600 and a
     * missing value gives -1.
     */
    public int getExpireInInt() {
        try {
            return Integer.parseInt(expireIn);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
