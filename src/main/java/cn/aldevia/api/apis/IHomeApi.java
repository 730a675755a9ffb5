/*
 * Declares the Retrofit endpoints for homes: the home record, its members and invitations, device
 * permissions, rooms, gateway sub-devices, inbox and event messages, properties and admin
 * transfer. Each method only builds a Call, and nothing is sent until the caller runs execute or
 * enqueue on it. A Call runs once, so a retry needs clone. Bodies go out as the caller's
 * ready-made strings and replies come back as raw strings, so building JSON and parsing replies
 * are left to callers and to the converter set on the Retrofit instance. Every path starts with a
 * slash, so it resolves against the host of the base URL and drops any path the base URL has.
 */
package cn.aldevia.api.apis;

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

public interface IHomeApi {

    /**
     * The homeId value is URL-encoded into the {home_id} segment. A null homeId makes Retrofit
     * throw IllegalArgumentException when the request is built, instead of sending a request with
     * an empty segment.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/v2/home/{home_id}")
    Call<String> getHomeDetail(@Path("home_id") String homeId);

    /**
     * The body string is sent unchanged, and the Content-Type declared above becomes the media
     * type of that body.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/v2/home/{home_id}")
    Call<String> putHomeModify(@Path("home_id") String homeId, @Body String body);

    @Headers({"Content-Type: application/json"})
    @PUT("/v2/home/{home_id}/device_permission")
    Call<String> putHomeChangeDevicePermission(@Path("home_id") String homeId, @Body String body);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/user_invite")
    Call<String> postHomeMemberInvite(@Path("home_id") String homeId, @Body String body);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/user_accept")
    Call<String> postHomeAcceptInvite(@Path("home_id") String homeId, @Body String body);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/user_deny")
    Call<String> postHomeDenyInvite(@Path("home_id") String homeId, @Body String body);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/invite_cancel")
    Call<String> postHomeCancelInvite(@Path("home_id") String homeId, @Body String body);

    /**
     * Because userId is an int, it is written in decimal form in the path; for example, homeId h1
     * and userId 42 give /v2/home/h1/user/42.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/v2/home/{home_id}/user/{user_id}")
    Call<String> putHomeModifyMember(@Path("home_id") String homeId, @Path("user_id") int userId, @Body String body);

    /**
     * Sends no body, so the member to remove is identified only by the two path segments.
     */
    @Headers({"Content-Type: application/json"})
    @DELETE("/v2/home/{home_id}/user/{user_id}")
    Call<String> deleteHomeMember(@Path("home_id") String homeId, @Path("user_id") int userId);

    @Headers({"Content-Type: application/json"})
    @DELETE("/v2/home/{home_id}")
    Call<String> deleteHome(@Path("home_id") String homeId);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/device_add")
    Call<String> postHomeAddDevice(@Path("home_id") String homeId, @Body String body);

    @Headers({"Content-Type: application/json"})
    @DELETE("/v2/home/{home_id}/device/{device_id}")
    Call<String> deleteHomeDevice(@Path("home_id") String homeId, @Path("device_id") int deviceId);

    /**
     * Takes no home id in the path, so the whole description of the new home travels in the body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home")
    Call<String> postHomeCreateHome(@Body String body);

    @Headers({"Content-Type: application/json"})
    @GET("/v2/home/{home_id}/devices")
    Call<String> getHomeDevices(@Path("home_id") String homeId);

    /**
     * Each map entry becomes one query parameter using the value's string form. A null key or
     * value makes Retrofit throw rather than skip the entry, and an empty map sends plain
     * /v2/homes.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/v2/homes")
    Call<String> getHomes(@QueryMap Map<String, Object> params);

    /**
     * These routes use the plural /v2/homes prefix, unlike the single-home routes above. The int
     * user_id is always added to the query; for example, 7 gives /v2/homes/invitee_list?user_id=7.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/v2/homes/invitee_list")
    Call<String> getHomeInviteeRecords(@Query("user_id") int userId);

    @Headers({"Content-Type: application/json"})
    @GET("/v2/homes/inviter_list")
    Call<String> getHomeInviterRecords(@Query("user_id") int userId);

    @Headers({"Content-Type: application/json"})
    @HTTP(method = "DELETE", path = "/v2/homes/invitation/delete", hasBody = true)
    Call<String> deleteHomeInviteRecords(@Body String body);

    @Headers({"Content-Type: application/json"})
    @GET("/v2/home/{home_id}/property")
    Call<String> getHomeProperties(@Path("home_id") String homeId);

    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/{home_id}/property")
    Call<String> postHomeSetProperty(@Path("home_id") String homeId, @Body String body);

    /**
     * The string passed in is sent as the whole request body, and no home id appears in the path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/v2/home/user/symbol/remark")
    Call<String> postHomeModifyMemberRemark(@Body String id);

    /**
     * Takes no arguments, so every call sends the same GET.
     */
    @GET("/v2/home/room/backgrounds")
    @Headers({"Content-Type: application/json"})
    Call<String> getRoomBackgrounds();

