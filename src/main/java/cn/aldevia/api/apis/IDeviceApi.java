package cn.aldevia.api.apis;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IDeviceApi {

    /**
     * 删除设备上属性.
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @param key       String
     * @return RestResult<T>
     */
    @Headers("Content-Type: application/json")
    @DELETE("/v2/product/{product_id}/device/{device_id}/property/{key}")
    Call<String> deleteDeviceProperty(
            @Path("product_id") String productId,
            @Path("device_id") int deviceId,
            @Path("key") String key
    );

    /**
     * 删除单条分享记录.
     *
     * @param inviteCode String 邀请码.
     * @return RestResult<String>
     */
    @Headers("Content-Type: application/json")
    @DELETE("/v2/share/device/delete/{invite_code}")
    Call<String> deleteDeviceShareRecord(@Path("invite_code") String inviteCode);

    /**
     * 删除设备订阅信息.
     *
     * @param userId int 用户ID.
     * @param body   String 其格式为List<OpenDeviceSubscribeDeleteIn>
     * @return RestResult<List<OpenDeviceSubscribeDeleteOut>>
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/user/{user_id}/subscribe/info/{device_id}")
    Call<String> deleteDeviceSubscribedInfo(
            @Path("user_id") int userId,
            @Path("device_id") int deviceId,
            @Body String body
    );

    /**
     * 获取设备地址信息.
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @return RestResult<OpenDeviceGeography>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/product/{product_id}/device/{device_id}/geography")
    Call<String> getDeviceGeography(@Path("product_id") String productId, @Path("device_id") int deviceId);

    /**
     * 获取产品所有数据点.
     *
     * @param productId String 产品ID.
     * @return RestResult<List<OpenDeviceProductDataPoints>>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/product/{product_id}/datapoints")
    Call<String> getDeviceGetProductDataPoints(@Path("product_id") String productId);

    /**
     * 获取虚拟设备.
     *
     * @param productId String 产品ID.
     * @return RestResult<List<OpenDeviceVirtualDeviceInfo>>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/product/{product_id}/v_device/{device_id}")
    Call<String> getDeviceGetVirtualDevice(@Path("product_id") String productId, @Path("device_id") int deviceId);

    /**
     * 获取设备信息.
     *
     * @param body String 其格式为List<OpenDeviceIn>
     * @return RestResult<List<OpenDeviceOut>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/device_info")
    Call<String> getDeviceInfo(@Body String body);

    /**
     * 获取设备信息.
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @return RestResult<OpenProductDeviceInfoOut>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/product/{product_id}/device/{device_id}")
    Call<String> getDeviceProductDeviceInfo(@Path("product_id") String productId, @Path("device_id") int deviceId);

    /**
     * 获取产品属性.
     *
     * @param productId String 产品ID.
     * @return RestResult<List<OpenDevicePropertyOut>>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/product/{product_id}/property")
    Call<String> getDeviceProductProperty(@Path("product_id") String productId);

    /**
     * 获取设备上属性.
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @return RestResult<List<OpenDevicePropertyOut>>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/product/{product_id}/device/{device_id}/property")
    Call<String> getDeviceProperties(@Path("product_id") String productId, @Path("device_id") int deviceId);

    /**
     * 获取分享出的设备选择性列表.
     *
     * @return RestResult<OpenDeviceSharedDevice>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/share/device/list")
    Call<String> getDeviceShareDevices();

    /**
     * 获取订阅设备详细信息.
     *
     * @param userId  int 用户ID.
     * @param options Map<String, Object>
     * @return RestResult<List<OpenUserDevice>>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/user/{user_id}/subscribe/devices")
    Call<String> getDeviceSubscribeDevices(
            @Path("user_id") int userId,
            @QueryMap Map<String, Object> options
    );

    /**
     * 获取订阅设备的用户列表.
     *
     * @param userId   int 用户ID.
     * @param deviceId int param
     * @return RestResult<OpenDeviceSubscribeUsers>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/user/{user_id}/subscribe_users")
    Call<String> getDeviceSubscribeUsers(
            @Path("user_id") int userId,
            @Query("device_id") int deviceId
    );

    /**
     * 获取订阅网关设备.
     *
     * @param userId    int 用户ID.
     * @param gatewayId int 网关ID.
     * @return RestResult<List<OpenUserDevice>>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/user/{user_id}/gateway/{gateway_id}/subscribes")
    Call<String> getDeviceSubscribedDeviceByGatewayId(
            @Path("user_id") int userId,
            @Path("gateway_id") int gatewayId
    );

    /**
     * 获取订阅的私有信息.
     *
     * @param userId   int 用户ID.
     * @param deviceId int param
     * @return RestResult<OpenDeviceSubscribe>
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/user/{user_id}/subscribe/info/{device_id}")
    Call<String> getDeviceSubscribedInfo(
            @Path("user_id") int userId,
            @Path("device_id") int deviceId
    );

    /**
     * 接受设备列表分享.
     *
     * @param body String 其格式为OpenDeviceAcceptShareIn
     * @return RestResult<String>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/accept")
    Call<String> postDeviceAcceptShare(@Body String body);

    /**
     * 蓝牙设备订阅.
     *
     * @param userId int 用户ID.
     * @param body   String 其格式为OpenDeviceBluetoothDeviceSubscribeIn
     * @return RestResult<List<OpenDeviceBluetoothDeviceSubscribeOut>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/subscribe_bluetooth")
    Call<String> postDeviceBluetoothDeviceSubscribe(
            @Path("user_id") int userId,
            @Body String body
    );

    /**
     * 取消分享多台设备.
     *
     * @param body String 其格式为OpenDeviceCancelShareIn
     * @return RestResult<List<OpenDeviceCancelShareOut>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/cancel")
    Call<String> postDeviceCancelShare(@Body String body);

    /**
     * 删除分享记录.
     *
     * @param body String 其格式为OpenDeviceShareRecordsIn
     * @return RestResult<String>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/delete_batch")
    Call<String> postDeviceDeleteShareRecords(@Body String body);

    /**
     * 拒绝分享.
     *
     * @param body String 其格式为OpenDeviceDenyShareIn
     * @return RestResult<String>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/deny")
    Call<String> postDeviceDenyShare(@Body String body);

    /**
     * 获取设备告警日志.
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @param body      String 其格式为OpenDeviceAlarmLogIn
     * @return RestResult<List<OpenDeviceAlarmLogOut>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/product/{product_id}/device/{device_id}/alert_logs")
    Call<String> postDeviceGetDeviceAlarmLogs(
            @Path("product_id") String productId,
            @Path("device_id") int deviceId,
            @Body String body
    );

    /**
     * 获取设备最新版本内容.
     *
     * @param body String 其格式为OpenDeviceNewVersionIn
     * @return RestResult<OpenDeviceNewVersionOut>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/upgrade/device/newest_version")
    Call<String> postDeviceGetDeviceNewestVersion(@Body String body);

    /**
     * 获取设备采样数据点.
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @param body      String 其格式为OpenDeviceSnapshotIn
     * @return RestResult<OpenDeviceSnapshotOut>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/product/{product_id}/device/{device_id}/snapshot")
    Call<String> postDeviceGetDeviceSnapshot(
            @Path("product_id") String productId,
            @Path("device_id") int deviceId,
            @Body String body
    );

    /**
     * 获取分享出去的设备列表.
     *
     * @param body String 其格式为OpenDeviceSharedDevice
     * @return RestResult<List<OpenDeviceSharedDeviceOut>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device/list")
    Call<String> postDeviceGetShareDevices(@Body String body);

    /**
     * 二维码订阅产生二维码.
     *
     * @param userId int 用户ID.
     * @param body   String 其格式为OpenDeviceQRCodeCreateIn
     * @return RestResult<OpenDeviceQRCodeCreateOut>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/qrcode_subscribe")
    Call<String> postDeviceQRCodeSubscribe(
            @Path("user_id") int userId,
            @Body String body
    );

    /**
     * 查询设备在线状态.
     *
     * @param userId int 用户ID.
     * @param body   String 其格式为OpenDeviceQueryOnlineIn
     * @return RestResult<List<OpenDeviceQueryOnline>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/devices_online")
    Call<String> postDeviceQueryOnlineStatus(
            @Path("user_id") int userId,
            @Body String body
    );

    /**
     * 查询订阅私有信息.
     *
     * @param userId int 用户ID.
     * @param body   String 其格式为OpenDeviceSubscribeInfosIn
     * @return RestResult<List<OpenDeviceSubscribeInfosOut>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/subscribe/infos")
    Call<String> postDeviceQuerySubscribedInfos(
            @Path("user_id") int userId,
            @Body String body
    );

    /**
     * 注册新设备.
     *
     * @param userId int 用户ID.
     * @param body   String 其格式为OpenNewDeviceRegisterIn
     * @return RestResult<OpenNewDeviceRegisterOut>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/register_device")
    Call<String> postDeviceRegisterNewDevice(
            @Path("user_id") int userId,
            @Body String body
    );

    /**
     * 下发控制命令.
     *
     * @param deviceId int 设备ID.
     * @param body     String 其格式为OpenDeviceSetCommandDataPointIn
     * @return RestResult<String>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/device/command/{device_id}/datapoint")
    Call<String> postDeviceSetCommandDataPoint(
            @Path("device_id") int deviceId,
            @Body String body
    );

    /**
     * 修改设备上属性..
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @param body      String 其格式为Map<String,Object>
     * @return RestResult<Map<String,Object>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/product/{product_id}/device/{device_id}/property")
    Call<String> postDeviceSetProperties(
            @Path("product_id") String productId,
            @Path("device_id") int deviceId,
            @Body String body
    );

    /**
     * 订阅设备的属性信息.
     *
     * @param userId   int 用户ID.
     * @param deviceId int param
     * @param body     String 其格式为OpenDeviceSubscribeIn
     * @return RestResult<OpenDeviceSubscribe>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/subscribe/info/{device_id}")
    Call<String> postDeviceSetSubscribedInfo(
            @Path("user_id") int userId,
            @Path("device_id") int deviceId,
            @Body String body
    );

    /**
     * 对设备列表进行分享.
     *
     * @param body String 其格式为OpenDeviceShareDeviceIn
     * @return RestResult<String>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/share/device")
    Call<String> postDeviceShareDevice(@Body String body);

    /**
     * sn设备订阅.
     *
     * @param userId int 用户ID.
     * @param body   String 其格式为OpenDeviceSnSubscribeIn
     * @return RestResult<List<OpenDeviceSnSubscribeOut>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/sn_subscribe")
    Call<String> postDeviceSubscribeBySn(
            @Path("user_id") int userId,
            @Body String body
    );

    /**
     * 取消订阅.
     *
     * @param userId int 用户ID.
     * @param body   String 其格式为OpenDeviceUnSubscribeIn
     * @return RestResult<List<OpenDeviceUnSubscribeOut>>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/user/{user_id}/unsubscribe")
    Call<String> postDeviceUnSubscribe(
            @Path("user_id") int userId,
            @Body String body
    );

    /**
     * 手动升级固件.
     *
     * @param body String 其格式为OpenDeviceUpgradeManuallyIn
     * @return RestResult<OpenDeviceUpgradeManuallyOut>
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/upgrade/device")
    Call<String> postDeviceUpgradeDeviceMaunally(@Body String body);

    /**
     * 修改设备基本信息.
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @param body      String 其格式为OpenProductDeviceInfoIn
     * @return RestResult<String>
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/product/{product_id}/device/{device_id}")
    Call<String> putDeviceModifyProductDeviceInfo(
            @Path("product_id") String productId,
            @Path("device_id") int deviceId,
            @Body String body
    );

    /**
     * 修改设备上属性..
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @param body      String 其格式为Map<String, Object>
     * @return RestResult<Map<String, Object>>
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/product/{product_id}/device/{device_id}/property")
    Call<String> putModifyDeviceProperty(
            @Path("product_id") String productId,
            @Path("device_id") int deviceId,
            @Body String body
    );

    /**
     * 设置地址信息.
     *
     * @param productId String 产品ID.
     * @param deviceId  int 设备ID.
     * @param body      String 其格式为Map<String,Object>
     * @return RestResult<Map<String,Object>>
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/product/{product_id}/device/{device_id}/geography")
    Call<String> putDeviceSetGeography(
            @Path("product_id") String productId,
            @Path("device_id") int deviceId,
            @Body String body
    );
}
