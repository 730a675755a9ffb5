/*
 * Declares Retrofit endpoints for sign-in and account linking through third-party identities.
 * These cover auth, binding and unbinding on a user id, initial password setup, registration and
 * phone-bind checks, and a v3 flow keyed by a Ticket header. Each method returns a Call that sends
 * nothing until it is executed. Each one posts the caller's string as the body, and the reply
 * comes back as a raw string.
 */
package cn.aldevia.api.apis;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IThirdPartyApi {

    @POST("/v2/user_auth_third")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyAuth(@Body String body);

    /**
     * The foreign routes sit on their own paths next to the plain ones, and callers choose between
     * them only by which method they call.
     */
    @POST("/v2/user_auth_third_foreign")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyAuthAbroad(@Body String body);

    /**
     * userId becomes a decimal path segment; for example, 15 gives /v2/user/15/bind_third.
     */
    @POST("/v2/user/{user_id}/bind_third")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyBindThird(@Path("user_id") int userId, @Body String body);

    @POST("/v2/user/{user_id}/bind_third_foreign")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyBindThirdAbroad(@Path("user_id") int userId, @Body String body);

    @POST("/v2/user/{user_id}/unbind_third")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyUnbindThird(@Path("user_id") int userId, @Body String body);

    @POST("/v2/user/{user_id}/init_pwd")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyInitPwd(@Path("user_id") int userId, @Body String body);

    @Deprecated
    @POST("/v2/user_third/is_bind")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyCheckHasBound(@Body String body);

    @POST("/v2/service/kaisa/user_auth_third")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyUserAuthOpenId(@Body String body);

    @POST("/v2/user/third/auth-bind-phone")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyAuthWithBindPhone(@Body String body);

    @POST("/v2/user/third/register_check")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdPartyCheckAccountRegister(@Body String body);

    /**
     * The v3 routes live under /v3/service and resolve against the host like the v2 ones.
     */
    @POST("/v3/service/third-user/auth-code")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdUserAuthCode(@Body String body);

    /**
     * The ticket is set per call as the Ticket header. A null ticket makes Retrofit leave the
     * header out rather than send it empty.
     */
    @POST("/v3/service/third-user/auth-verify-code")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdUserAuthVerifyCode(@Header("Ticket") String ticket, @Body String body);

    @POST("/v3/service/third-user/auth-ticket")
    @Headers({"Content-Type: application/json"})
    Call<String> postThirdUserAuthTicket(@Header("Ticket") String ticket, @Body String body);
}
