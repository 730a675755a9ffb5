/*
 * Declares Retrofit endpoints for device data and the JSON bodies they exchange: fetching a
 * product's things model, registering a device from an external source, and granting several users
 * access to devices in a home. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it.
 */
package cn.aldevia.home.sdk.restful.api;

import cn.aldevia.home.sdk.module.device.model.XGShareUser;
import cn.aldevia.home.sdk.module.device.model.XGThingsModel;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.home.sdk.restful.XGRestfulResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceApi {

    @Headers("Content-Type: application/json")
    @GET("/v2/things/device_tml")
    Call<XGThingsModel> getThingsModel(@Query("product_id") String productId);

    @Headers("Content-Type: application/json")
    @POST("/v2/homelink/product/device/add")
    Call<XGRestfulResponse<AddExtDeviceResponse>> addExtDevice(@Body AddExtDeviceRequest body);

    @Headers("Content-Type: application/json")
    @PUT("/v2/homes/{home_id}/users_device_authority")
    Call<String> shareDevice4MultiUsers(@Path("home_id") String homeId, @Body ShareDeviceRequest body);

    class BindExtProductRequest {
        @SerializedName("product_id")
        public String productId;
        @SerializedName("ext_product_id")
        public String extProductId;
        @SerializedName("ext_source")
        public XGRestfulEnum.ExtSource extSource;
    }

    class AddExtDeviceRequest {
        @SerializedName("ext_device_id")
        public String extDeviceId;
        @SerializedName("ext_product_id")
        public String extProductId;
        @SerializedName("ext_source")
        public XGRestfulEnum.ExtSource extSource;
    }

    class AddExtDeviceResponse {
        @SerializedName("device_id")
        public String deviceId;
    }

    class ShareDeviceRequest {
        public List<XGShareUser> users;
    }
}
