/*
 * Declares Retrofit endpoints for linking a home account with an external HomeLink service. The
 * calls obtain an authorization code, grant or bind device access for a list of users, and list
 * the linked devices of a home. Every reply is wrapped in XGRestfulResponse. The two batch calls
 * answer with a list of per-user results, each with its own code and msg, so each user's outcome
 * is reported separately.
 */
package cn.aldevia.home.sdk.restful.api;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.home.sdk.restful.XGRestfulResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HomeLinkApi {
    @Headers("Content-Type: application/json")
    @POST("/v2/homelink/auth")
    Call<XGRestfulResponse<HomeLinkAuthResponse>> homeLinkAuth(@Body HomeLinkAuthRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v2/homelink/device/users/auth")
    Call<XGRestfulResponse<List<HomeLinkDeviceAuthResult>>> homeLinkDeviceAuth(@Body HomeLinkDeviceAuthRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v2/homelink/device/users/bind")
    Call<XGRestfulResponse<List<BindHomeLinkDeviceResult>>> bindHomeLinkDevice(@Body BindHomeLinkDeviceRequest body);

    @Headers("Content-Type: application/json")
    @GET("/v2/homelink/home/{home_id}/devices")
    Call<XGRestfulResponse<HomeLinkDeviceListResponse>> getHomeLinkDeviceList(@Path("home_id") String homeId);

    /**
     * The fields follow an OAuth-style authorization request (client_id, scope, state,
     * redirect_uri, response_type), plus the user's token and id, and the reply holds only a code.
     */
    class HomeLinkAuthRequest {
        @SerializedName("corp_id")
        public String corpId;
        @SerializedName("client_id")
        public String clientId;
        public String state;
        public String scope;
        @SerializedName("redirect_uri")
        public String redirectUri;
        @SerializedName("user_token")
        public String userToken;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("response_type")
        public String responseType;
    }

    class HomeLinkAuthResponse {
        public String code;
    }

    class HomeLinkDeviceAuthRequest {
        @SerializedName("device_id")
        public String deviceId;
        @SerializedName("role_type")
        public XGRestfulEnum.HomeLinkRoleType roleType;
        /**
         * Users go under target_list as string ids, with one role_type applied to all of them.
         */
        @SerializedName("target_list")
        public List<String> targetUsers;
    }

    class HomeLinkDeviceAuthResult {
        @SerializedName("user_id")
        public String userId;
        @SerializedName("auth_result")
        public AuthResult authResult;

        /**
         * Nested inside each per-user result, so a failure for one user is reported beside that
         * user's id.
         */
        public class AuthResult {
            public int code;
            public String msg;
        }
    }

    class BindHomeLinkDeviceRequest {
        @SerializedName("device_id")
        public String deviceId;
        /**
         * Sent under the same target_list key as HomeLinkDeviceAuthRequest, even though the Java
         * field is named userIds.
         */
        @SerializedName("target_list")
        public List<String> userIds;
    }

    class BindHomeLinkDeviceResult {
        @SerializedName("user_id")
        public String userId;
        @SerializedName("bind_result")
        public BindResult bindResult;

        public class BindResult {
            public int code;
            public String msg;
        }
    }

    class HomeLinkDeviceListResponse {
        public int count;
        public List<Device> list;
        /**
         * Each entry pairs the ext_product_id and ext_device_id with a product_id and device_id,
         * all as strings.
         */
        public static class Device {
            @SerializedName("ext_product_id")
            public String extProductId;
            @SerializedName("ext_device_id")
            public String extDeviceId;
            @SerializedName("product_id")
            public String productId;
            @SerializedName("device_id")
            public String deviceId;
        }
    }
}
