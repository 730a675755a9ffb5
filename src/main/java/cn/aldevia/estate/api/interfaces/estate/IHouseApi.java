/*
 * Declares Retrofit endpoints for houses, building structure, owner certificates and installer
 * work in the realty master-data service. Callers pass request bodies already serialized as JSON
 * strings. Every method returns an unexecuted Call whose response body comes back as an unparsed
 * String. Nothing is sent until execute or enqueue runs, and each Call can run only once unless it
 * is cloned. Identifiers such as house, user and review ids go into URL path segments. Retrofit
 * URL-encodes these and throws IllegalArgumentException when one is null.
 */
package cn.aldevia.estate.api.interfaces.estate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The methods fall into groups: installer-assistant calls for device points and install status,
 * house detail and membership calls, owner-certificate application, review and SMS calls, and
 * structure listings from houses through buildings, units, floors and areas up to projects.
 */
public interface IHouseApi {

    /**
     * 小区助手获取安装房屋数量
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/house-group/installer")
    Call<String> postHouseAssistantGetInstallerHouseCount(
            @Body String body);

    /**
     * 小区助手获取安装商铺列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/installer")
    Call<String> postHouseAssistantGetInstallerHouses(
            @Body String body);

    /**
     * 删除房屋的安装设备信息
     */
    @DELETE("/v3/realty-master-data/houses/{house_id}/device-points/{id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteHouseAssistantDeleteDevicePoint(
            @Path("house_id") String houseId,
            @Path("id") String id);

    /**
     * 安装商铺设备
     */
    @Headers("Content-Type: application/json")
    @PUT("/v3/realty-master-data/houses/{house_id}/device-points/{id}")
    Call<String> putHouseAssistantModifyDevicePointInstallRoom(
            @Path("house_id") String houseId,
            @Path("id") String id,
            @Body String body);

    /**
     * 安装商铺
     */
    @Headers("Content-Type: application/json")
    @PUT("/v3/realty-master-data/installers/{home_id}/devices")
    Call<String> putHouseAssistantModifyDevicePointInstallDevice(
            @Path("home_id") String homeId,
            @Body String body);

    /**
     * 完成安装商铺
     */
    @Headers("Content-Type: application/json")
    @PUT("/v3/realty-master-data/houses/{id}/status")
    Call<String> putHouseAssistantModifyInstallerHouseStatus(
            @Path("id") String id,
            @Body String body);

    /**
     * 修改推送状态
     */
    @Headers("Content-Type: application/json")
    @PUT("/v3/realty-master-data/owners/house/push/callback")
    Call<String> putHouseModifyHousePushAckState(
            @Body String body);



    /**
     * 获取房屋详情信息
     */
    @GET("/v3/realty-master-data/houses/{id}")
    @Headers("Content-Type: application/json")
    Call<String> getHouseDetail(
            @Path("id") String id);

    /**
     * 退出房屋
     */
    @DELETE("/v3/realty-master-data/houses/{house_id}/users/{user_id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteHouseExitHouse(
            @Path("house_id") String houseId,
            @Path("user_id") String userId);

    /**
     * 申请业主认证
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/owners/reviews/review")
    Call<String> postHouseApplyCertificate(
            @Body String body);

    /**
     * 申请企业业主认证
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/owners/reviews/review-business")
    Call<String> postHouseApplyBusinessCertificate(
            @Body String body);

    /**
     * 撤销自然人认证申请
     */
    @DELETE("/v3/realty-master-data/owners/reviews/{id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteHouseCancelCertificateApplication(
            @Path("id") String applyId);

    /**
     * 撤销企业认证申请
     */
    @DELETE("/v3/realty-master-data/owners/reviews-business/{id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteHouseCancelBusinessCertificateApplication(
            @Path("id") String applyId);

    /**
     * 获取城市房屋
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/user/city-houses")
    Call<String> postHouseGetUserHousesByCoordinate(
            @Body String body);

    /**
     * 获取用户关联房屋列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/owners/user")
    Call<String> postHouseGetUserAssociatedHouses(
            @Body String body);

    /**
     * 获取房屋自然人认证审核结果
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/owners/reviews")
    Call<String> postHouseGetHouseCertificates(
            @Body String body);

    /**
     * 获取房屋企业认证审核结果
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/owners/reviews-business")
    Call<String> postHouseGetBusinessCertificates(
            @Body String body);

    /**
     * 根据房屋Id验证手机号码
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/{house_id}/review/sms_verifycode")
    Call<String> postHouseSendCertificateSmsVerifyCode(
            @Path("house_id") String houseId,
            @Body String body);

    /**
     * This call sends no body; the phone number itself becomes a path segment. Because the value
     * is not marked encoded, Retrofit escapes a slash or percent sign in it rather than letting it
     * split or alter the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/image/{phone}/review/sms_verifycode")
    Call<String> postHouseGetOwnerCertificateSmsCaptcha(
            @Path("phone") String phone);

    /**
     * Unlike the call above, this one puts no value in the path, so the phone and any other fields
     * travel in the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/phone/review/sms_verifycode")
    Call<String> postHouseSendOwnerCertificateSmsVerifyCode(
            @Body String body);

    /**
     * 通过houseId加入房屋
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/{house_id}/join-home")
    Call<String> postHouseJoinHomeByHouseId(
            @Path("house_id") String houseId);

    /**
     * 根据房屋类型或城市Id获取房屋列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses/user")
    Call<String> postHouseGetUserHouses(
            @Body String body);

    /**
     * 获取开放平台房屋列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/houses")
    Call<String> postHouseGetHouses(
            @Body String body);

    /**
     * 获取开发平台楼栋列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/buildings")
    Call<String> postHouseGetBuildings(
            @Body String body);

    /**
     * 获取开发平台单元列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/units")
    Call<String> postHouseGetUnits(
            @Body String body);

    /**
     * 获取开发平台楼层列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/realty-master-data/floors")
    Call<String> postHouseGetFloors(
            @Body String body);

    /**
     * 获取开发平台域列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/areas")
    Call<String> postHouseGetAreas(
            @Body String body);

    /**
     * project_type is a primitive int query parameter, so it is always appended alongside the JSON
     * body. For example, structureType 2 yields /v3/realty-master-data/projects?project_type=2.
     * The query name comes from the annotation, not from the Java argument name.
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/projects")
    Call<String> postHouseGetProjects(
            @Query("project_type") int structureType,
            @Body String body);

}
