/*
 * Declares Retrofit endpoints for real-estate master data and home ownership. They list areas,
 * buildings, houses, projects and units, apply for or cancel a house ownership certificate, and
 * hand a home over to another user. Most list calls take a CommonQuery.Request body and wrap their
 * reply in XGRestfulResponse. A transfer starts with homeTransfer, and the cancel, accept and deny
 * calls send its invite_id back in their bodies.
 */
package cn.aldevia.home.sdk.restful.api;

import cn.aldevia.home.sdk.module.house.model.response.ApplyHouseCertificateResponse;
import cn.aldevia.home.sdk.module.house.model.response.AreaListResponse;
import cn.aldevia.home.sdk.module.house.model.response.BuildingListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseCertificationListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseListResponse;
import cn.aldevia.home.sdk.module.house.model.response.ProjectListResponse;
import cn.aldevia.home.sdk.module.house.model.response.UnitListResponse;
import cn.aldevia.home.sdk.restful.XGRestfulResponse;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HouseApi {
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/areas")
    Call<XGRestfulResponse<AreaListResponse>> getAreaList(@Body CommonQuery.Request body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/buildings")
    Call<XGRestfulResponse<BuildingListResponse>> getBuildingList(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses")
    Call<XGRestfulResponse<HouseListResponse>> getHouseList(@Body CommonQuery.Request body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/user")
    Call<XGRestfulResponse<HouseListResponse>> getUserHouseList(@Body CommonQuery.Request body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/user/city-houses")
    Call<XGRestfulResponse<HouseListResponse>> getUserCityHouseList(@Body CityHouseRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/owners/reviews")
    Call<XGRestfulResponse<HouseCertificationListResponse>> getHouseCertificationList(@Body CommonQuery.Request body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/owners/reviews/review")
    Call<XGRestfulResponse<ApplyHouseCertificateResponse>> applyHouseCertificate(@Body ApplyHouseCertificateRequest body);

    @Headers("Content-Type: application/json")
    @DELETE("/v3/realty-master-data/owners/reviews/{id}")
    Call<String> cancelHouseCertificate(@Path("id") String certificateId);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/projects")
    Call<XGRestfulResponse<ProjectListResponse>> getProjectList(@Query("project_type") int projectType, @Body CommonQuery.Request request);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/units")
    Call<XGRestfulResponse<UnitListResponse>> getUnitList(@Body CommonQuery.Request request);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/home_transfer")
    Call<XGRestfulResponse<HomeTransferResponse>> homeTransfer(@Path("home_id") String homeId, @Body HomeTransferRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v2/home/{home_id}/home_transfer/cancel")
    Call<String> cancelHomeTransfer(@Path("home_id") String homeId, @Body HandleHomeTransferRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/home_transfer/accept")
    Call<String> acceptHomeTransfer(@Path("home_id") String homeId, @Body HandleHomeTransferRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v2/home/{home_id}/home_transfer/deny")
    Call<String> denyHomeTransfer(@Path("home_id") String homeId, @Body DenyHomeTransferRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/home_return")
    Call<String> returnHome(@Path("home_id") String homeId);


    class HomeTransferResponse {
        @SerializedName("invite_id")
        public String inviteId;
    }

    class HomeTransferRequest {
        @SerializedName("user_id")
        public int userId;
        public String account;
        public XLinkRestfulEnum.InvitationType mode;
    }

    class HandleHomeTransferRequest {
        @SerializedName("invite_id")
        public String inviteId;
    }

    class DenyHomeTransferRequest {
        @SerializedName("invite_id")
        public String inviteId;
        public String reason;
    }

    class ApplyHouseCertificateRequest {
        @SerializedName("house_id")
        public String houseId;
        @SerializedName("certificate_id")
        public String certificateId;
        /**
         * certificate_type, role and type are plain ints whose values have no meaning fixed in
         * this class, and each is sent even when unset, as 0.
         */
        @SerializedName("certificate_type")
        public int certificateType;
        @SerializedName("house_certificates")
        public List<String> certificates;
        public int role;
        public String phone;
        /**
         * The JSON key is verifycode, all lower case with no underscore, unlike the snake_case
         * keys around it.
         */
        @SerializedName("verifycode")
        public String verifyCode;
        public int type;
    }

    class CityHouseRequest extends CommonQuery.Request {
        /**
         * Integer rather than int, so type can stay null instead of defaulting to 0.
         */
        public Integer type;
        public List<Double> coordinate;
    }
}
