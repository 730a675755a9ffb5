/*
 * Retrofit description of the HTTP endpoints under /v2/service/store_service. Each method returns
 * an unexecuted Call wrapping XLinkCloudResult<T>, so nothing is sent until the caller executes
 * it. XLinkBaseCloudAPI.makeRequest is one place that does this, checking the HTTP status, a
 * missing body and the cloud status. UserServiceApiManager obtains the implementation of this
 * interface through its Retrofit-backed base. Each method declares a JSON Content-Type header.
 * Request beans are serialized by whatever converter the shared Retrofit instance was built with.
 */
package com.aldevia.smartcloud.cloud.user;

import com.aldevia.smartcloud.cloud.XLinkCloudResult;
import com.aldevia.smartcloud.cloud.request.DeviceMessageCenterReq;
import com.aldevia.smartcloud.cloud.request.DeviceMessageDetailQuery;
import com.aldevia.smartcloud.cloud.request.MarkUserNoticeMsgRsp;
import com.aldevia.smartcloud.cloud.request.OperateMessageCenterReq;
import com.aldevia.smartcloud.cloud.request.QueryUserNoticeQuery;
import com.aldevia.smartcloud.cloud.request.SceneMessageCenterQuery;
import com.aldevia.smartcloud.cloud.request.SubscribeUserReq;
import com.aldevia.smartcloud.cloud.request.UserAuthInfoReq;
import com.aldevia.smartcloud.cloud.response.DeviceMessageCenterRsp;
import com.aldevia.smartcloud.cloud.response.DeviceMessageDetailRsp;
import com.aldevia.smartcloud.cloud.response.JDUserAvatarBean;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoRsp;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoTypeBean;
import com.aldevia.smartcloud.cloud.response.OperateDeviceReq;
import com.aldevia.smartcloud.cloud.response.QueryUserNoticeMsgRsp;
import com.aldevia.smartcloud.cloud.response.SceneMessageCenterRsp;
import com.aldevia.smartcloud.cloud.response.UserAuthInfoRsp;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface XLinkUserService {
    /**
     * Takes no arguments, so the request carries no user identifiers of its own.
     */
    @GET("/v2/service/store_service/app/cache/get")
    @Headers("Content-Type: application/json")
    Call<XLinkCloudResult<UserAuthInfoRsp>> getUserAuthInfo();

    /**
     * Result data is typed Object, so callers of this and the other write endpoints get no typed
     * payload back.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/app/cache/set")
    Call<XLinkCloudResult<Object>> saveUserAuthInfo(@Body UserAuthInfoReq req);

    /**
     * The token comes back as the plain String data value rather than inside a bean.
     */
    @GET("/v2/service/store_service/app/single_sign")
    @Headers("Content-Type: application/json")
    Call<XLinkCloudResult<String>> refreshSingleToken();

    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/device/subscribe_user")
    Call<XLinkCloudResult<Object>> subscribeUser(@Body SubscribeUserReq req);

    /**
     * The body is a bare JSON array of id strings, not a wrapping object.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/app/user_info/get")
    Call<XLinkCloudResult<List<JDUserAvatarBean>>> requestJDUserAvatar(@Body List<String> req);

    /**
     * The scene list and the device list use different paging beans, so their request shapes can
     * differ.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/msg_push/app/scene_msg/page")
    Call<XLinkCloudResult<SceneMessageCenterRsp>> getSceneMessageCenter(@Body SceneMessageCenterQuery req);

    /**
     * The /group suffix separates this grouped listing from the per-device page endpoint below.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/msg_push/app/device_msg/page/group")
    Call<XLinkCloudResult<DeviceMessageCenterRsp>> getDeviceMessageCenter(@Body DeviceMessageCenterReq req);

    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/msg_push/app/device_msg/page")
    Call<XLinkCloudResult<DeviceMessageDetailRsp>> getDeviceMessageDetail(@Body DeviceMessageDetailQuery req);

    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/msg_push/app/msg_center")
    Call<XLinkCloudResult<HashMap<MessageCenterInfoTypeBean,MessageCenterInfoRsp>>> getMessageCenterInfo();

    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/msg_push/app/read_clear/mark")
    Call<XLinkCloudResult<Object>> operateMessageCenter(@Body OperateMessageCenterReq req);

    /**
     * {type} is filled from the type argument. Retrofit URL-encodes it by default, so a '/' inside
     * it cannot add path segments.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/msg_push/{type}/page")
    Call<XLinkCloudResult<QueryUserNoticeMsgRsp>> queryUserNoticeMsg(@Path("type") String type, @Body QueryUserNoticeQuery req);

    /**
     * Posts to the bind endpoint; which operation to perform travels inside the request bean.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/device/bind")
    Call<XLinkCloudResult<Object>> operateDevice(@Body OperateDeviceReq req);

    @Headers("Content-Type: application/json")
    @POST("/v2/service/store_service/msg_push/read/mark")
    Call<XLinkCloudResult<Object>> markUserNoticeMsg(@Body MarkUserNoticeMsgRsp req);
}
