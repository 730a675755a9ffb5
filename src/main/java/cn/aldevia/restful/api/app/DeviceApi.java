/*
 * Declares the Retrofit HTTP contract for device work on the v2 REST service. It covers sharing by
 * invite code, user subscriptions, device registration, product device data, geography, data
 * points, snapshots, firmware upgrades and data point commands. Retrofit builds the implementation
 * from the annotations, and each returned Call sends nothing until execute or enqueue runs it.
 * Paths start with a slash, so they resolve from the root of the base URL's host, and @Path
 * arguments are URL-encoded into the placeholders. Bodies and replies are the nested classes,
 * mapped through Gson with @SerializedName giving the snake_case keys; as interface members they
 * are implicitly public and static.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.annotations.SerializedName;

import java.util.List;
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

/**
 * 设备相关接口
 */
public interface DeviceApi {

    /**
     * 获取分享设备列表
     */
    @GET("/v2/share/device/list")
    @Headers("Content-Type: application/json")
    Call<List<ShareDeviceItem>> getShareDeviceList();

    /**
     * 按条件查询分享设备列表
     */
    @POST("/v2/share/device/list")
    @Headers("Content-Type: application/json")
    Call<CommonQuery.Response<ShareDeviceItem>> postShareDeviceList(@Body CommonQuery.Request body);


    /**
     * 接受设备分享
     */
    @POST("/v2/share/device/accept")
    @Headers("Content-Type: application/json")
    Call<String> postShareDeviceAccept(@Body ShareDeviceAcceptRequest body);


    /**
     * 拒绝被分享设备
     */
    @POST("/v2/share/device/deny")
    @Headers("Content-Type: application/json")
    Call<String> postShareDeviceDeny(@Body ShareDeviceDenyRequest body);


    /**
     * 取消设备分享接口
     */
    @POST("/v2/share/device/cancel")
    @Headers("Content-Type: application/json")
    Call<String> postShareDeviceCancel(@Body ShareDeviceCancelRequest body);


    /**
     * 分享设备
     */
    @POST("/v2/share/device")
    @Headers("Content-Type: application/json")
    Call<ShareDeviceResponse> postShareDevice(@Body ShareDeviceRequest body);


    /**
     * Removes one share record by invite code, the single-code counterpart of
     * postShareDeviceDeletedList. Retrofit encodes the code as one path segment, so a "/" in it
     * does not add a segment, and a null code makes Retrofit throw instead of sending. The reply
     * body is delivered as a String.
     */
    @DELETE("/v2/share/device/delete/{invite_code}")
    @Headers("Content-Type: application/json")
    Call<String> deleteShareDeviceMoreDelete(@Path("invite_code") String invite_code);


    /**
     * 批量删除分享设备列表
     */
    @POST("/v2/share/device/delete_batch")
    @Headers("Content-Type: application/json")
    Call<String> postShareDeviceDeletedList(@Body ShareDeviceDeleteRequest body);


    /**
     * 获取设备订阅者列表
     */
    @GET("/v2/user/{user_id}/subscribe_users")
    @Headers("Content-Type: application/json")
    Call<DeviceSubscribeUsersResponse> getDeviceSubscribeUsers(@Path("user_id") int userId, @Query("device_id") int deviceId);

    /**
     * 取消设备订阅接口
     */
    @POST("/v2/user/{user_id}/unsubscribe")
    @Headers("Content-Type: application/json")
    Call<String> postUserUnSubscribe(@Path("user_id") int userId, @Body UnSubscribeRequest body);



    /**
     * 获取用户订阅设备列表
     */
    @GET("/v2/user/{user_id}/subscribe/devices")
    @Headers("Content-Type: application/json")
    Call<SubscribeDevicesResponse> getUserSubscribeDevices(@Path("user_id") int userId, @QueryMap Map<String, Object> map);


    /**
     * 获取某个网关下用户订阅的设备列表
     */
    @GET("/v2/user/{user_id}/gateway/{gateway_id}/subscribes")
    Call<List<SubscribeDevicesResponse.Device>> getUserSubscribedDeviceByGatewayId(@Path("user_id") int userId, @Path("gateway_id") int gatewayId);