    @GET("/v2/home/{home_id}/room/{room_id}")
    @Headers({"Content-Type: application/json"})
    Call<String> getHomeRoomDetail(@Path("home_id") String homeId, @Path("room_id") String roomId);

    /**
     * Shares its path with the next method. This one sends no user_id query and the next one adds
     * it, so the two requests differ only by that parameter.
     */
    @GET("/v2/homes/{home_id}/device_authority")
    @Headers({"Content-Type: application/json"})
    Call<String> getHomeMembersDeviceAuthority(@Path("home_id") String homeId);

    @GET("/v2/homes/{home_id}/device_authority")
    @Headers({"Content-Type: application/json"})
    Call<String> getHomeSingleMemberDeviceAuthority(@Path("home_id") String homeId, @Query("user_id") int userId);

    /**
     * Sends PUT even though the name starts with post.
     */
    @PUT("/v2/homes/{home_id}/users_device_authority")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeSetMembersDeviceAuthorities(@Path("home_id") String homeId, @Body String body);

    @PUT("/v2/homes/{home_id}/device_authority")
    @Headers({"Content-Type: application/json"})
    Call<String> putHomeModifySingleMemberDeviceAuthorities(@Path("home_id") String homeId, @Body String body);

    @PUT("/v2/homes/{home_id}/device_authority_delete")
    @Headers({"Content-Type: application/json"})
    Call<String> putHomeDeleteSelfDeviceAuthority(@Path("home_id") String homeId, @Body String body);

    @POST("/v2/home/{home_id}/room")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeRoomCreate(@Path("home_id") String homeId, @Body String body);

    @PUT("/v2/home/{home_id}/room/{room_id}")
    @Headers({"Content-Type: application/json"})
    Call<String> putHomeRoomModify(@Path("home_id") String homeId, @Path("room_id") String roomId, @Body String body);

    @DELETE("/v2/home/{home_id}/room/{room_id}")
    @Headers({"Content-Type: application/json"})
    Call<String> deleteHomeRoomDelete(@Path("home_id") String homeId, @Path("room_id") String roomId);

    @POST("/v2/home/{home_id}/room/{room_id}/device_add")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeRoomAddSingleDevice(@Path("home_id") String homeId, @Path("room_id") String room_id, @Body String body);

    @POST("/v2/home/{home_id}/room/{room_id}/device_remove")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeRoomDeleteSingleDevice(@Path("home_id") String homeId, @Path("room_id") String room_id, @Body String body);

    /**
     * Also sent as PUT, with both home and room ids in the path.
     */
    @PUT("/v2/home/{home_id}/room/{room_id}/devices/operations")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeRoomModifyDevices(@Path("home_id") String homeId, @Path("room_id") String roomId, @Body String body);

    @GET("/v2/home/{home_id}/gateway/{gateway_id}/devices")
    @Headers({"Content-Type: application/json"})
    Call<String> getHomeSubDevicesByGateway(@Path("home_id") String homeId, @Path("gateway_id") String gatewayId);

    @POST("/v2/home/{home_id}/inbox/messages")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeGetInboxMessages(@Path("home_id") String homeId, @Body String body);

    /**
     * Event-message routes carry no home id in their paths, unlike the inbox routes around them.
     */
    @POST("/v2/homes/event_message/count")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeGetEventMessageCount(@Body String body);

    @POST("/v2/homes/event_messages")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeGetEventMessages(@Body String body);

    /**
     * The id is a String, so it is path-encoded as given rather than formatted as a number.
     */
    @DELETE("/v2/homes/event_messages/{id}")
    @Headers({"Content-Type: application/json"})
    Call<String> deleteHomeEventMessage(@Path("id") String id);

    @PUT("/v2/homes/event_messages")
    @Headers({"Content-Type: application/json"})
    Call<String> putHomeSetEventMessageRead(@Body String body);

    @POST("/v2/home/{home_id}/inbox/message_add")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeSendInboxMessage(@Path("home_id") String homeId, @Body String body);

    @DELETE("/v2/home/{home_id}/inbox/all_messages")
    @Headers({"Content-Type: application/json"})
    Call<String> deleteHomeAllInboxMessages(@Path("home_id") String homeId);

    @DELETE("/v2/home/{home_id}/inbox/message/{message_id}")
    @Headers({"Content-Type: application/json"})
    Call<String> deleteHomeInboxMessage(@Path("home_id") String homeId, @Path("message_id") String messageId);

    /**
     * Posts to user_invite_2, which is a separate route from the user_invite used by
     * postHomeMemberInvite.
     */
    @POST("/v2/home/{home_id}/user_invite_2")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeMemberInviteWithDeviceAuthority(@Path("home_id") String homeId, @Body String body);

    @POST("/v2/home/{home_id}/home_transfer/deny")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeDenyAdminPermissionTransfer(@Path("home_id") String homeId, @Body String body);

    @POST("/v2/home/{home_id}/home_transfer/cancel")
    @Headers({"Content-Type: application/json"})
    Call<String> postHomeCancelAdminPermissionTransfer(@Path("home_id") String homeId, @Body String body);
}
