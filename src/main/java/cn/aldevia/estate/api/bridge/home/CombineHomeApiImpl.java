/*
 * Exposes five API interfaces as the single ICombineHomeApi by forwarding each method, arguments
 * unchanged, to one of five delegates given to the constructor. IHomeApi takes home, invitation,
 * device, room, inbox and event message calls. ISHHomeApi takes the space member and admin
 * transfer calls, ISHSceneApi takes scenes, ISHHomeLinkApi takes device linking, and ISHProductApi
 * takes only getThingsModel. Each method returns the delegate's Retrofit Call<String> unexecuted,
 * so no request is sent until the caller executes or enqueues it. The body arrives as a raw
 * string, and the class adds no validation, retry or threading.
 */
package cn.aldevia.estate.api.bridge.home;

import cn.aldevia.api.apis.IHomeApi;
import cn.aldevia.estate.api.interfaces.home.ICombineHomeApi;
import cn.aldevia.estate.api.interfaces.home.ISHHomeApi;
import cn.aldevia.estate.api.interfaces.home.ISHHomeLinkApi;
import cn.aldevia.estate.api.interfaces.home.ISHProductApi;
import cn.aldevia.estate.api.interfaces.home.ISHSceneApi;

import java.util.Map;

import retrofit2.Call;

/**
 * Routing is fixed in each method body: an interface method always reaches the same delegate
 * field. Sending a call to another backend means editing that body, not the caller.
 */
public class CombineHomeApiImpl implements ICombineHomeApi {
    /**
     * These references are assigned in the constructor and only read afterwards. None is checked
     * for null, so a null delegate surfaces as a NullPointerException only when a method routed to
     * it is called.
     */
    private IHomeApi homeApi;
    private ISHHomeApi ishHomeApi;
    private ISHProductApi ishProductApi;
    private ISHHomeLinkApi ishHomeLinkApi;
    private ISHSceneApi ishSceneApi;

    /**
     * The five parameters have distinct types, so passing them in the wrong order fails to
     * compile. Each is stored in the field of the same type.
     */
    public CombineHomeApiImpl(IHomeApi homeApi, ISHHomeApi ishHomeApi, ISHProductApi ishProductApi, ISHHomeLinkApi ishHomeLinkApi, ISHSceneApi ishSceneApi) {
        this.homeApi = homeApi;
        this.ishHomeApi = ishHomeApi;
        this.ishProductApi = ishProductApi;
        this.ishHomeLinkApi = ishHomeLinkApi;
        this.ishSceneApi = ishSceneApi;
    }

    /**
     * Each method hands back the Call created by the delegate. A Retrofit Call can be executed
     * only once, so a retry needs clone() rather than a second execute.
     */
    @Override
    public Call<String> postHomeCreateHome(String params) {
        return homeApi.postHomeCreateHome(params);
    }

    @Override
    public Call<String> putHomeModify(String homeId, String params) {
        return homeApi.putHomeModify(homeId, params);
    }

    @Override
    public Call<String> deleteHome(String homeId) {
        return homeApi.deleteHome(homeId);
    }

    @Override
    public Call<String> postHomeMemberInvite(String homeId, String params) {
        return homeApi.postHomeMemberInvite(homeId, params);
    }

    /**
     * Invitee and inviter records differ only in the delegate method reached. The int state is
     * forwarded unchanged, and this class performs no range check on it.
     */
    @Override
    public Call<String> getHomeInviteeRecords(int state) {
        return homeApi.getHomeInviteeRecords(state);
    }

    @Override
    public Call<String> getHomeInviterRecords(int state) {
        return homeApi.getHomeInviterRecords(state);
    }

    @Override
    public Call<String> postHomeAcceptInvite(String homeId, String body) {
        // The body string is passed straight through as the second argument; no header map is
        // built here.
        return homeApi.postHomeAcceptInvite(homeId, body);
    }

    @Override
    public Call<String> postHomeDenyInvite(String homeId, String body) {
        return homeApi.postHomeDenyInvite(homeId, body);
    }

    /**
     * The int is a memberId here, whereas putHomeModifyMember and deleteSpaceDeleteHomeMember take
     * a userId. The values are forwarded as given, so the caller must pass the identifier the
     * target method expects.
     */
    @Override
    public Call<String> deleteHomeMember(String homeId, int memberId) {
        return homeApi.deleteHomeMember(homeId, memberId);
    }

    @Override
    public Call<String> putHomeModifyMember(String homeId, int userId, String params) {
        return homeApi.putHomeModifyMember(homeId, userId, params);
    }