    /**
     * 用户注册设备
     */
    @POST("/v2/user/{user_id}/register_device")
    @Headers("Content-Type: application/json")
    Call<RegisterDeviceResponse> postUserRegisterDevice(@Path("user_id") int userId, @Body RegisterDeviceRequest body);


    /**
     * 用户SN订阅设备
     */
    @POST("/v2/user/{user_id}/sn_subscribe")
    @Headers("Content-Type: application/json")
    Call<SnSubscribeResponse> postUserSnSubscribe(@Path("user_id") int userId, @Body SnSubscribeRequest body);

    /**
     * 用户订阅蓝牙设备
     */
    @POST("/v2/user/{user_id}/subscribe_bluetooth")
    @Headers("Content-Type: application/json")
    Call<String> postUserSubscribeBluetooth(@Path("user_id") int userId, @Body SubscribeBluetoothRequest body);


    /**
     * 用户二维码订阅设备
     */
    @POST("/v2/user/{user_id}/qrcode_subscribe")
    @Headers("Content-Type: application/json")
    Call<QRCodeSubscribeResponse> postUserQRCodeSubscribe(@Path("user_id") int userId, @Body QRCodeSubscribeRequest body);

    /**
     * 查询用户设备在线状态
     */
    @POST("/v2/user/{user_id}/devices_online")
    Call<DeviceOnlineStateResponse> postQueryDevicesOnlineState(@Path("user_id") int userId, @Body DeviceOnlineStateRequest body);

    /**
     * 批量获取订阅设备信息
     */
    @POST("/v2/user/{user_id}/subscribe/infos")
    Call<ListResponse<DeviceInfo>> postQueryDeviceSubscribedInfos(@Path("user_id") int userId, @Body QueryDeviceInfos body);

    /**
     * 获取产品设备信息
     */
    @GET("/v2/product/{product_id}/device/{device_id}")
    @Headers("Content-Type: application/json")
    Call<DeviceResponse> getProductDevice( @Path("product_id") String productId, @Path("device_id") int deviceId);

    /**
     * 修改产品设备信息
     */
    @PUT("/v2/product/{product_id}/device/{device_id}")
    @Headers("Content-Type: application/json")
    Call<DeviceResponse> putProductDevice( @Path("product_id") String productId, @Path("device_id") int deviceId, @Body DeviceRequest body);

    /**
     * 获取设备地理位置
     */
    @GET("/v2/product/{product_id}/device/{device_id}/geography")
    @Headers("Content-Type: application/json")
    Call<DeviceGeographyResponse> getProductDeviceGeography( @Path("product_id") String productId, @Path("device_id") int deviceId);

    /**
     *  修改设备地理位置
     */
    @PUT("/v2/product/{product_id}/device/{device_id}/geography")
    @Headers("Content-Type: application/json")
    Call<String> putProductDeviceGeography( @Path("product_id") String productId, @Path("device_id") int deviceId, @Body DeviceGeographyRequest body);

    /**
     * 获取产品数据点
     */
    @GET("/v2/product/{product_id}/datapoints")
    @Headers("Content-Type: application/json")
    Call<List<DataPointsResponse>> getProductDataPoints( @Path("product_id") String productId);

    /**
     * 获取产品设备属性
     */
    @GET("/v2/product/{product_id}/device/{device_id}/property")
    @Headers("Content-Type: application/json")
    Call<String> getProductDeviceProperty( @Path("product_id") String productId, @Path("device_id") int deviceId);

    /**
     * 设置产品设备属性
     */
    @POST("/v2/product/{product_id}/device/{device_id}/property")
    @Headers("Content-Type: application/json")
    Call<String> postProductDeviceProperty( @Path("product_id") String productId, @Path("device_id") int deviceId, @Body Map<String, Object> body);

    /**
     * 获取产品属性信息
     */
    @GET("/v2/product/{product_id}/property")
    @Headers("Content-Type: application/json")
    Call<String> getProductProperty( @Path("product_id") String productId);

    /**
     * 获取产品设备日志
     */
    @POST("/v2/product/{product_id}/device/{device_id}/alert_logs")
    @Headers("Content-Type: application/json")
    Call<CommonQuery.Response<AlertLog>> postProductDeviceAlertLogs( @Path("product_id") String productId, @Path("device_id") int deviceId, @Body CommonQuery.Request body);

