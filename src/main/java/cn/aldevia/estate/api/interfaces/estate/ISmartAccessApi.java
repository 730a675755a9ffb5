/*
 * Declares Retrofit endpoints for smart access control, scoped by a project id in the path. They
 * cover visitor appointments and their QR codes, access authorizations, resident QR codes, remote
 * unlock and face-recognition materials. Each method takes a JSON string body and returns an
 * unexecuted Call whose response is a raw String.
 */
package cn.aldevia.estate.api.interfaces.estate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ISmartAccessApi {

    /**
     * 用户申请访客邀请
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/smart-access/{projectId}/visitor")
    Call<String> postSmartAccessApplyVisitorAppointment(
            @Path("projectId") String projectId,
            @Body String body);

    /**
     * 获取用户的访客预约记录
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/smart-access/{project_id}/visitors")
    Call<String> postSmartAccessGetVisitorAppointmentRecords(
            @Path("project_id") String projectId,
            @Body String body);

    /**
     * 授予访客门禁权限
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/smart-access/{project_id}/qrcode/visitor/{id}")
    Call<String> postSmartAccessGetVisitorOpenDoorQrCode(
            @Path("project_id") String projectId,
            @Path("id") String id,
            @Body String body);

    /**
     * 授予用户（家庭、业主、租客等）门禁权限
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/smart-access/{project_id}/access-authorizations")
    Call<String> postSmartAccessGetAccessAuthorizations(
            @Path("project_id") String projectId,
            @Body String body);

    /**
     * 授予业主门禁权限
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/smart-access/{project_id}/qrcode_zs/{grantee_type}/{grantee_id}")
    Call<String> postSmartAccessGetResidentOpenDoorQrCode(
            @Path("project_id") String projectId,
            @Path("grantee_type") String granteeType,
            @Path("grantee_id") String granteeId,
            @Body String body);

    /**
     * 远程开门
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/smart-access/{projectId}/unlock/remote/{deviceId}")
    Call<String> postSmartAccessOpen(
            @Path("projectId") String projectId,
            @Path("deviceId") int deviceId,
            @Body String body);
    /**
     * 添加人脸识别图片
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/smart-access/{project_id}/face-recognition/material")
    Call<String> postSmartAccessAddFaceRecognitionMaterial(
            @Path("project_id") String projectId,
            @Body String body);
    /**
     * 获取人脸图片列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/smart-access/{project_id}/face-recognition/materials")
    Call<String> postSmartAccessGetFaceRecognitionMaterials(
            @Path("project_id") String projectId,
            @Body String body);


    /**
     * Unlike the other methods, this one posts to a /v1 path outside /v2/smart-access and has no
     * path parameters, so the JSON body alone carries the request data.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/xlink-zensun-rest/PushCommunityAddressInfos/open_door")
    Call<String> postSmartAccessOpenLegrand(
            @Body String body);
}