    @Override
    public Call<String> postHomeModifyMemberRemark(String params) {
        return homeApi.postHomeModifyMemberRemark(params);
    }

    /**
     * This is the only method that takes an option map. The same map reference goes to IHomeApi,
     * and this class neither reads nor changes it.
     */
    @Override
    public Call<String> getHomes(Map<String, Object> option) {
        return homeApi.getHomes(option);
    }

    @Override
    public Call<String> postHomeAddDevice(String homeId, String params) {
        return homeApi.postHomeAddDevice(homeId, params);
    }

    @Override
    public Call<String> deleteHomeDevice(String homeId, int deviceId) {
        return homeApi.deleteHomeDevice(homeId, deviceId);
    }

    @Override
    public Call<String> getHomeDevices(String homeId) {
        return homeApi.getHomeDevices(homeId);
    }

    @Override
    public Call<String> putHomeChangeDevicePermission(String homeId, String params) {
        return homeApi.putHomeChangeDevicePermission(homeId, params);
    }

    @Override
    public Call<String> postHomeSetProperty(String homeId, String params) {
        return homeApi.postHomeSetProperty(homeId, params);
    }

    @Override
    public Call<String> getHomeProperties(String homeId) {
        return homeApi.getHomeProperties(homeId);
    }

    @Override
    public Call<String> getHomeMembersDeviceAuthority(String homeId) {
        return homeApi.getHomeMembersDeviceAuthority(homeId);
    }

    @Override
    public Call<String> getHomeSingleMemberDeviceAuthority(String homeId, int memberId) {
        return homeApi.getHomeSingleMemberDeviceAuthority(homeId, memberId);
    }

    @Override
    public Call<String> deleteHomeInviteRecords(String invitationCode) {
        return homeApi.deleteHomeInviteRecords(invitationCode);
    }

    /**
     * Cancelling is keyed by homeId plus a body string, while deleteHomeInviteRecords above is
     * keyed by an invitation code alone.
     */
    @Override
    public Call<String> postHomeCancelInvite(String homeId, String body) {
        return homeApi.postHomeCancelInvite(homeId, body);
    }

    @Override
    public Call<String> postHomeMemberInviteWithDeviceAuthority(String homeId, String params) {
        return homeApi.postHomeMemberInviteWithDeviceAuthority(homeId, params);
    }

    @Override
    public Call<String> putHomeModifySingleMemberDeviceAuthorities(String homeId, String body) {
        return homeApi.putHomeModifySingleMemberDeviceAuthorities(homeId, body);
    }

    @Override
    public Call<String> postHomeSetMembersDeviceAuthorities(String homeId, String param) {
        return homeApi.postHomeSetMembersDeviceAuthorities(homeId, param);
    }

    @Override
    public Call<String> putHomeDeleteSelfDeviceAuthority(String homeId, String param) {
        return homeApi.putHomeDeleteSelfDeviceAuthority(homeId, param);
    }

    @Override
    public Call<String> getHomeSubDevicesByGateway(String homeId, String param) {
        return homeApi.getHomeSubDevicesByGateway(homeId, param);
    }

    @Override
    public Call<String> getHomeDetail(String homeId) {
        return homeApi.getHomeDetail(homeId);
    }

    /**
     * Cancelling and denying an admin permission transfer reach IHomeApi. Starting and accepting a
     * transfer (postSpaceTransferHomeManager, postSpaceAcceptAdminPermissionTransfer) reach
     * ISHHomeApi, so one transfer flow spans two delegates.
     */
    @Override
    public Call<String> postHomeCancelAdminPermissionTransfer(String homeId, String params) {
        return homeApi.postHomeCancelAdminPermissionTransfer(homeId, params);
    }

    @Override
    public Call<String> postHomeDenyAdminPermissionTransfer(String homeId, String params) {
        return homeApi.postHomeDenyAdminPermissionTransfer(homeId, params);
    }

    // 房间====================================

    @Override
    public Call<String> postHomeRoomCreate(String homeId, String params) {
        // Room calls address a room by homeId and roomId together. Only postHomeRoomCreate omits
        // roomId, and getRoomBackgrounds takes no identifier at all.
        return homeApi.postHomeRoomCreate(homeId, params);
    }

    @Override
    public Call<String> putHomeRoomModify(String homeId, String roomId, String params) {
        return homeApi.putHomeRoomModify(homeId, roomId, params);
    }