    /**
     * 获取产品设备数据点快照
     */
    @POST("/v2/product/{product_id}/device/{device_id}/snapshot")
    @Headers("Content-Type: application/json")
    Call<DeviceSnapshotResponse> postProductDeviceSnapshot( @Path("product_id") String productId, @Path("device_id") int deviceId, @Body DeviceSnapshotRequest body);

    /**
     * 获取产品虚拟设备
     */
    @GET("/v2/product/{product_id}/v_device/{device_id}")
    @Headers("Content-Type: application/json")
    Call<ProductVDeviceResponse> getProductVDevice( @Path("product_id") String productId, @Path("device_id") int deviceId);

    /**
     * 升级设备
     */
    @POST("/v2/upgrade/device")
    @Headers("Content-Type: application/json")
    Call<String> postUpgradeDevice( @Body UpgradeDeviceRequest body);

    /**
     * 获取设备最新版本
     */
    @POST("/v2/upgrade/device/newest_version")
    @Headers("Content-Type: application/json")
    Call<DeviceNewestVersionResponse> postUpgradeDeviceNewestVersion( @Body DeviceNewestVersionRequest body);

    /**
     * 订阅设备信息
     */
    @GET("/v2/user/{user_id}/subscribe/info/{device_id}")
    Call<DeviceInfo> getDeviceSubscribedInfo(@Path("user_id") int userId, @Path("device_id") int deviceId);

    /**
     * 删除订阅设备信息
     */
    @PUT("/v2/user/{user_id}/subscribe/info/{device_id}")
    Call<String> deleteDeviceSubscribedInfo(@Path("user_id") int userId, @Path("device_id") int deviceId, @Body String[] info);

    /**
     * 添加订阅设备信息
     */
    @POST("/v2/user/{user_id}/subscribe/info/{device_id}")
    Call<DeviceInfo> postDeviceSubscribedInfo(@Path("user_id") int userId, @Path("device_id") int deviceId, @Body SubscribedInfo body);

    /**
     * 下发设备命令
     */
    @POST("/v2/device/command/{device_id}/datapoint")
    @Headers("Content-Type: application/json")
    Call<String> postDeviceCommandDataPoint(@Path("device_id") int deviceId, @Body DeviceDataPointRequest body);

    /**
     * Pairs a device id with its online flag. Because online is a primitive boolean, an entry
     * whose JSON lacks the key reads as false rather than null.
     */
    class DeviceOnlineState {
        public int id;
        public boolean online;
    }

    /**
     * Reply of postQueryDevicesOnlineState; its JSON key is devices, the same name the request
     * uses for its id list.
     */
    class DeviceOnlineStateResponse {
        public List<DeviceOnlineState> devices;
    }

    /**
     * Body for postQueryDevicesOnlineState. The ids are boxed Integers in a List, e.g. [12, 15] is
     * sent as "devices":[12,15].
     */
    class DeviceOnlineStateRequest {
        public List<Integer> devices;
    }

    /**
     * Generic reply wrapper for postQueryDeviceSubscribedInfos. count is a String, and Gson
     * accepts a JSON number for it, so 3 is read as "3" and needs Integer.parseInt to be used as a
     * number.
     */
    class ListResponse<T> {
        public String count;
        public List<T> list;
    }

    /**
     * Body for postQueryDeviceSubscribedInfos. The ids go out as an int array, e.g. {1, 2} becomes
     * "device_list":[1,2], while each DeviceInfo in the reply holds its id as a String.
     */
    class QueryDeviceInfos {
        @SerializedName("device_list")
        public int[] deviceList;
    }

    /**
     * Pairing credentials with id and key as Strings, nested under key pairing in SubscribedInfo.
     */
    class PairingInfo {
        public String id;
        public String key;
    }

    /**
     * Used both as the body of postDeviceSubscribedInfo and as the info part of DeviceInfo, so the
     * shape sent is the shape read back.
     */
    class SubscribedInfo {
        public PairingInfo pairing;
    }

    /**
     * Reply of getDeviceSubscribedInfo and postDeviceSubscribedInfo and the element of
     * ListResponse. device_id is read as a String although the path parameters take int ids.
     */
    class DeviceInfo {
        @SerializedName("device_id")
        public String deviceId;
        public SubscribedInfo info;
    }

