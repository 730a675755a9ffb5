/*
 * Declares the estate platform's HTTP endpoints for Retrofit, covering platform auth, elevators,
 * weather, home services, information release, video monitoring, intercom and bands. Each method
 * only describes a request; Retrofit builds the implementation, and the returned Call runs nothing
 * until execute or enqueue is called, and a Call can run only once. Every response is typed as a
 * String body, and every method sets a JSON Content-Type header. Fixed paths all start with a
 * slash, so Retrofit resolves them from the root of the base URL's host, while most band methods
 * take the whole URL from the caller through @Url.
 */
package cn.aldevia.estate.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 房产/物业api
 */

public interface IEstateApi {

    @Headers({"Content-Type: application/json"})
    @POST("/v2/accesskey_auth")
    Call<String> postPlatformExchangeAuth(@Body String accessKey);

    /**
     * Methods with an accessToken parameter pass it per call in the Access-Token header; the
     * others set no such header themselves.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/v3/realty-master-data/owners")
    Call<String> postGetPlatformPerson(@Header("Access-Token") String accessToken, @Body String jsonBody);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/xlink-elevator/elevator-auth/query")
    Call<String> postElevatorQueryAuthorizedElevators(@Header("Access-Token") String accessToken, @Body String jsonBody);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/xlink-elevator/elevator-device/objects")
    Call<String> postElevatorQueryElevatorDevices(@Header("Access-Token") String accessToken, @Body String jsonBody);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/xlink-elevator/elevator-record/call")
    Call<String> postIndoorElevatorCall(@Body String json);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/xlink-elevator/elevator-auth/getAuthFloors")
    Call<String> postIndoorElevatorQueryAuthorizedFloors(@Body String json);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/xlink-elevator/elevator-auth/pageQuery")
    Call<String> postIndoorElevatorQueryElevatorDevices(@Body String json);

    /**
     * Weather and air quality take the location as three query codes; a null argument leaves that
     * parameter out of the URL.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/v2/weather/newest_weather")
    Call<String> getWeatherGetNewestWeather(@Query("country_code") String countryCode, @Query("province_code") String provinceCode, @Query("city_code") String cityCode);

    @Headers({"Content-Type: application/json"})
    @GET("/v2/weather/newest_air")
    Call<String> getWeatherGetNewestAirQuality(@Query("country_code") String countryCode, @Query("province_code") String provinceCode, @Query("city_code") String cityCode);

    @Deprecated
    @Headers({"Content-Type: application/json"})
    @GET("/v2/homes/first-page-services")
    Call<String> getServiceGetServices(@Query("type") int serviceType, @QueryMap Map<String, Object> params);

    @Deprecated
    @Headers({"Content-Type: application/json"})
    @PUT("/v2/homes/first-page-services")
    Call<String> putServiceSaveServices(@Query("type") int serviceType, @QueryMap Map<String, Object> params, @Body String json);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/service/project-authority/favorites/modules")
    Call<String> postServiceGetFavoriteServices(@Body String json);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/service/project-authority/favorites/module")
    Call<String> postModifyFavoriteServices(@Body String json);

    /**
     * project_id is substituted into the path and URL-encoded by Retrofit, so a value containing a
     * slash does not add a path segment.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/v2/service/project-authority/project/{project_id}/applications")
    Call<String> getServiceAuthorizedServices(@Path("project_id") String projectId, @QueryMap Map<String, Object> params);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/information-release/{projectId}/informations")
    Call<String> postInformationGetInformations(@Path("projectId") String projectId, @Body String json);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/information-release/{project_id}/terminal/{release_point_id}/informations")
    Call<String> postInformationGetInformationList(@Path("project_id") String projectId, @Path("release_point_id") String releasePointId, @Body String json);

    /**
     * Sent as a POST; the bulk variant below is the one that uses PUT.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/v2/information-release/information/reading")
    Call<String> putInformationSetInformationRead(@Body String json);

    /**
     * Marks all of a project's informations read with no request body.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/v2/information-release/{project_id}/informations/all/read")
    Call<String> putInformationSetAllInformationRead(@Path("project_id") String  projectId);

    /**
     * Starting a stream and keeping it alive both pass the device as an int query parameter plus a
     * JSON body.
     */
    @Deprecated
    @Headers({"Content-Type: application/json"})
    @POST("/v2/service/video-surveillance-2/stream")
    Call<String> postMonitorGetVideo(@Header("Access-Token") String accessToken, @Query("device_id") int deviceId, @Body String json);