    @Override
    public Call<String> deleteHomeRoomDelete(String homeId, String roomId) {
        return homeApi.deleteHomeRoomDelete(homeId, roomId);
    }

    @Override
    public Call<String> getHomeRoomDetail(String homeId, String roomId) {
        return homeApi.getHomeRoomDetail(homeId, roomId);
    }

    @Override
    public Call<String> postHomeRoomAddSingleDevice(String homeId, String roomId, String params) {
        return homeApi.postHomeRoomAddSingleDevice(homeId, roomId, params);
    }

    @Override
    public Call<String> postHomeRoomDeleteSingleDevice(String homeId, String roomId, String params) {
        return homeApi.postHomeRoomDeleteSingleDevice(homeId, roomId, params);
    }

    @Override
    public Call<String> postHomeRoomModifyDevices(String homeId, String roomId, String params) {
        return homeApi.postHomeRoomModifyDevices(homeId, roomId, params);
    }

    @Override
    public Call<String> getRoomBackgrounds() {
        return homeApi.getRoomBackgrounds();
    }

    // 消息箱====================================


    @Override
    public Call<String> postHomeSendInboxMessage(String homeId, String params) {
        // Inbox calls are scoped by homeId. Reading messages is a POST carrying a params body
        // rather than a GET, and deleteHomeAllInboxMessages needs only the homeId.
        return homeApi.postHomeSendInboxMessage(homeId, params);
    }

    @Override
    public Call<String> postHomeGetInboxMessages(String homeId, String params) {
        return homeApi.postHomeGetInboxMessages(homeId, params);
    }

    @Override
    public Call<String> deleteHomeInboxMessage(String homeId, String messageId) {
        return homeApi.deleteHomeInboxMessage(homeId, messageId);
    }

    @Override
    public Call<String> deleteHomeAllInboxMessages(String homeId) {
        return homeApi.deleteHomeAllInboxMessages(homeId);
    }

    // 事件消息 ==============================

    @Override
    public Call<String> postHomeGetEventMessages(String params) {
        // Event message calls carry no homeId. Any scoping must sit inside the params string,
        // which is forwarded as is.
        return homeApi.postHomeGetEventMessages(params);
    }

    @Override
    public Call<String> postHomeGetEventMessageCount(String params) {
        return homeApi.postHomeGetEventMessageCount(params);
    }

    @Override
    public Call<String> putHomeSetEventMessageRead(String params) {
        return homeApi.putHomeSetEventMessageRead(params);
    }

    @Override
    public Call<String> deleteHomeEventMessage(String params) {
        return homeApi.deleteHomeEventMessage(params);
    }


    /**
     * 家庭成员========================================================
     **/

    @Override
    public Call<String> postSpaceInviteHomeMember(String homeId, String body) {
        // Member calls from here on go to ISHHomeApi rather than IHomeApi.
        // postSpaceAcceptHomeInvite and postHomeAcceptInvite both accept a home invitation through
        // different delegates, so the method name chosen decides the backend.
        return ishHomeApi.postSpaceInviteHomeMember(homeId, body);
    }

    @Override
    public Call<String> postSpaceAcceptHomeInvite(String homeId, String body) {
        return ishHomeApi.postSpaceAcceptHomeInvite(homeId, body);
    }

    @Override
    public Call<String> deleteSpaceDeleteHomeMember(String homeId, int userId) {
        return ishHomeApi.deleteSpaceDeleteHomeMember(homeId, userId);
    }

    /**
     * The second argument is named policy here but is forwarded exactly like the body strings of
     * the neighbouring methods.
     */
    @Override
    public Call<String> postSpaceHomeAdminTransfer(String homeId, String policy) {
        return ishHomeApi.postSpaceHomeAdminTransfer(homeId, policy);
    }

    @Override
    public Call<String> postSpaceTransferHomeManager(String homeId, String body) {
        return ishHomeApi.postSpaceTransferHomeManager(homeId, body);
    }

    @Override
    public Call<String> postSpaceAcceptAdminPermissionTransfer(String homeId, String body) {
        return ishHomeApi.postSpaceAcceptAdminPermissionTransfer(homeId, body);
    }

    @Override
    public Call<String> postSpaceReturnHome(String homeId) {
        return ishHomeApi.postSpaceReturnHome(homeId);
    }

    /**
     * Unlike the other member calls this takes no homeId; the phone number and verifyCode are the
     * only inputs forwarded.
     */
    @Override
    public Call<String> postSpaceOwnerJoinHome(String phone, String verifyCode) {
        return ishHomeApi.postSpaceOwnerJoinHome(phone, verifyCode);
    }

