/*
 * Declares Retrofit endpoints for smart door locks under /v1: lock users, open records, unlock-way
 * entries and temporary passwords. Several entry calls take an entryId in the path to start,
 * cancel, check, bind or delete one entry. Batch adding and paged queries instead send a JSON
 * body. Every response comes back as an unparsed String.
 */
package cn.aldevia.estate.api.interfaces.estate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ISmartLockApi {

    /**
     * 获取用户列表
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock/door-lock-user/pageQuery")
    Call<String> postSmartLockQueryUser(
            @Body String body);

    /**
     * 修改门锁用户
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock/door-lock-user/save")
    Call<String> postSmartLockSaveUser(
            @Body String body);

    /**
     * 解绑门锁用户
     */
    @HTTP(method = "DELETE", path = "/v1/door-lock/door-lock-user/del", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<String> deleteSmartLockRemoveUser(
            @Body String body);

    /**
     * 门锁用户开门记录
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock/door-lock-record/pageQuery")
    Call<String> postSmartLockGetOpenRecords(
            @Body String body);

    /**
     * 添加开锁方式——根据入房码无网关录入开锁方式得到进入开锁方式信息
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock/door-lock-entry/bat-add")
    Call<String> postSmartLockAddUnlockWay(
            @Body String body);

    /**
     * 设置开锁方式为有网关下发方式——建立与网关的通讯
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock/door-lock-entry/entry-add/{entryId}")
    Call<String> postSmartLockEnterUnloadWay(
            @Path("entryId") String entryId);

    /**
     * 查询开锁方式
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock/door-lock-entry/pageQuery")
    Call<String> postSmartLockQueryUnlockWay(
            @Body String body);

    /**
     * 取消设置开锁方式——停止与网关的通讯
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock/door-lock-entry/entry-cancel/{entryId}")
    Call<String> postSmartLockCancelEnterUnlockWay(
            @Path("entryId") String entryId);

    /**
     * 轮寻开锁方式设置结果——得到开锁方式设置过程中的信息
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock-entry/door-lock-result/{entryId}")
    Call<String> getSmartLockGetUnlockWayEnterResult(
            @Path("entryId") String entryId);

    /**
     * 通过门牌获取开锁方式
     */
    @GET("/v1/door-lock/door-lock-entry/{entryId}/bind/{code}")
    @Headers("Content-Type: application/json")
    Call<String> getSmartLockBindUnlockWayCode(
            @Path("entryId") String entryId,
            @Path("code") String code);

    /**
     * 删除开锁方式
     */
    @DELETE("/v1/door-lock/door-lock-entry/entry-del/{entryId}")
    @Headers("Content-Type: application/json")
    Call<String> deleteSmartLockUnlockWay(
            @Path("entryId") String entryId);


    /**
     * 查询临时密码
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock/temp-pwd/pageQuery")
    Call<String> postSmartLockQueryTempPassword(
            @Body String body);

    /**
     * 新增临时密码
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/door-lock/temp-pwd/add")
    Call<String> postSmartLockAddTempPassword(
            @Body String body);

    /**
     * 删除临时密码
     */
    @HTTP(method = "DELETE", path = "/v1/door-lock/temp-pwd/del/{id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteSmartLockRemoveTempPassword(
            @Path("id") String temPwdId);
}
