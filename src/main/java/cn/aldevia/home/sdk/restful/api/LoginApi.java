/*
 * Declares Retrofit endpoints for third-party accounts: checking whether a third-party identity is
 * already bound, and binding one to the user whose id is in the path. Both calls send the same
 * ThirdAccountRequest body.
 */
package cn.aldevia.home.sdk.restful.api;

import cn.aldevia.home.sdk.module.auth.model.response.ThirdIsBindResponse;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginApi {

    @Headers("Content-Type: application/json")
    @POST("/v2/user_third/is_bind")
    Call<ThirdIsBindResponse> checkThirdIsBind(@Body ThirdAccountRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/bind_third")
    Call<String> bindThird(@Path("user_id") String userId, @Body ThirdAccountRequest body);

    class ThirdAccountRequest {
        /**
         * source is an int that is sent as 0 when unset, and no meaning for its values is given
         * here.
         */
        public int source;
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("open_id")
        public String openId;
        @SerializedName("corp_id")
        public String corpId;
    }
}