    /**
     * Body for postShareDeviceDeletedList: several invite codes in one request, the batch form of
     * deleteShareDeviceMoreDelete.
     */
    class ShareDeviceDeleteRequest {
        @SerializedName("invite_codes")
        public List<String> inviteCodes;
    }

    /**
     * Body for postUserSubscribeBluetooth. reset, firmware_version and mcu_version are primitives,
     * so Gson always writes them and leaving them unset sends false or 0 instead of omitting them.
     */
    class SubscribeBluetoothRequest {
        public String mac;
        @SerializedName("product_id")
        public String productId;
        public boolean reset;

        @SerializedName("active_code")
        public String activeCode;
        @SerializedName("firmware_version")
        public int firmwareVersion;
        @SerializedName("firmware_mod")
        public String firmwareMod;

        @SerializedName("mcu_version")
        public int mcuVersion;
        @SerializedName("mcu_mod")
        public String mcuMod;
    }

    /**
     * Body for postDeviceCommandDataPoint. The commands are sent together with the write_back
     * flag, a data point source and sync_expire, which is kept as text.
     */
    class DeviceDataPointRequest {
        /**
         * One command: index selects the data point, comparable to DataPointsResponse.index. value
         * is generic, so one request can carry numbers, booleans and strings.
         */
        public static class Command<T> {
            public int index;
            public T value;
        }
        @SerializedName("write_back")
        public boolean writeBack;
        /**
         * Raw List<Command>, so Gson writes each value by its runtime class. For example, Integer
         * 1 at index 0 and Boolean true at index 2 produce
         * [{"index":0,"value":1},{"index":2,"value":true}].
         */
        public List<Command> command;
        public XLinkRestfulEnum.DataPointSource source;
        @SerializedName("sync_expire")
        public String syncExpire;

    }

    /**
     * Body for putProductDeviceGeography. lon and lat are primitive doubles, so unset coordinates
     * go out as 0.0 rather than being left out.
     */
    class DeviceGeographyRequest {
        public String country;
        public String province;
        public String city;
        public String district;
        public double lon;
        public double lat;
    }

    /**
     * Reply of getProductDevice and putProductDevice. Several values that look numeric or like
     * dates, such as online_count and the timestamps, are kept as Strings, while id, mcu_version
     * and firmware_version are ints.
     */
    class DeviceResponse {
        @SerializedName("creator_type")
        public XLinkRestfulEnum.CreatorType creatorType;
        @SerializedName("creator_id")
        public String creatorId;
        public String sn;
        public String domain;
        @SerializedName("corp_id")
        public String corpId;
        @SerializedName("region_id")
        public String regionId;
        @SerializedName("dealer_scope")
        public String dealerScope;
        @SerializedName("heavy_buyer")
        public String heavyBuyer;
        /**
         * C-style array declaration; groups is a String array just like tags.
         */
        public String groups[];
        @SerializedName("is_active")
        public boolean isActive;
        @SerializedName("active_date")
        public String activeDate;
        @SerializedName("is_online")
        public boolean isOnline;
        @SerializedName("last_login")
        public String lastLogin;
        @SerializedName("last_login_ip")
        public String lastLoginIp;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("last_reset")
        public String lastReset;
        @SerializedName("online_count")
        public String onlineCount;
        public String mac;
        @SerializedName("mcu_mod")
        public String mcuMod;
        @SerializedName("mcu_version")
        public int mcuVersion;
        @SerializedName("firmware_version")
        public int firmwareVersion;
        @SerializedName("firmware_mod")
        public String firmwareMod;
        public int id;
        public String name;
        public String[] tags;
        @SerializedName("product_id")
        public String productId;
    }

    /**
     * Body for putProductDevice, carrying only name and sn. Unless the Gson instance is set to
     * serialize nulls, a field left null is omitted from the JSON.
     */
    class DeviceRequest {
        public String name;
        public String sn;
    }

    /**
     * Reply of getProductDeviceGeography. It holds the same location fields as
     * DeviceGeographyRequest plus device_id and update_time.
     */
    class DeviceGeographyResponse {
        public String country;
        public String province;
        public String city;
        public String district;
        public double lon;
        public double lat;
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("update_time")
        public String updateTime;
    }

