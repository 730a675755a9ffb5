/*
 * Declares the Retrofit endpoints for homes: creating, renaming and deleting a home, its custom
 * properties, its bound devices and per-user device permissions, member invitations, and the home
 * inbox. Each method only builds a Call, and nothing is sent until the caller executes or enqueues
 * it. The nested classes are Gson models, and their @SerializedName keys must match the server's
 * snake_case JSON exactly. Every path starts with a slash, so Retrofit resolves it against the
 * host of the base URL and drops any path the base URL carries. Methods returning Call<String> map
 * no structured body.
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
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Homes are addressed by a String home_id, while user and device ids are ints that Retrofit writes
 * into the path or query as their decimal text, so device 42 becomes the segment "device/42".
 */
public interface HomeApi {
    // 查询家庭
    @Headers({"Content-Type: application/json"})
    @GET("/v2/homes")
    Call<HomesResponse> getHomes(
            @QueryMap Map<String, Object> options
    );

    /**
     * Result of getHomes. Its QueryMap turns each map entry into one query parameter, and Retrofit
     * rejects a null key or value with an IllegalArgumentException. Callers must leave absent
     * filters out of the map instead of mapping them to null.
     */
    class HomesResponse {
        public int count;
        public List<Home> list;

        /**
         * Timestamps stay as the server's raw strings, and nothing here parses dates, so callers
         * must format or compare them themselves.
         */
        public static class Home {
            public String id;
            public String name;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("update_time")
            public String updateTime;
            /**
             * When the key is missing from the JSON, Gson leaves this int at 0, so 0 cannot be
             * told apart from an absent creator.
             */
            public int creator;
            public String version;
            public XLinkRestfulEnum.HomeType type;
            @SerializedName("user_list")
            public List<User> userList;

            public static class User {
                public String phone;
                /**
                 * The Java field name differs from the JSON key, and Gson matches only the
                 * annotation string. Renaming the field keeps the mapping, but editing the string
                 * breaks it.
                 */
                @SerializedName("nickname")
                public String nicketName;
                public String avatar;
                @SerializedName("user_id")
                public int userId;
                public XLinkRestfulEnum.HomeUserType role;
            }
        }
    }

    // 新增家庭
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home")
    Call<HomeResponse> postHome(
            @Body HomeRequest request
    );

    /**
     * Shared by postHome and putHome, so a field added here is sent by both the create and the
     * edit request.
     */
    class HomeRequest {
        public String name;
    }

    /**
     * Result of postHome. Unlike HomesResponse.Home it has no type or update_time, and its User
     * carries expire_time instead of profile fields, so the two models cannot stand in for each
     * other.
     */
    class HomeResponse {
        public String id;
        public String name;
        @SerializedName("create_time")
        public String createTime;
        public int creator;
        public String version;
        @SerializedName("user_list")
        public List<User> userList;

        /**
         * Gson picks the nested class by the declared field type, so HomeResponse.User and
         * HomesResponse.Home.User stay separate even though they share a simple name.
         */
        public static class User {
            @SerializedName("user_id")
            public int userId;
            public XLinkRestfulEnum.HomeUserType role;
            @SerializedName("expire_time")
            public String expireTime;
        }
    }

    // 修改家庭
    @Headers({"Content-Type: application/json"})
    @PUT("/v2/home/{home_id}")
    Call<String> putHome(
            @Path("home_id") String homeId,
            @Body HomeRequest request
    );

    // 删除家庭
    @Headers({"Content-Type: application/json"})
    @DELETE("/v2/home/{home_id}")
    Call<String> deleteHome(
            @Path("home_id") String homeId
    );


    /**
     * getHomeProperty and postHomeProperty use this as a raw type, so T is erased and Gson reads
     * value as Object. With Gson's default settings a JSON number comes back as Double, an object
     * as a map and an array as a list, and callers needing a typed value must convert it.
     */
    static class HomeProperty<T> {
        public String name;
        public T value;
    }

