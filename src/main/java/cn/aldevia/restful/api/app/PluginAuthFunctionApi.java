/*
 * Checks a plugin access token: verifyToken posts the app_id and access_token pair and gets back
 * the app_id and the role the token carries.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PluginAuthFunctionApi {
    @Headers({"Content-Type: application/json"})
    @POST("/v2/plugin/valid_token")
    Call<ValidTokenResponse> verifyToken(
            @Body ValidTokenRequest request
    );

    class ValidTokenRequest {
        @SerializedName("app_id")
        public String appId;
        @SerializedName("access_token")
        public String accessToken;
    }

    class ValidTokenResponse {
        @SerializedName("app_id")
        public String appId;
        public XLinkRestfulEnum.PluginRole role;
        /**
         * Gson fills roleId from member_id or any of the alternate keys. If several appear, the
         * last one read wins.
         */
        @SerializedName(value="member_id", alternate={"user_id", "device_id", "dealer_id"})
        public int roleId;
    }
}
