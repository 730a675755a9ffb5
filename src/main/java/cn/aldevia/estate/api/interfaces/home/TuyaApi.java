/*
 * Declares Retrofit calls to a tuyalink service. All of them are POST with a JSON string body,
 * even where the method name says get, and each returns the raw response as a Call<String>.
 */
package cn.aldevia.estate.api.interfaces.home;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 和涂鸦相关的接口
 */
public interface TuyaApi {
    @Headers("Content-Type: application/json")
    @POST("/v2/service/tuyalink/user/get-pwd")
    Call<String> getUserPwd(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v2/service/tuyalink/user/apply-config-token")
    Call<String> applyConfigToken(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v2/service/tuyalink/user/get-tuya-home-ids")
    Call<String> getTuyaHomeIDs(@Body String body);
}