    // 查询家庭的自定义字段
    @Headers({"Content-Type: application/json"})
    @GET("/v2/home/{home_id}/property")
    Call<Map<String, HomeProperty>> getHomeProperty(
            @Path("home_id") String homeId
    );
    
    // 保存家庭的自定义字段
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/property")
    Call<String> postHomeProperty(
            @Path("home_id") String homeId,
            @Body Map<String, HomeProperty> properties
    );

    // 查询家设备列表
    @Headers({"Content-Type: application/json"})
    @GET("/v2/home/{home_id}/devices")
    Call<HomeDevicesResponse> getHomeDevices(
            @Path("home_id") String homeId
    );

    /**
     * Result of getHomeDevices: count plus one Device per list element.
     */
    class HomeDevicesResponse {
        public int count;
        public List<Device> list;

        public static class Device {
            public int id;
            public XLinkRestfulEnum.DeviceSubscribeRole role;
            public String name;
            /**
             * Read as an int, so a missing key leaves 0.
             */
            @SerializedName("access_key")
            public int accessKey;
            @SerializedName("mcu_mod")
            public String mcuMod;
            /**
             * The mod fields are strings, but the versions are plain integers, so comparing two
             * versions is a numeric comparison.
             */
            @SerializedName("mcu_version")
            public int mcuVersion;
            @SerializedName("product_id")
            public String productId;
            @SerializedName("firmware_mod")
            public String firmwareMod;
            @SerializedName("firmware_version")
            public int firmwareVersion;
            public String mac;
            /**
             * Gson matches by the annotation, so the "is" prefix on the Java name has no effect on
             * the JSON key. A missing key leaves false.
             */
            @SerializedName("is_active")
            public boolean isActive;
            @SerializedName("is_online")
            public boolean isOnline;
            @SerializedName("last_login")
            public String lastLogin;
            @SerializedName("active_date")
            public String activeDate;
            public XLinkRestfulEnum.DeviceAuthority authority;
            public XLinkRestfulEnum.SubscribeSource source;
        }
    }

    // 绑定设备
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/device_add")
    Call<String> postHomeDeviceAdd(
            @Path("home_id") String homeId,
            @Body DeviceAddRequest request
    );

    /**
     * deviceId is a primitive, so an unset request still sends device_id as 0. Set it before
     * calling postHomeDeviceAdd.
     */
    class DeviceAddRequest {
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("sub_role")
        public XLinkRestfulEnum.DeviceSubscribeRole subRole;
        public XLinkRestfulEnum.DeviceAuthority authority;
    }

    // 解绑设备
    @Headers({"Content-Type: application/json"})
    @DELETE("/v2/home/{home_id}/device/{device_id}")
    Call<String> deleteHomeDevice(
            @Path("home_id") String homeId,
            @Path("device_id") int deviceId
    );

    // 查询设备权限
    @Headers({"Content-Type: application/json"})
    @GET("/v2/homes/{home_id}/device_authority")
    Call<List<DeviceAuthorityResponse>> getHomesDeviceAuthority(
            @Path("home_id") String homeId
    );

    /**
     * Same endpoint as the overload above, plus a user_id query parameter. The one-argument form
     * sends no user_id parameter at all.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/v2/homes/{home_id}/device_authority")
    Call<List<DeviceAuthorityResponse>> getHomesDeviceAuthority(
            @Path("home_id") String homeId,
            @Query("user_id") int userId
    );

    /**
     * One element per user in the list returned by either getHomesDeviceAuthority overload. Each
     * element pairs that user's home role with a sub_role and authority for every device listed.
     */
    class DeviceAuthorityResponse {
        @SerializedName("user_id")
        public int userId;
        public XLinkRestfulEnum.HomeUserType role;
        @SerializedName("device_list")
        public List<Device> deviceList;

        public static class Device {
            @SerializedName("device_id")
            public int deviceId;
            @SerializedName("sub_role")
            public XLinkRestfulEnum.DeviceSubscribeRole subRole;
            public XLinkRestfulEnum.DeviceAuthority authority;
        }
    }

