/*
 * Declares Retrofit endpoints on a user's property set. Bodies and results are plain Strings, so
 * callers build and parse the property JSON themselves. Whether a String body goes out raw or as a
 * quoted JSON string depends on the converters the Retrofit instance registers.
 */
package cn.aldevia.restful.api.app;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserPropertyApi {

    @Headers("Content-Type: application/json")
    @GET("/v2/user/{user_id}/property")
    Call<String> getUserProperty(@Path("user_id") int userId);

    /**
     * Overload adding {key}: reads one property instead of the whole set.
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/user/{user_id}/property/{key}")
    Call<String> getUserProperty(
            @Path("user_id") int userId,
            @Path("key") String key);

    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}/property")
    Call<String> putUserProperty(
            @Path("user_id") int userId,
            @Body String property);

    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/property")
    Call<String> postUserProperty(
            @Path("user_id") int userId,
            @Body String property);

    @Headers("Content-Type: application/json")
    @DELETE("/v2/user/{user_id}/property/{key}")
    Call<String> deleteUserProperty(
            @Path("user_id") int userId,
            @Path("key") String key);
}