    @Override
    public Call<String> postSpaceGrantQrCodeAuthorized(String homeId, String qrId, String body) {
        return ishHomeApi.postSpaceGrantQrCodeAuthorized(homeId, qrId, body);
    }

    /**
     * 场景========================================================
     **/
    @Override
    public Call<String> postHomeSceneGetScenes(String homeId, String body) {
        // Scene calls up to postHomeSceneGetSceneLogsDetail take a homeId, and those from
        // deleteHomeSceneClearSceneLogs on take a spaceId. Both kinds are forwarded unchanged to
        // ISHSceneApi.
        return ishSceneApi.postHomeSceneGetScenes(homeId, body);
    }

    @Override
    public Call<String> postHomeSceneCreateScene(String homeId, String body) {
        return ishSceneApi.postHomeSceneCreateScene(homeId, body);
    }

    @Override
    public Call<String> putHomeSceneModifyScene(String homeId, String sceneId, String body) {
        return ishSceneApi.putHomeSceneModifyScene(homeId, sceneId, body);
    }

    @Override
    public Call<String> deleteHomeSceneDeleteScene(String homeId, String sceneId) {
        return ishSceneApi.deleteHomeSceneDeleteScene(homeId, sceneId);
    }

    @Override
    public Call<String> postHomeSceneExecuteScene(String homeId, String body) {
        return ishSceneApi.postHomeSceneExecuteScene(homeId, body);
    }

    @Override
    public Call<String> postHomeSceneGetSceneLogs(String homeId, String body) {
        return ishSceneApi.postHomeSceneGetSceneLogs(homeId, body);
    }

    @Override
    public Call<String> postHomeSceneGetSceneLogsDetail(String homeId, String body) {
        return ishSceneApi.postHomeSceneGetSceneLogsDetail(homeId, body);
    }

    @Override
    public Call<String> deleteHomeSceneClearSceneLogs(String spaceId) {
        return ishSceneApi.deleteHomeSceneClearSceneLogs(spaceId);
    }

    @Override
    public Call<String> getHomeSceneIncompleteScenes(String spaceId) {
        return ishSceneApi.getHomeSceneIncompleteScenes(spaceId);
    }

    @Override
    public Call<String> putHomeSceneCompleteIncompleteScene(String spaceId, String gatewayId, String request) {
        // Both the space and the gateway identify the scene to complete, and request is forwarded
        // as the body string.
        return ishSceneApi.putHomeSceneCompleteIncompleteScene(spaceId, gatewayId, request);
    }

    @Override
    public Call<String> getHomeSceneGetSceneTemplates(String spaceId) {
        return ishSceneApi.getHomeSceneGetSceneTemplates(spaceId);
    }

    @Override
    public Call<String> putHomeAssociateScene4SceneTemplate(String spaceId, String gatewayId, String request) {
        return ishSceneApi.putHomeAssociateScene4SceneTemplate(spaceId, gatewayId, request);
    }

    /**
     * 三方设备接入========================================================
     **/
    @Override
    public Call<String> postHomeLinkAddExtDevice(String gatewayId) {
        // This is the only link call keyed by a gateway id. Every other call in this section takes
        // a spaceId and no body.
        return ishHomeLinkApi.postHomeLinkAddExtDevice(gatewayId);
    }

    @Override
    public Call<String> postHomeLinkAuth(String spaceId) {
        return ishHomeLinkApi.postHomeLinkAuth(spaceId);
    }

    @Override
    public Call<String> getHomeLinkDevices(String spaceId) {
        return ishHomeLinkApi.getHomeLinkDevices(spaceId);
    }

    @Override
    public Call<String> postHomeLinkBindDevice(String spaceId) {
        return ishHomeLinkApi.postHomeLinkBindDevice(spaceId);
    }

    @Override
    public Call<String> postHomeLinkModifyUsersDeviceAuthority(String spaceId) {
        return ishHomeLinkApi.postHomeLinkModifyUsersDeviceAuthority(spaceId);
    }

    @Override
    public Call<String> postHomeLinkOperateSubDevices(String spaceId) {
        return ishHomeLinkApi.postHomeLinkOperateSubDevices(spaceId);
    }

    /**
     * This is the only method routed to ISHProductApi, so no other call uses that delegate. Its
     * argument, named space, is forwarded unchanged.
     */
    @Override
    public Call<String> getThingsModel(String space) {
        return ishProductApi.getThingsModel(space);
    }
}
