/*
 * Declares Retrofit endpoints under /v2/homelink for authorizing the link, adding external
 * devices, binding devices to users, changing users' device rights, listing a home's devices and
 * operating sub-devices. Every write is a POST with a pre-serialized JSON string body, and each
 * returns the raw response as a Call<String>.
 */
package cn.aldevia.estate.api.interfaces.home;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 云米家联动的接口
 */

public interface ISHHomeLinkApi {

    @Headers("Content-Type: application/json")
    @POST("/v2/homelink/auth")
    Call<String> postHomeLinkAuth(
            @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v2/homelink/product/device/add")
    Call<String> postHomeLinkAddExtDevice(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v2/homelink/device/users/bind")
    Call<String> postHomeLinkBindDevice(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v2/homelink/device/users/auth")
    Call<String> postHomeLinkModifyUsersDeviceAuthority(@Body String body);

    /**
     * The only read here: the home id goes in the path and no body is sent.
     */
    @GET("/v2/homelink/home/{home_id}/devices")
    @Headers("Content-Type: application/json")
    Call<String> getHomeLinkDevices(@Path("home_id") String homeID);

    @Headers("Content-Type: application/json")
    @POST("/v2/homelink/device/sub/operate")
    Call<String> postHomeLinkOperateSubDevices(
            @Body String body);

}
