/*
 * Requests a plugin access token: getApplyToken posts an app_id, and the response returns that
 * app_id together with an access_token.
 */
package cn.aldevia.restful.api.app;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PluginAuthApi {
    @Headers({"Content-Type: application/json"})
    @POST("/v2/plugin/apply_token")
    Call<ApplyTokenResponse> getApplyToken(
            @Body ApplyTokenRequest request
    );

    class ApplyTokenRequest {
        @SerializedName("app_id")
        public String appId;
    }

    class ApplyTokenResponse {
        @SerializedName("app_id")
        public String appId;
        @SerializedName("access_token")
        public String accessToken;
    }
}
