/*
 * Declares one Retrofit GET that fetches a product's device thing model.
 */
package cn.aldevia.estate.api.interfaces.home;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * strongHome 的产品模块
 */
public interface ISHProductApi {
    /**
     * product_id is sent as a query parameter, and Retrofit drops it from the URL when it is null.
     */
    @GET("/v2/things/device_tml")
    @Headers("Content-Type: application/json")
    Call<String> getThingsModel(@Query("product_id") String productId);
}
