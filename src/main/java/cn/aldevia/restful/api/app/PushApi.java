/*
 * Registers and removes a push device token for one user. postUserGcmRegister sends the app_id
 * with the token, while postUserGcmUnregister sends only the app_id, so removal is keyed by user
 * and app rather than by token.
 */
package cn.aldevia.restful.api.app;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PushApi {
    // 添加推送Device Token
    @Headers({"Content-Type: application/json"})
    @POST("/v2/user/{user_id}/gcm_register")
    Call<String> postUserGcmRegister(
            @Path("user_id") int userId,
            @Body RegisterRequest request
    );

    class RegisterRequest {
        @SerializedName("app_id")
        public String appId;
        @SerializedName("device_token")
        public String deviceToken;
    }

    // 删除推送Device Token
    @Headers({"Content-Type: application/json"})
    @POST("/v2/user/{user_id}/gcm_unregister")
    Call<String> postUserGcmUnregister(
            @Path("user_id") int userId,
            @Body UnregisterRequest request
    );

    class UnregisterRequest {
        @SerializedName("app_id")
        public String appId;
    }
}