    @Deprecated
    @Headers({"Content-Type: application/json"})
    @POST("/v2/service/video-surveillance-2/stream/touch")
    Call<String> postMonitorKeepVideoAlive(@Header("Access-Token") String accessToken, @Query("device_id") int deviceId, @Body String json);

    /**
     * Paged: offset and limit are query ints, and user_id is part of the path.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/v2/service/video-surveillance-2/user/{user_id}/grant-devices")
    Call<String> getMonitorGetMonitors(@Path("user_id") String userId, @Query("offset") int offset, @Query("limit") int limit);

    @Headers({"Content-Type: application/json"})
    @POST("/v3/service/video-surveillance/things/service_invoke")
    Call<String> postMonitorVideoThingService(@Header("Access-Token") String accessToken, @Body String json);

    @Headers({"Content-Type: application/json"})
    @POST("/v1/xlink-zensun-rest/PushCommunityAddressInfos/addressInfos/list")
    Call<String> postIntercomGetIntercomDevices(@Body String json);

    @Headers({"Content-Type: application/json"})
    @PUT
    Call<String> putBandUpdateBandName(@Url String url, @Body String json);

    @Headers({"Content-Type: application/json"})
    @PUT
    Call<String> putBandSetBandAlarmRead(@Url String url, @Body String json);

    @Headers({"Content-Type: application/json"})
    @PUT
    Call<String> putBandSwitchGeoFence(@Url String url, @Body String json);

    /**
     * The DELETE sends no body, so the band to remove must be identified in the URL itself.
     */
    @Headers({"Content-Type: application/json"})
    @DELETE
    Call<String> deleteBandRemoveBand(@Url String url);

    /**
     * Band lookups send the user and the bracelet IMEI as query parameters appended to the
     * caller's URL.
     */
    @Headers({"Content-Type: application/json"})
    @GET
    Call<String> getBandGetTargetBandInfo(@Url String url, @Query("user_id") String userId, @Query("bracelet_imei") String braceletImei);

    @Headers({"Content-Type: application/json"})
    @GET
    Call<String> getBandGetBandList(@Url String url, @Query("user_id") String userId);

    @Headers({"Content-Type: application/json"})
    @POST
    Call<String> postBandGetBandAlarmList(@Url String url, @Body String json);

    /**
     * Unlike the other band methods, the monitor list uses a fixed video-surveillance path with
     * the project in it and an Access-Token header.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/v2/service/video-surveillance-2/{project_id}/devices")
    Call<String> postBandGetBandMonitorList(@Header("Access-Token") String token, @Path("project_id") String projectId, @Body String json);

    @Headers({"Content-Type: application/json"})
    @POST
    Call<String> postBandAddBand(@Url String url, @Body String json);

    @Headers({"Content-Type: application/json"})
    @POST
    Call<String> postBandAddGeoFence(@Url String url, @Body String json);

    @Headers({"Content-Type: application/json"})
    @POST
    Call<String> postBandRemoveGeoFence(@Url String url, @Body String json);

    /**
     * Uses a v1 path, unlike the v2 elevator-auth query above.
     */
    @Deprecated
    @Headers({"Content-Type: application/json"})
    @POST("/v1/xlink-lift-rest/liftAuthorrizeControl/liftAuthorrizeList")
    Call<String> postElevatorGetAuthorizedElevators(@Body String json);
}