    // 设置设备权限
    @Headers({"Content-Type: application/json"})
    @PUT("/v2/home/{home_id}/device_permission")
    Call<String> putHomeDevicePermission(
            @Path("home_id") String homeId,
            @Body DevicePermissionRequest request
    );

    /**
     * Sets the authority of one device for one user per call. Both ids are primitives, so leaving
     * either unset sends 0.
     */
    class DevicePermissionRequest {
        @SerializedName("device_id")
        public int deviceId;
        @SerializedName("user_id")
        public int userId;
        public XLinkRestfulEnum.DeviceAuthority authority;
    }

    // 编辑家庭成员
    @Headers({"Content-Type: application/json"})
    @PUT("/v2/home/{home_id}/user/{user_id}")
    Call<String> putHomeUser(
            @Path("home_id") String homeId,
            @Path("user_id") int userId,
            @Body HomeUserRequest request
    );

    /**
     * Body of putHomeUser. The member is chosen by the user_id path segment, so only the role and
     * the expiry go in the body, and expireTime passes through unchanged as a string.
     */
    class HomeUserRequest {
        public XLinkRestfulEnum.HomeUserType role;
        @SerializedName("expire_time")
        public String expireTime;
    }

    // 退出家庭
    @Headers({"Content-Type: application/json"})
    @DELETE("/v2/home/{home_id}/user/{user_id}")
    Call<String> deleteHomeUser(
            @Path("home_id") String homeId,
            @Path("user_id") int userId
    );


    // 邀请好友加入家庭
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/user_invite")
    Call<UserInviteResponse> postHomeUserInvite(
            @Path("home_id") String homeId,
            @Body UserInviteRequest request
    );

    /**
     * Body of postHomeUserInvite. The response's invite_id uses the same key that
     * UserAcceptRequest, UserDenyRequest and InviteCancelRequest send.
     */
    class UserInviteRequest {
        public XLinkRestfulEnum.InvitationType mode;
        public String account;
        public XLinkRestfulEnum.HomeUserType role;
        public XLinkRestfulEnum.DeviceAuthority authority;
        @SerializedName("expire_time")
        public String expireTime;
    }

    class UserInviteResponse {
        @SerializedName("invite_id")
        public String inviteId;
    }

    // 接受加入家庭的邀请
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/user_accept")
    Call<String> postHomeUserAccept(
            @Path("home_id") String homeId,
            @Body UserAcceptRequest request
    );

    class UserAcceptRequest {
        @SerializedName("invite_id")
        public String inviteId;
    }

    // 拒绝加入家庭的邀请
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/user_deny")
    Call<String> postHomeUserDeny(
            @Path("home_id") String homeId,
            @Body UserDenyRequest request
    );

    /**
     * Like UserAcceptRequest, but with an added free-text reason that is sent as given.
     */
    class UserDenyRequest {
        @SerializedName("invite_id")
        public String inviteId;
        public String reason;
    }

    // 取消邀请
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/invite_cancel")
    Call<String> postHomeInviteCancel(
            @Path("home_id") String homeId,
            @Body InviteCancelRequest request
    );

    class InviteCancelRequest {
        @SerializedName("invite_id")
        public String inviteId;
    }

    // 被邀请用户的邀请列表
    @Headers({"Content-Type: application/json"})
    @GET("/v2/homes/invitee_list")
    Call<InviteeListResponse> getHomeInviteeList(
            @Query("user_id") int userId
    );

    /**
     * Returned for the user_id query of getHomeInviteeList. Its entries carry role, authority and
     * expire_time, which InviterListResponse entries lack. Both keep inviter and invitee as int
     * ids alongside the string invitation id.
     */
    class InviteeListResponse {
        public int count;
        public List<Invitee> list;

