/*
 * Declares Retrofit endpoints for managing a home, with the Gson request and response types they
 * use. They cover transferring admin rights, inviting and removing members, and setting members'
 * device authority. They also create and edit rooms and the devices in them, read home and room
 * details, and handle home event messages. Paths under /v3/realty-master-data and /v2 are mixed,
 * and each starts with a slash, which Retrofit resolves from the host root, dropping any path in
 * the base URL. Most calls that change data are typed Call<String>, while the member invite reply
 * is wrapped in XGRestfulResponse.
 */
package cn.aldevia.home.sdk.restful.api;

import cn.aldevia.home.sdk.module.home.model.XGHome;
import cn.aldevia.home.sdk.module.home.model.XGRoom;
import cn.aldevia.home.sdk.module.home.model.XGRoomBackground;
import cn.aldevia.home.sdk.module.home.model.response.HomeSubDeviceResponse;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.home.sdk.restful.XGRestfulResponse;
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

public interface HomeApi {

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/admin_switch")
    Call<String> homeAdminSwitch(@Path("home_id") String homeId, @Body HomeAdminSwitchRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v2/home/user/symbol/remark")
    Call<String> updateHomeUserRemark(@Body UpdateHomeUserRemarkRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/user_invite")
    Call<XGRestfulResponse<InviteResponse>> inviteHomeMember(@Path("home_id") String homeId, @Body InviteHomeMemberRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v3/realty-master-data/homes/{home_id}/user_accept")
    Call<String> acceptHomeInvite(@Path("home_id") String homeId, @Body cn.aldevia.restful.api.app.HomeApi.UserAcceptRequest body);

    @Headers("Content-Type: application/json")
    @PUT("/v2/homes/{home_id}/device_authority")
    Call<String> updateDeviceAuthority(@Path("home_id") String homeId, @Body UpdateDeviceAuthorityRequest body);

    @Headers("Content-Type: application/json")
    @PUT("/v2/homes/{home_id}/device_authority_delete")
    Call<String> deleteDeviceAuthority(@Path("home_id") String homeId, @Body DeleteDeviceAuthorityRequest body);

    @Headers("Content-Type: application/json")
    @PUT("/v2/home/{home_id}/room/{room_id}/devices/operations")
    Call<String> updateRoomDevices(@Path("home_id") String homeId, @Path("room_id") String roomId, @Body UpdateRoomDevicesRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v2/home/{home_id}/room/{room_id}/device_add")
    Call<String> addDeviceToRoom(@Path("home_id") String homeId, @Path("room_id") String roomId, @Body RoomDeviceRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v2/home/{home_id}/room/{room_id}/device_remove")
    Call<String> removeRoomDevice(@Path("home_id") String homeId, @Path("room_id") String roomId, @Body RoomDeviceRequest body);

    @Headers("Content-Type: application/json")
    @POST("/v2/home/{home_id}/room")
    Call<RoomResponse> createRoom(@Path("home_id") String homeId, @Body RoomRequest body);

    /**
     * Shares RoomRequest and RoomResponse with createRoom, and only the room_id in the path sets
     * an update apart from a creation.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2/home/{home_id}/room/{room_id}")
    Call<RoomResponse> updateRoom(@Path("home_id") String homeId, @Path("room_id") String roomId, @Body RoomRequest body);

    @Headers("Content-Type: application/json")
    @DELETE("/v2/home/{home_id}/room/{room_id}")
    Call<String> deleteRoom(@Path("home_id") String homeId, @Path("room_id") String roomId);

    @Headers("Content-Type: application/json")
    @GET("/v2/home/{home_id}")
    Call<XGHome> getHomeInfo(@Path("home_id") String homeId);

    @Headers("Content-Type: application/json")
    @GET("/v2/home/room/backgrounds")
    Call<List<XGRoomBackground>> getRoomBackgroundList();

    @Headers("Content-Type: application/json")
    @GET("/v2/home/{home_id}/room/{room_id}")
    Call<XGRoom> getRoomInfo(@Path("home_id") String homeId, @Path("room_id") String roomId);

    @Headers("Content-Type: application/json")
    @DELETE("/v3/realty-master-data/homes/{home_id}/user/{user_id}")
    Call<String> removeHomeMember(@Path("home_id") String homeId, @Path("user_id") int userId);

    @Headers("Content-Type: application/json")
    @POST("/v2/homes/event_message/count")
    Call<HomeEventMessageCountResponse> getHomeEventMessageCount(@Body HomeEventMessageCountRequest body);

    /**
     * Shares its path with setHomeEventMessageRead, and the HTTP method alone decides whether
     * messages are fetched (POST here) or marked read (PUT there).
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/homes/event_messages")
    Call<HomeEventMessageListResponse> getHomeEventMessageList(@Body CommonQuery.Request body);

    @Headers("Content-Type: application/json")
    @PUT("/v2/homes/event_messages")
    Call<String> setHomeEventMessageRead(@Body SetHomeEventMessageReadRequest body);

    @Headers("Content-Type: application/json")
    @DELETE("/v2/homes/event_messages/{id}")
    Call<String> deleteHomeEventMessage(@Path("id") String id);

    @Headers("Content-Type: application/json")
    @GET("/v2/home/{home_id}/gateway/{gateway_id}/devices")
    Call<CommonQuery.Response<HomeSubDeviceResponse>> getHomeSubDeviceByGateway(@Path("home_id") String homeId, @Path("gateway_id") String gatewayId);


    class HomeAdminSwitchRequest {
        @SerializedName("user_id")
        public int userId;
        public String account;
        @SerializedName("open_id")
        public String openId;
    }

    class UpdateHomeUserRemarkRequest {
        @SerializedName("home_id")
        public String homeId;
        @SerializedName("user_id")
        public int userId;
        public String remark;
    }

    class InviteHomeMemberRequest {
        public String account;
        @SerializedName("device_list")
        public List<Device> deviceAuthorityList;
        @SerializedName("is_control_all_device")
        public boolean isControlAllDevice;
        @SerializedName("role")
        public XLinkRestfulEnum.HomeUserType role;
        @SerializedName("mode")
        public XLinkRestfulEnum.InvitationType mode;
        @SerializedName("expire_time")
        public String expireTime;
        /**
         * 设备访问权限
         */
        public XLinkRestfulEnum.DeviceAuthority authority;

        /**
         * 邀请人的房屋上的角色
         */
        @SerializedName("house_role")
        public XGRestfulEnum.HouseUserType houseRole;

        /**
         * Has the same shape as UpdateDeviceAuthorityRequest.Device but is a separate type, so a
         * list built for one request cannot be passed to the other.
         */
        public static class Device {
            @SerializedName("device_id")
            public int deviceId;
            public XLinkRestfulEnum.DeviceAuthority authority;
        }
    }

    class InviteResponse {
        @SerializedName("invite_id")
        public String inviteId;
    }

    class HandleHomeInviteRequest {
        @SerializedName("invite_id")
        public String inviteId;
    }

    class UpdateDeviceAuthorityRequest {
        @SerializedName("user_id")
        public int userId;
        @SerializedName("is_control_all_device")
        public boolean isControlAllDevice;
        @SerializedName("device_list")
        public List<Device> deviceAuthorityList;
        public static class Device {
            @SerializedName("device_id")
            public int deviceId;
            public XLinkRestfulEnum.DeviceAuthority authority;
        }
    }

    class DeleteDeviceAuthorityRequest {
        /**
         * Device ids go as strings under device_id_list, unlike the int ids in the room and
         * authority requests.
         */
        @SerializedName("device_id_list")
        public List<String> deviceIds;
    }

    class UpdateRoomDevicesRequest {
        @SerializedName("device_ids")
        public List<Integer> deviceIds;
        public XGRestfulEnum.RoomDeviceOperation opt;
    }

    class RoomDeviceRequest {
        @SerializedName("device_id")
        public int deviceId;
    }

    class RoomRequest {
        public String name;
        @SerializedName("background_url")
        public String backgroundUrl;
    }

    class RoomResponse {
        public String id;
        public String name;
        @SerializedName("background_url")
        public String backgroundUrl;
    }

    class HomeEventMessageCountRequest {
        /**
         * Sent under the key query as a map of CommonQuery.Query values, not as a full
         * CommonQuery.Request like the one the list call takes.
         */
        public Map<String, CommonQuery.Query> query;
    }

    class HomeEventMessageCountResponse {
        public int count;
    }

    class HomeEventMessageListResponse {
        /**
         * count is a long here but an int in HomeEventMessageCountResponse.
         */
        public long count;
        public List<HomeEventMessage> list;
    }

    class HomeEventMessage {
        /**
         * 消息ID
         */
        public String id;
        /**
         * 房屋ID
         */
        @SerializedName("home_id")
        public String homeId;
        /**
         * 消息标题
         */
        public String title;
        /**
         * 消息内容
         */
        public String content;
        /**
         * 消息类型
         */
        public int type;
        /**
         * 消息时间
         */
        @SerializedName("create_time")
        public String createTime;
        /**
         * 消息是否是已读状态
         */
        @SerializedName("read")
        public boolean isRead;
    }

    class SetHomeEventMessageReadRequest {
        /**
         * A boxed Boolean, so it can be left null and, with Gson's default of skipping nulls, left
         * out of the body, while read_ids names particular messages to mark.
         */
        @SerializedName("read_all")
        public Boolean isReadAll;
        @SerializedName("read_ids")
        public List<String> messageIds;
    }
}
