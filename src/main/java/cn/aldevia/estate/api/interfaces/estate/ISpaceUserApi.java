/*
 * Declares Retrofit endpoints for user identity certification: listing, applying, reading records,
 * uploading and fetching certificate files, and an automatic audit on a separate /v1 path. Most
 * bodies are JSON strings, while the file upload takes an OkHttp RequestBody.
 */
package cn.aldevia.estate.api.interfaces.estate;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The upload's extend query is declared encoded = true, so Retrofit inserts it exactly as given.
 * The caller must percent-encode it first; for example, a space must already be %20. A null extend
 * is left out of the URL.
 */
public interface ISpaceUserApi {

    /**
     * 获取用户身份认证记录列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/certificates")
    Call<String> postUserGetIdentifyCertificates(
            @Body String body);

    /**
     * 申请实名认证（自然人）/ 身份认证（组织）
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/certificate")
    Call<String> postUserIdentifyCertificateApplication(
            @Body String body);

    /**
     * 获取用户身份认证记录详细信息
     */
    @GET("/v2/users/certificates/{id}")
    @Headers("Content-Type: application/json")
    Call<String> getUserIdentifyCertificate(
            @Path("id") String id);

    /**
     * 上传用户认证资料文件
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/certificate-file")
    Call<String> postUserUploadIdentifyCertificateFile(
            @Query(value = "extend", encoded = true) String extend, @Body RequestBody body);

    /**
     * 获取用户上传资料文件
     */
    @GET("/v2/users/certificate-file/{id}")
    @Headers("Content-Type: application/json")
    Call<String> getUserIdentifyCertificateFile(
            @Path("id") String id);

    /**
     * 自动身份认证申请
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/xlink-zensun-rest/identity/audit")
    Call<String> postUserAutoIdentifyCertificateApplication(
            @Body String body);
}