    /**
     * Reply of postUserQRCodeSubscribe. custom_property is a String-to-String map, so a JSON
     * number there is read as its text.
     */
    class QRCodeSubscribeResponse {
        public int id;
        public String mac;
        public String sn;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("custom_property")
        public Map<String, String> customProperty;
    }

    /**
     * Body for postUserQRCodeSubscribe. The whole scanned content travels as one string under key
     * qrcode.
     */
    class QRCodeSubscribeRequest {
        @SerializedName("qrcode")
        public String qrCode;
    }

    class SnSubscribeResponse {
        public String mac;
        public String sn;
        public String pid;
        public int id;
    }

    /**
     * Body for postUserSnSubscribe: a serial number plus the product id it belongs to.
     */
    class SnSubscribeRequest {
        public String sn;
        @SerializedName("product_id")
        public String productId;
    }

    /**
     * Element of the paged reply from postProductDeviceAlertLogs. notify_type is read into an
     * XLinkRestfulEnum.MessageType constant and is_push into a primitive boolean.
     */
    class AlertLog {
        public String id;
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("product_id")
        public String productId;
        public String content;
        public String tag;
        @SerializedName("create_date")
        public String createDate;
        @SerializedName("notify_type")
        public XLinkRestfulEnum.MessageType notifyType;
        @SerializedName("is_push")
        public boolean isPush;
    }

    /**
     * Nested under ui_visible in DataPointsResponse, with separate flags for control and state.
     */
    class UiVisible {
        public boolean control;
        public boolean state;
    }

    /**
     * One data point definition returned in the list from getProductDataPoints.
     */
    class DataPointsResponse {
        public XLinkRestfulEnum.DataPointType type;
        @SerializedName("is_collect")
        public boolean isCollect;
        public String expression;
        /**
         * index is a short, narrower than the int used for device ids.
         */
        public short index;
        public String name;
        public String description;
        @SerializedName("is_write")
        public boolean isWrite;
        @SerializedName("is_read")
        public boolean isRead;
        @SerializedName("is_system")
        public boolean isSystem;
        public String id;
        public String symbol;
        @SerializedName("default_value")
        public String defaultValue;
        @SerializedName("field_name")
        public String fieldName;
        /**
         * min and max are longs, while default_value is kept as a String.
         */
        public long min;
        public long max;
        public XLinkRestfulEnum.DataPointSource source;
        @SerializedName("ui_visible")
        public UiVisible uiVisible;
    }

    /**
     * Reply of postProductDeviceSnapshot: one page of snapshots plus the int count.
     */
    class DeviceSnapshotResponse {
        public List<Snapshot> list;
        public int count;
        public static class Snapshot {
            @SerializedName("cm_id")
            public String cmId;
            public String ip;
            @SerializedName("last_online")
            public String lastOnline;
            @SerializedName("last_offline")
            public String lastOffline;
            @SerializedName("last_update")
            public String lastUpdate;
            public boolean online;
            @SerializedName("_id")
            public String id;
            @SerializedName("snapshot_date")
            public String snapshotDate;
            public Map<String, String> dataPoints;
            @SerializedName("device_id")
            public int deviceId;
            @SerializedName("rule_id")
            public int ruleId;
        }
    }

    /**
     * Body for postProductDeviceSnapshot. offset and limit page through results, date bounds the
     * range and sort_by_date sets the order.
     */
    class DeviceSnapshotRequest {
        public static class QueryDate {
            /**
             * QueryDate has only this constructor, so code creating one must supply both begin and
             * end.
             */
            public QueryDate(long begin, long end) {
                this.begin = begin;
                this.end = end;
            }
            public long begin;
            public long end;
        }
        @SerializedName("sort_by_date")
        public XLinkRestfulEnum.Sort sortByDate;
        /**
         * offset and limit are primitive ints and are always sent, so an unset limit goes out as
         * 0.
         */
        public int offset;
        public int limit;
        @SerializedName("rule_id")
        public String ruleId;
        public QueryDate date;
    }

