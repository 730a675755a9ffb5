/*
 * Gson fills these public fields from the JSON keys named in each SerializedName, so the Java
 * names can differ from the keys, as userNick does for user_nick. A key absent from the JSON
 * leaves its field null.
 */
package com.jd.smartcloudmobilesdk.authorize;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The token the open platform hands out for an authorization code; time and expiresIn are in
 * seconds, as text.
 */
public class AuthToken implements Serializable {

    @SerializedName("uid")
    public String uid;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("user_nick")
    public String userNick;

    @SerializedName("time")
    public String time;

    @SerializedName("expires_in")
    public String expiresIn;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;
}
