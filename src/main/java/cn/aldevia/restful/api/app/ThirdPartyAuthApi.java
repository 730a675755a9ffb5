/*
 * Signs a user in through an external account system and returns the platform's tokens. auth posts
 * the provider, corp and open ids with the external access token, and authAbroad posts the same
 * fields plus the OAuth 1.0 signature parameters. Both responses carry the same user id, token
 * pair and expiry, modelled as two separate classes.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ThirdPartyAuthApi {
    // 使用开发者自己的账号系统登录
    @Headers({"Content-Type: application/json"})
    @POST("/v2/user_auth_third")
    Call<AuthResponse> auth(
            @Body AuthRequest request
    );

    class AuthRequest {
        public XLinkRestfulEnum.UserSource source;
        @SerializedName("corp_id")
        public String corpId;
        public String name;
        @SerializedName("open_id")
        public String openId;
        public String resource;
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("plugin_id")
        public String pluginId;
    }

    /**
     * expire_in is an int whose unit is not fixed here. As with user_id, a missing key leaves 0.
     */
    class AuthResponse {
        @SerializedName("user_id")
        public int userId;
        public String authorize;
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("refresh_token")
        public String refreshToken;
        @SerializedName("expire_in")
        public int expireIn;
    }

    // 使用开发者自己的账号系统登录
    @Headers({"Content-Type: application/json"})
    @POST("/v2/user_auth_third_foreign")
    Call<AuthAbroadResponse> authAbroad(
            @Body AuthAbroadRequest request
    );

    /**
     * Holds every AuthRequest field plus the OAuth 1.0 parameters. As in ThirdPartyApi, the caller
     * must compute the signature and nonce, because this class only carries them.
     */
    class AuthAbroadRequest {
        public XLinkRestfulEnum.UserSource source;
        @SerializedName("oauth_consumer_key")
        public String oauthConsumerKey;
        @SerializedName("plugin_id")
        public String pluginId;
        @SerializedName("oauth_signature_method")
        public String oauthSignatureMethod;
        @SerializedName("oauth_timestamp")
        public String oauthTimestamp;
        @SerializedName("oauth_nonce")
        public String oauthNonce;
        @SerializedName("oauth_signature")
        public String oauthSignature;
        @SerializedName("oauth_version")
        public XLinkRestfulEnum.OauthVersion oauthVersion;
        @SerializedName("access_token")
        public String accessToken;
        public String resource;
        public String name;
        @SerializedName("corp_id")
        public String corpId;
        @SerializedName("open_id")
        public String openId;
    }

    /**
     * Uses the same keys as AuthResponse, so code handling either result reads the fields the same
     * way.
     */
    class AuthAbroadResponse {
        @SerializedName("user_id")
        public int userId;
        public String authorize;
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("refresh_token")
        public String refreshToken;
        @SerializedName("expire_in")
        public int expireIn;
    }
}
