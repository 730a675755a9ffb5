/*
 * Retrofit interface for user certification, certificate files, remarks and custom user
 * properties. Most methods send JSON built from the nested request classes or a plain map. The
 * file upload takes a caller-built okhttp RequestBody and sets no JSON content type, so the body's
 * own media type is sent. Both certification applications share one request body but use different
 * paths, and only the automatic one wraps its result in XGRestfulResponse. The three property
 * calls share one path keyed by a numeric user id and differ only in HTTP method.
 */
package cn.aldevia.home.sdk.restful.api;

import cn.aldevia.home.sdk.module.user.model.UserCertification;
import cn.aldevia.home.sdk.module.user.model.response.CertificateFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UploadCertificateFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UserCertificationListResponse;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.home.sdk.restful.XGRestfulResponse;
import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户api
 */

public interface UserApi {

    /**
     * 自动申请用户认证
     */
    @POST("/v1/xlink-zensun-rest/identity/audit")
    @Headers({"Content-Type: application/json"})
    Call<XGRestfulResponse<UserCertification>> applyAutoUserCertificate(@Body ApplyUserCertificateRequest request);

    /**
     * 申请用户认证
     */
    @POST("/v2/users/certificate")
    @Headers({"Content-Type: application/json"})
    Call<UserCertification> applyUserCertificate(@Body ApplyUserCertificateRequest request);

    /**
     * 修改用户备注
     */
    @POST("/v2/user/symbol/remark")
    @Headers({"Content-Type: application/json"})
    Call<String> updateUserRemark(@Body UpdateUserRemarkRequest request);

    /**
     * 上传用户资料文件
     */
    @POST("/v2/users/certificate-file")
    Call<UploadCertificateFileResponse> uploadCertificateFile(@Query(value = "extend", encoded = true)String extend, @Body RequestBody requestBody);

    /**
     * 查询用户资料文件
     */
    @GET("/v2/users/certificate-file/{id}")
    @Headers({"Content-Type: application/json"})
    Call<CertificateFileResponse> getCertificateFile(@Path("id") String id);

    /**
     * 获取用户资料列表
     */
    @POST("/v2/users/certificates")
    @Headers({"Content-Type: application/json"})
    Call<UserCertificationListResponse> getUserCertificationList(@Body CommonQuery.Request request);

    /**
     * 获取用户资料详情
     */
    @GET("/v2/users/certificates/{id}")
    @Headers({"Content-Type: application/json"})
    Call<UserCertification> getUserCertification(@Path("id") String id);

    /**
     * 上传用户属性
     * @return
     */
    @POST("/v2/user/{user_id}/property")
    @Headers({"Content-Type: application/json"})
    Call<String> addUserProperties(@Path("user_id") int userId, @Body Map<String, Object> properties);

    /**
     * 覆盖用户属性
     * @return
     */
    @PUT("/v2/user/{user_id}/property")
    @Headers({"Content-Type: application/json"})
    Call<String> setUserProperties(@Path("user_id") int userId, @Body Map<String, Object> properties);

    /**
     * 获取用户属性
     * @return
     */
    @GET("/v2/user/{user_id}/property")
    @Headers({"Content-Type: application/json"})
    Call<Map<String, Object>> getUserProperties(@Path("user_id") int userId);

    /**
     * Shared body of both certification calls. The Java names differ from the JSON keys: type goes
     * out as certificate_type and name as user_name. The type enum is written through
     * UserCertificateTypeAdapter.
     */
    class ApplyUserCertificateRequest {

        @SerializedName("certificate_type")
        public XGRestfulEnum.UserCertificateType type;
        public String phone;
        @SerializedName("user_name")
        public String name;
        public Config config;
        @SerializedName("certificate_id")
        public String certificateId;

        /**
         * Nested under the config key. It carries file ids as strings, mapped to id_card_front_id,
         * id_card_back_id and certificate_file_ids.
         */
        public static class Config {
            @SerializedName("id_card_front_id")
            public String certificateIdFront;
            @SerializedName("id_card_back_id")
            public String certificateIdBack;

            @SerializedName("certificate_file_ids")
            public List<String> certificateFileIds;
        }
    }

    /**
     * Body for updateUserRemark. userId is a primitive int, so it is always written, as 0 when
     * unset.
     */
    class UpdateUserRemarkRequest {
        @SerializedName("user_id")
        public int userId;
        public String remark;
    }


}
