package cn.aldevia.home.sdk.restful.api;

import cn.aldevia.home.sdk.module.update.model.response.CheckUpdateResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 升级相关api
 */

public interface UpdateApi {

    /**
     * 检查app升级版本
     * @param appId
     * @return
     */
    @GET("/v2/plugin/app_android_apk/{app_id}/latest")
    @Headers({"Content-Type: application/json"})
    Call<CheckUpdateResponse> checkUpdate(@Path("app_id")String appId, @Query("corp_id") String corpId);
}
