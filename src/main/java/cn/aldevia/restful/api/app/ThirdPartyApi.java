/*
 * Links a user account to third-party accounts. Binding posts the provider source with its
 * credentials, unbinding names only the source, and init_pwd sets a password on the account. Every
 * call takes the int user id in the path and reads the response body as a plain string.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ThirdPartyApi {
    // 绑定第三方账号
    @Headers({"Content-Type: application/json"})
    @POST("/v2/user/{user_id}/bind_third")
    Call<String> postUserBindThird(
            @Path("user_id") int userId,
            @Body BindThirdRequest request
    );

    class BindThirdRequest {
        public XLinkRestfulEnum.UserSource source;
        @SerializedName("open_id")
        public String openId;
        @SerializedName("access_token")
        public String accessToken;
    }

    // 海外绑定第三方账号
    @Headers({"Content-Type: application/json"})
    @POST("/v2/user/{user_id}/bind_third_foreign")
    Call<String> postUserBindThirdForeign(
            @Path("user_id") int userId,
            @Body BindThirdForeignRequest request
    );

    /**
     * Variant of BindThirdRequest that adds the standard OAuth 1.0 request parameters. The caller
     * produces the timestamp, nonce and signature, which pass through as strings; nothing here
     * computes or checks them.
     */
    class BindThirdForeignRequest {
        public XLinkRestfulEnum.UserSource source;
        @SerializedName("open_id")
        public String openId;
        @SerializedName("oauth_consumer_key")
        public String oauthConsumerKey;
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
    }

    // 解绑第三方账号
    @Headers({"Content-Type: application/json"})
    @POST("/v2/user/{user_id}/unbind_third")
    Call<String> postUserUnbindThird(
            @Path("user_id") int userId,
            @Body UnbindThirdRequest request
    );

    /**
     * Carries only source, so each call targets the binding for one provider.
     */
    class UnbindThirdRequest {
        public XLinkRestfulEnum.UserSource source;
    }

    // 初始化第三方账号密码
    @Headers({"Content-Type: application/json"})
    @POST("/v2/user/{user_id}/init_pwd")
    Call<String> postUserInitPwd(
            @Path("user_id") int userId,
            @Body InitPwdRequest request
    );

    /**
     * The password is sent in the JSON body exactly as set, with no hashing done here.
     */
    class InitPwdRequest {
        public String password;
    }
}