    /**
     * Reply of getProductVDevice with connection state, timestamps and dataPoints. online_count is
     * a long here but a String in DeviceResponse.
     */
    class ProductVDeviceResponse {
        @SerializedName("cm_id")
        public String cmId;
        public boolean online;
        public String ip;
        @SerializedName("last_login")
        public String lastLogin;
        @SerializedName("last_logout")
        public String lastLogout;
        @SerializedName("last_update")
        public String lastUpdate;
        @SerializedName("online_count")
        public long onlineCount;
        @SerializedName("device_id")
        public int deviceId;
        public Map<String, String> dataPoints;
    }

    /**
     * Body for postUpgradeDevice. It has the same fields and keys as DeviceNewestVersionRequest,
     * so a version lookup and the upgrade describe the device the same way.
     */
    class UpgradeDeviceRequest {
        public String type;
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("product_id")
        public String productId;
        /**
         * identify is a primitive int with no initializer, so 0 is sent unless it is set.
         */
        public int identify;
    }

    /**
     * Reply of postUpgradeDeviceNewestVersion. newest and current are Strings, unlike the int
     * firmware_version in DeviceResponse.
     */
    class DeviceNewestVersionResponse {
        public String newest;
        public String current;
        public String description;
    }

    /**
     * Body for postUpgradeDeviceNewestVersion. Its primitive fields device_id and identify are
     * sent as 0 when left unset.
     */
    class DeviceNewestVersionRequest {
        public String type;
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("product_id")
        public String productId;
        public int identify;
    }

    /**
     * Entry of the share lists from getShareDeviceList and postShareDeviceList. Its invite_code is
     * the value that the accept, deny, cancel and delete calls take.
     */
    class ShareDeviceItem {
        public String id;
        @SerializedName("from_name")
        public String fromName;
        @SerializedName("from_id")
        public int fromId;
        @SerializedName("to_name")
        public String toName;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("from_user")
        public String fromUser;
        public String extend;
        public XLinkRestfulEnum.ShareStatus state;
        @SerializedName("invite_code")
        public String inviteCode;
        /**
         * The initializer runs through the implicit no-arg constructor, so RW remains only when
         * the JSON has no authority key; an explicit JSON null replaces it with null.
         */
        public XLinkRestfulEnum.DeviceAuthority authority = XLinkRestfulEnum.DeviceAuthority.RW;
        @SerializedName("gen_date")
        public String genDate;
        @SerializedName("accept_date")
        public String acceptDate;
        @SerializedName("expire_date")
        public String expireDate;
        @SerializedName("cancel_date")
        public String cancelDate;
        @SerializedName("share_mode")
        public XLinkRestfulEnum.ShareMode shareMode;
        @SerializedName("device_name")
        public String deviceName;
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("to_user")
        public String toUser;
        /**
         * visible is an int, not a boolean like the other flags in these classes.
         */
        public int visible;
    }

    /**
     * Body for postShareDenyDeny has no no-arg constructor, so an invite code is always passed in.
     * With the one-argument form, reason stays null.
     */
    class ShareDeviceDenyRequest {
        @SerializedName("invite_code")
        public String inviteCode;
        public String reason;

        public ShareDeviceDenyRequest(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public ShareDeviceDenyRequest(String inviteCode, String reason) {
            this.inviteCode = inviteCode;
            this.reason = reason;
        }
    }
    /**
     * Body for postShareDeviceAccept, carrying only the invite code.
     */
    class ShareDeviceAcceptRequest {
        @SerializedName("invite_code")
        public String inviteCode;

        public ShareDeviceAcceptRequest(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }

    /**
     * Body for postShareDeviceCancel, with the same single-field shape as the accept request.
     */
    class ShareDeviceCancelRequest {
        @SerializedName("invite_code")
        public String inviteCode;

        public ShareDeviceCancelRequest(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }


    /**
     * Reply of postShareDevice. The invite code returned here is the one that the accept, deny,
     * cancel and delete calls pass back.
     */
    class ShareDeviceResponse {
        @SerializedName("invite_code")
        public String inviteCode;
    }

    /**
     * Body for postShareDevice. It offers user, user_id and open_id for naming the recipient,
     * along with mode, expire, authority and extend.
     */
    class ShareDeviceRequest {
        public String user;
        public XLinkRestfulEnum.ShareMode mode;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("open_id")
        public String openId;
        public String extend;
        /**
         * Defaults to 2 * 60 * 60 = 7200. As a primitive int it is always sent.
         */
        public int expire = 2 * 60 * 60;
        public XLinkRestfulEnum.DeviceAuthority authority = XLinkRestfulEnum.DeviceAuthority.RW;
        /**
         * The Java name openIdSource differs from the JSON key source.
         */
        @SerializedName("source")
        public XLinkRestfulEnum.UserSource openIdSource;
    }



