/*
 * Declares Retrofit endpoints for city and geography lookups. Each one builds a JSON POST under
 * /v2/service/position and returns an unexecuted Call whose raw response body comes back as a
 * String.
 */
package cn.aldevia.estate.api.interfaces.estate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each path begins with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL carries.
 */
public interface IGeographyApi {

    /**
     * 获取所开放的城市列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/position/allcities")
    Call<String> postGeographyGetAllCities();

    /**
     * 获取地理位置及父地理位置
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/position/geographies")
    Call<String> postGeographyGetGeographies(@Body String body);

    /**
     * 获取地理位置及父地理位置
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/position/geography")
    Call<String> postGeographyGetGeographiesDetail(@Body String body);

    /**
     * 获取地理位置的信息
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/position/switch/geography")
    Call<String> postGeographyGetGeographyDetail(@Body String body);
}