        public static class Invitee {
            public String id;
            public int inviter;
            public int invitee;
            @SerializedName("home_id")
            public String homeId;
            @SerializedName("home_name")
            public String homeName;
            @SerializedName("invitee_account")
            public String inviteeAccount;
            public XLinkRestfulEnum.HomeUserType role;
            public XLinkRestfulEnum.DeviceAuthority authority;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("expire_time")
            public String expireTime;
            @SerializedName("end_time")
            public String endTime;
            public XLinkRestfulEnum.InvitationStatus status;
        }
    }

    // 邀请用户的邀请列表
    @Headers({"Content-Type: application/json"})
    @GET("/v2/homes/inviter_list")
    Call<InviterListResponse> getHomeInviterList(
            @Query("user_id") int userId
    );

    /**
     * Returned by getHomeInviterList. It has the same shape as InviteeListResponse without role,
     * authority and expire_time, so the two cannot share one model.
     */
    class InviterListResponse {
        public int count;
        public List<Inviter> list;

        public static class Inviter {
            public String id;
            public int inviter;
            public int invitee;
            @SerializedName("home_id")
            public String homeId;
            @SerializedName("home_name")
            public String homeName;
            @SerializedName("invitee_account")
            public String inviteeAccount;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("end_time")
            public String endTime;
            public XLinkRestfulEnum.InvitationStatus status;
        }
    }

    // 删除邀请记录
    @Headers({"Content-Type: application/json"})
    @HTTP(method = "DELETE", path = "/v2/homes/invitation/delete", hasBody = true)
    Call<String> deleteHomesInvitationDelete(
            @Body InvitationDeleteRequest request
    );

    class InvitationDeleteRequest {
        @SerializedName("id_list")
        public List<String> idList;
    }


    // 添加家庭动态信息
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/inbox/message_add")
    Call<MessageAddResponse> postHomeInboxMessageAdd(
            @Path("home_id") String homeId,
            @Body MessageAddRequest request
    );

    /**
     * Body of postHomeInboxMessageAdd. The home comes from the path, so only type, title and
     * content are sent.
     */
    class MessageAddRequest {
        public XLinkRestfulEnum.InboxMessageType type;
        public String title;
        public String content;
    }

    /**
     * Has the same fields and keys as InboxMessage below but is a separate type, so a change to
     * one must be copied to the other to keep them matching.
     */
    class MessageAddResponse {
        public String id;
        @SerializedName("home_id")
        public String homeId;
        @SerializedName("creator_type")
        public XLinkRestfulEnum.MessageCreatorType creatorType;
        public int creator;
        public String title;
        public String content;
        public XLinkRestfulEnum.InboxMessageType type;
        @SerializedName("create_time")
        public String createTime;
    }


    // 查询家庭动态信息
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/inbox/messages")
    Call<CommonQuery.Response<InboxMessage>> postHomeInboxMessages(
            @Path("home_id") String homeId,
            @Body CommonQuery.Request request
    );

    /**
     * Element type of the CommonQuery.Response returned by postHomeInboxMessages, which sends its
     * query as a POST body rather than as URL parameters.
     */
    class InboxMessage {
        public String id;
        @SerializedName("home_id")
        public String homeId;
        @SerializedName("creator_type")
        public XLinkRestfulEnum.MessageCreatorType creatorType;
        public int creator;
        public String title;
        public String content;
        public XLinkRestfulEnum.InboxMessageType type;
        @SerializedName("create_time")
        public String createTime;
    }


    // 删除家庭动态
    @Headers({"Content-Type: application/json"})
    @DELETE("/v2/home/{home_id}/inbox/message/{message_id}")
    Call<String> deleteHomeInboxMessage(
            @Path("home_id") String homeId,
            @Path("message_id") String messageId
    );

    // 清空家庭动态
    @Headers({"Content-Type: application/json"})
    @DELETE("/v2/home/{home_id}/inbox/all_messages")
    Call<String> deleteHomeInboxAllMessages(
            @Path("home_id") String homeId
    );
}