    /**
     * Reply of getDeviceSubscribeUsers: the subscribed users, each with a role, plus an int count.
     */
    class DeviceSubscribeUsersResponse {
        public static class UserBean {
            @SerializedName("user_id")
            public int userId;
            @SerializedName("from_id")
            public int fromId;
            public String nickname;
            public XLinkRestfulEnum.DeviceSubscribeRole role;
        }
        public List<UserBean> list;
        public int count;
    }

    /**
     * Body for postUserUnSubscribe. The user id goes in the path and the device id in this body.
     */
    class UnSubscribeRequest {
        @SerializedName("device_id")
        public int deviceId;
    }

    /**
     * Reply of getUserSubscribeDevices, with a version number next to the list. Device is also the
     * element type returned by getUserSubscribedDeviceByGatewayId.
     */
    class SubscribeDevicesResponse {
        public int version;
        public List<Device> list;

        /**
         * Here the version fields are Strings and access_key is an int, the reverse of the types
         * used in DeviceResponse and RegisterDeviceResponse for the same keys.
         */
        public static class Device {
            public int id;
            public String mac;
            public String sn;
            public String name;
            @SerializedName("access_key")
            public int accessKey;
            @SerializedName("is_active")
            public boolean isActive;
            @SerializedName("active_code")
            public String activeCode;
            @SerializedName("subscribe_date")
            public String subscribeDate;
            @SerializedName("active_date")
            public String activeDate;
            public XLinkRestfulEnum.SubscribeSource source;
            @SerializedName("is_gateway_device")
            public boolean isGatewayDevice;
            @SerializedName("gateway_id")
            public int gatewayId;
            @SerializedName("has_pairing")
            public boolean hasPairing;
            @SerializedName("pairing_id")
            public String pairingId;
            @SerializedName("pairing_key")
            public String pairingKey;
            @SerializedName("product_id")
            public String productId;
            public String subcode;
            @SerializedName("is_online")
            public boolean isOnline;
            @SerializedName("mcu_version")
            public String mcuVersion;
            @SerializedName("mcu_mod")
            public String mcuMod;
            @SerializedName("firmware_version")
            public String firmwareVersion;
            @SerializedName("firmware_mod")
            public String firmwareMod;
            @SerializedName("last_login")
            public String lastLogin;
            public XLinkRestfulEnum.DeviceSubscribeRole role;
            @SerializedName("soft_init_date")
            public String softInitDate;
            @SerializedName("authorize_code")
            public String authorizeCode;
            /**
             * Follows the same default rule as ShareDeviceItem.authority: RW only when the key is
             * absent.
             */
            public XLinkRestfulEnum.DeviceAuthority authority = XLinkRestfulEnum.DeviceAuthority.RW;
        }
    }

    /**
     * Reply of postUserRegisterDevice. Its int device_id matches the type of the device id path
     * parameters used elsewhere in this interface.
     */
    class RegisterDeviceResponse {
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("access_key")
        public String accessKey;
        @SerializedName("firmware_version")
        public int firmwareVersion;
        @SerializedName("firmware_mod")
        public String firmwareMod;

        @SerializedName("mcu_version")
        public int mcuVersion;
        @SerializedName("mcu_mod")
        public String mcuMod;
        public String name;
        @SerializedName("product_id")
        public String productId;
        public String mac;
    }

    /**
     * Body for postUserRegisterDevice; it mirrors RegisterDeviceResponse without device_id. The
     * version fields are primitive ints, so 0 is sent when they are left unset.
     */
    class RegisterDeviceRequest {
        public String mac;
        @SerializedName("product_id")
        public String productId;
        public String name;
        @SerializedName("access_key")
        public String accessKey;

        @SerializedName("firmware_version")
        public int firmwareVersion;
        @SerializedName("firmware_mod")
        public String firmwareMod;
        @SerializedName("mcu_version")
        public int mcuVersion;
        @SerializedName("mcu_mod")
        public String mcuMod;
    }

}
