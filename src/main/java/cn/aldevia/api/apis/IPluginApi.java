/*
 * Declares Retrofit endpoints for checking and issuing plugin tokens, app authorization, the
 * latest version log, the latest Android APK of an app, and splash picture info. Each method
 * returns an unsent Call whose reply is a raw string.
 */
package cn.aldevia.api.apis;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPluginApi {

    @POST("/v2/plugin/valid_token")
    @Headers({"Content-Type: application/json"})
    Call<String> postPluginVerifyToken(@Body String body);

    @POST("/v2/plugin/app_auth")
    @Headers({"Content-Type: application/json"})
    Call<String> postPluginAppAuthorized(@Body String body);

    /**
     * Sends POST even though the name starts with get.
     */
    @POST("/v2/plugin/apply_token")
    @Headers({"Content-Type: application/json"})
    Call<String> getPluginApplyToken(@Body String body);

    /**
     * Declares no body, so Retrofit sends this POST with an empty request body.
     */
    @POST("/v2/service/store_service/version/log/last")
    @Headers({"Content-Type: application/json"})
    Call<String> postVersionLogLast();

    /**
     * A null corpId leaves corp_id out of the query string.
     */
    @GET("/v2/plugin/app_android_apk/{app_id}/latest")
    @Headers({"Content-Type: application/json"})
    Call<String> getPluginApkLatestVersion(@Path("app_id") String appId, @Query("corp_id") String corpId);

    @POST("/v2/plugin/app_splashwnd_list")
    @Headers({"Content-Type: application/json"})
    Call<String> postPluginGetSplashWndPictureInfo(@Body String body);

}
