/*
 * Contract for home-level operations: home info and user remarks, membership and invitations, home
 * devices and gateway sub-devices, home properties, event messages, rooms and their devices,
 * member device permissions, and admin switching. Every method returns void and reports through an
 * XGCallBack; all but one take a dedicated param object, and many report a plain String while
 * queries return typed models, lists or a map.
 */
package cn.aldevia.home.sdk.module.home;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.module.home.model.XGHome;
import cn.aldevia.home.sdk.module.home.model.XGRoom;
import cn.aldevia.home.sdk.module.home.model.XGRoomBackground;
import cn.aldevia.home.sdk.module.home.model.param.AcceptHomeInvitationsParam;
import cn.aldevia.home.sdk.module.home.model.param.AddDeviceToHomeParam;
import cn.aldevia.home.sdk.module.home.model.param.AdminSwitchParam;
import cn.aldevia.home.sdk.module.home.model.param.CreateRoomParam;
import cn.aldevia.home.sdk.module.home.model.param.DeleteDeviceAuthorityParam;
import cn.aldevia.home.sdk.module.home.model.param.DeleteHomeEventMessageParam;
import cn.aldevia.home.sdk.module.home.model.param.DenyHomeInvitationsParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeDeviceListParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeEventMessageCountParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeEventMessageListParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeInfoParam;
import cn.aldevia.home.sdk.module.home.model.param.HomePropertyParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeSubDeviceParams;
import cn.aldevia.home.sdk.module.home.model.param.InviteHomeMembersParam;
import cn.aldevia.home.sdk.module.home.model.param.MemberDevicePermissionsParam;
import cn.aldevia.home.sdk.module.home.model.param.RemoveHomeDeviceParam;
import cn.aldevia.home.sdk.module.home.model.param.RemoveHomeMembersParam;
import cn.aldevia.home.sdk.module.home.model.param.RemoveRoomParam;
import cn.aldevia.home.sdk.module.home.model.param.RoomDeviceParam;
import cn.aldevia.home.sdk.module.home.model.param.RoomInfoParam;
import cn.aldevia.home.sdk.module.home.model.param.SetHomeEventMessageReadParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateHomeInfoParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateHomePropertyParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateHomeUserRemarkParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateMemberDevicePermissionsParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateRoomDevicesParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateRoomParam;
import cn.aldevia.home.sdk.module.home.model.response.HomeDeviceListResponse;
import cn.aldevia.home.sdk.module.home.model.response.HomeSubDeviceResponse;
import cn.aldevia.home.sdk.module.home.model.response.InviteResponse;
import cn.aldevia.home.sdk.module.home.model.response.MemberDevicePermissionResponse;
import cn.aldevia.home.sdk.module.home.model.response.RoomResponse;
import cn.aldevia.home.sdk.restful.api.HomeApi;

import java.util.List;
import java.util.Map;

public interface HomeRepository {
    /**
     * Home info is written with UpdateHomeInfoParam and read back as an XGHome model; the update
     * reports only a String.
     */
    void updateHomeInfo(UpdateHomeInfoParam param, XGCallBack<String> callBack);
    void getHomeInfo(HomeInfoParam param, XGCallBack<XGHome> callBack);
    void updateHomeUserRemark(UpdateHomeUserRemarkParam param, XGCallBack<String> callBack);
    /**
     * Membership changes: removal reports a String, while inviting yields an InviteResponse.
     */
    void removeHomeMembers(RemoveHomeMembersParam param, XGCallBack<String> callBack);
    void inviteHomeMembers(InviteHomeMembersParam param, XGCallBack<InviteResponse> callBack);
    /**
     * Accepting and denying an invitation use separate param types but both report a String.
     */
    void acceptHomeInvitations(AcceptHomeInvitationsParam param, XGCallBack<String> callBack);
    void denyHomeInvitations(DenyHomeInvitationsParam param, XGCallBack<String> callBack);
    /**
     * Listing returns a HomeDeviceListResponse wrapper, whereas adding and removing a home device
     * report a String.
     */
    void getHomeDeviceList(HomeDeviceListParam param, XGCallBack<HomeDeviceListResponse> callBack);
    void addDeviceToHome(AddDeviceToHomeParam param, XGCallBack<String> callBack);
    void removeHomeDevice(RemoveHomeDeviceParam param, XGCallBack<String> callBack);
    /**
     * Sub-devices found for the gateway in the param come back as a list of HomeSubDeviceResponse.
     */
    void getHomeSubDeviceByGateway(HomeSubDeviceParams param, XGCallBack<List<HomeSubDeviceResponse>> callBack);
    /**
     * Home properties are read as a String-keyed map of Object values, so callers must cast each
     * value they use.
     */
    void updateHomeProperty(UpdateHomePropertyParam param, XGCallBack<String> callBack);
    void getHomeProperty(HomePropertyParam param, XGCallBack<Map<String, Object>> callBack);
    /**
     * Message queries use response types nested in HomeApi; marking read and deleting report a
     * String.
     */
    void getHomeEventMessageList(HomeEventMessageListParam param, XGCallBack<HomeApi.HomeEventMessageListResponse> callBack);
    void getHomeEventMessageCount(HomeEventMessageCountParam param, XGCallBack<HomeApi.HomeEventMessageCountResponse> callBack);
    void setHomeEventMessageRead(SetHomeEventMessageReadParam param, XGCallBack<String> callBack);
    void deleteHomeEventMessage(DeleteHomeEventMessageParam param, XGCallBack<String> callBack);
    /**
     * Creating and updating a room both return a RoomResponse; removal reports a String.
     */
    void createRoom(CreateRoomParam param, XGCallBack<RoomResponse> callBack);
    void removeRoom(RemoveRoomParam param, XGCallBack<String> callBack);
    void updateRoom(UpdateRoomParam param, XGCallBack<RoomResponse> callBack);
    /**
     * The only method without a param object; background images come back as XGRoomBackground
     * items.
     */
    void getRoomBackgroundImageList(XGCallBack<List<XGRoomBackground>> callBack);
    /**
     * Room info is returned as an XGRoom model.
     */
    void getRoomInfo(RoomInfoParam param, XGCallBack<XGRoom> callBack);
    /**
     * Adding and removing a room device share RoomDeviceParam, so both take the same fields;
     * updateRoomDevices uses its own param type.
     */
    void addDeviceToRoom(RoomDeviceParam param, XGCallBack<String> callBack);
    void removeRoomDevice(RoomDeviceParam param, XGCallBack<String> callBack);
    void updateRoomDevices(UpdateRoomDevicesParam param, XGCallBack<String> callBack);
    /**
     * Per-member device permissions are read as a list and written through a separate update
     * param.
     */
    void getMemberDevicePermissions(MemberDevicePermissionsParam param, XGCallBack<List<MemberDevicePermissionResponse>> callBack);
    void updateMemberDevicePermissions(UpdateMemberDevicePermissionsParam param, XGCallBack<String> callBack);
    /**
     * Both report only a String result through the callback.
     */
    void deleteDeviceAuthority(DeleteDeviceAuthorityParam param, XGCallBack<String> callBack);
    void adminSwitch(AdminSwitchParam param, XGCallBack<String> callBack);
}
