/*
 * Wraps the home, room, member, invite, message, scene, HomeLink and thing-model endpoints as
 * RxJava Observables for callers. Every method follows the same path. It builds a request object
 * or takes one from the caller and turns it into a JSON string with toJsonRequest. It hands that
 * string and any id arguments to a Retrofit interface from HomeApiManager: getHomeLinkApi for the
 * HomeLink add, auth, bind, authority and sub-device calls, getHomeActionApi for the rest. Finally
 * it passes the resulting Call<String> to ApiUtil.toRxObserver with the expected response class,
 * or to toListRxObserver with a Gson Type for list results. The class declares no fields and
 * reaches its one instance through a lazy holder, so its methods need no call order. Methods that
 * parse a string id with Integer.valueOf throw NumberFormatException at call time, before any
 * Observable exists, when the id is null or not a decimal integer.
 */
package cn.aldevia.estate.api.modules.home;

import cn.aldevia.api.model.common.RequestQuery;
import cn.aldevia.api.model.deviceapi.DeviceAuthority;
import cn.aldevia.api.model.homeapi.HomeRoomBackground;
import cn.aldevia.api.model.homeapi.request.RequestHomeAcceptInvite;
import cn.aldevia.api.model.homeapi.request.RequestHomeAddDevice;
import cn.aldevia.api.model.homeapi.request.RequestHomeCancelAdminPermissionTransfer;
import cn.aldevia.api.model.homeapi.request.RequestHomeCancelInvite;
import cn.aldevia.api.model.homeapi.request.RequestHomeChangeDevicePermission;
import cn.aldevia.api.model.homeapi.request.RequestHomeCreateHome;
import cn.aldevia.api.model.homeapi.request.RequestHomeDeleteInviteRecords;
import cn.aldevia.api.model.homeapi.request.RequestHomeDeleteSelfDeviceAuthority;
import cn.aldevia.api.model.homeapi.request.RequestHomeDenyAdminPermissionTransfer;
import cn.aldevia.api.model.homeapi.request.RequestHomeDenyInvite;
import cn.aldevia.api.model.homeapi.request.RequestHomeGetEventMessageCount;
import cn.aldevia.api.model.homeapi.request.RequestHomeGetEventMessages;
import cn.aldevia.api.model.homeapi.request.RequestHomeGetInboxMessages;
import cn.aldevia.api.model.homeapi.request.RequestHomeMemberInvite;
import cn.aldevia.api.model.homeapi.request.RequestHomeMemberInviteWithDeviceAuthority;
import cn.aldevia.api.model.homeapi.request.RequestHomeModifyHome;
import cn.aldevia.api.model.homeapi.request.RequestHomeModifyMember;
import cn.aldevia.api.model.homeapi.request.RequestHomeModifyMemberRemark;
import cn.aldevia.api.model.homeapi.request.RequestHomeModifySingleMemberDeviceAuthorities;
import cn.aldevia.api.model.homeapi.request.RequestHomeRoomAddSingleDevice;
import cn.aldevia.api.model.homeapi.request.RequestHomeRoomCreateRoom;
import cn.aldevia.api.model.homeapi.request.RequestHomeRoomDeleteSingleDevice;
import cn.aldevia.api.model.homeapi.request.RequestHomeRoomModifyDevices;
import cn.aldevia.api.model.homeapi.request.RequestHomeRoomModifyRoom;
import cn.aldevia.api.model.homeapi.request.RequestHomeSendInboxMessage;
import cn.aldevia.api.model.homeapi.request.RequestHomeSetEventMessageRead;
import cn.aldevia.api.model.homeapi.request.RequestHomeSetMembersDeviceAuthorities;
import cn.aldevia.api.model.homeapi.request.RequestHomeSetProperty;
import cn.aldevia.api.model.homeapi.response.ResponseHomeCreateHome;
import cn.aldevia.api.model.homeapi.response.ResponseHomeDetail;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetEventMessageCount;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetEventMessages;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetHomeDevices;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetHomes;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetInboxMessages;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetInviteeRecords;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetInviterRecords;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetProperties;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetSubDevicesByGateway;
import cn.aldevia.api.model.homeapi.response.ResponseHomeMemberInvite;
import cn.aldevia.api.model.homeapi.response.ResponseHomeMemberInviteWithDeviceAuthority;
import cn.aldevia.api.model.homeapi.response.ResponseHomeMembersDeviceAuthority;
import cn.aldevia.api.model.homeapi.response.ResponseHomeRoomCreate;
import cn.aldevia.api.model.homeapi.response.ResponseHomeRoomDetail;
import cn.aldevia.api.model.homeapi.response.ResponseHomeRoomModify;
import cn.aldevia.api.model.homeapi.response.ResponseHomeSendInboxMessage;
import cn.aldevia.api.model.homeapi.response.ResponseHomeSingleMemberDeviceAuthority;
import cn.aldevia.api.model.userapi.qrcode.request.RequestUserQrCodeAuthorizedGrant;
import cn.aldevia.estate.api.component.ApiUtil;
import cn.aldevia.estate.api.models.homeapi.request.RequestSpaceAcceptAdminPermissionTransfer;
import cn.aldevia.estate.api.models.homeapi.request.RequestSpaceAcceptHomeInvite;
import cn.aldevia.estate.api.models.homeapi.request.RequestSpaceHomeAdminTransfer;
import cn.aldevia.estate.api.models.homeapi.request.RequestSpaceInviteHomeMember;
import cn.aldevia.estate.api.models.homeapi.request.RequestSpaceTransferHomeManager;
import cn.aldevia.estate.api.models.homeapi.response.ResponseSpaceInviteHomeMember;
import cn.aldevia.estate.api.models.homeapi.response.ResponseSpaceTransferHomeManager;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestHomeLinkAddExtDevice;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestHomeLinkAuth;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestHomeLinkBindDevice;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestHomeLinkModifyUsersDeviceAuthority;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestPostHomeLinkOperateSubDevices;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkAddExtDevice;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkAuth;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkBindDevice;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkGetHomeLinkDevices;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkModifyUsersDeviceAuthority;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponsePostHomeLinkOperateSubDevices;
import cn.aldevia.estate.api.models.productapi.ResponseThingGetThingModel;
import cn.aldevia.estate.api.models.sceneapi.request.RequestCreateAssociateScene4SceneTemplate;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneCompleteIncompleteScene;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneCreateScene;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneExecuteScene;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneGetScenLogs;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneGetSceneLogsDetail;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneGetScenes;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneModifyScene;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneAssociateScene2SceneTemplate;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneCreateScene;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetIncompleteScenes;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetSceneLogs;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetSceneLogsDetail;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetSceneTemplate;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetScenes;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneModifyScene;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Singleton repository; it inherits the JSON helpers from ApiUtil and adds no fields of its own,
 * so the single instance is simply shared by every caller.
 */
public class HomeApiRepository extends ApiUtil {

    /**
     * Returns the instance held by the nested Holder class; the JVM creates it when Holder is
     * first initialised, which happens on the first call here, with no explicit locking.
     */
    public static HomeApiRepository getInstance() {
        return HomeApiRepository.Holder.INSTANCE;
    }

    /**
     * Private so that the Holder field is the only place an instance is ever created.
     */
    private HomeApiRepository() {
    }

    /**
     * Serialises the caller-built invite body unchanged and sends it with homeKey as a separate
     * argument; the reply is mapped to ResponseSpaceInviteHomeMember.
     */
    public Observable<ResponseSpaceInviteHomeMember> postSpaceInviteHomeMember(String homeKey, RequestSpaceInviteHomeMember body) {
        String requestBody = toJsonRequest(body);
        // The API interface is fetched from HomeApiManager on every call rather than cached in a
        // field; all methods below do the same.
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postSpaceInviteHomeMember(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseSpaceInviteHomeMember.class);
    }

    /**
     * Only the invite id is filled in, on a fresh request object built per call, and the reply is
     * kept as a raw String.
     */
    public Observable<String> postSpaceAcceptHomeInvite(String homeKey, String inviteId) {
        RequestSpaceAcceptHomeInvite body = new RequestSpaceAcceptHomeInvite();
        body.inviteId = inviteId;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postSpaceAcceptHomeInvite(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * memberUserId must be a decimal integer string: Integer.valueOf throws NumberFormatException
     * for null or for text such as "12a", synchronously, before the call is created.
     */
    public Observable<String> deleteSpaceDeleteHomeMember(String homeKey, String memberUserId) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteSpaceDeleteHomeMember(homeKey, Integer.valueOf(memberUserId));
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * account and openId are copied unchanged into a new body, and the three identifiers are all
     * forwarded so the caller can fill whichever it has.
     */
    public Observable<String> postSpaceHomeAdminTransfer(String homeKey, String account, String openId, String userId) {
        RequestSpaceHomeAdminTransfer body = new RequestSpaceHomeAdminTransfer();
        body.account = account;
        body.openId = openId;
        // userId is optional here: null stays null, "42" becomes Integer 42, and a non-numeric
        // value throws NumberFormatException.
        body.userId = userId == null ? null : Integer.valueOf(userId);
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postSpaceHomeAdminTransfer(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * The role argument is stored in the body's mode field, and ownerUserId is converted as in
     * postSpaceHomeAdminTransfer, with null staying null. The reply is parsed into
     * ResponseSpaceTransferHomeManager.
     */
    public Observable<ResponseSpaceTransferHomeManager> postSpaceTransferHomeManager(String homeKey, String ownerAccount, String ownerUserId, int role) {
        RequestSpaceTransferHomeManager body = new RequestSpaceTransferHomeManager();
        body.account = ownerAccount;
        body.userId = ownerUserId == null ? null : Integer.valueOf(ownerUserId);
        body.mode = role;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postSpaceTransferHomeManager(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseSpaceTransferHomeManager.class);
    }

    /**
     * Unlike the other accept methods, this request object receives the invite id through its
     * constructor rather than through a field assignment.
     */
    public Observable<String> postSpaceAcceptAdminPermissionTransfer(String homeKey, String inviteId) {
        RequestSpaceAcceptAdminPermissionTransfer body = new RequestSpaceAcceptAdminPermissionTransfer(inviteId);
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postSpaceAcceptAdminPermissionTransfer(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * No JSON body is built; the applicant string is the only value handed to the API method.
     */
    public Observable<String> postSpaceReturnHome(String applicant) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postSpaceReturnHome(applicant);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Both strings go straight to the API method without a body; applicant comes first and homeKey
     * second, the reverse of most methods here, so argument order matters when calling.
     */
    public Observable<String> postSpaceOwnerJoinHome(String applicant, String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postSpaceOwnerJoinHome(applicant, homeKey);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * The grant body is serialised inline and passed after the two id strings; the reply stays a
     * raw String.
     */
    public Observable<String> postSpaceGrantQrCodeAuthorized(String applicant, String authorized, RequestUserQrCodeAuthorizedGrant body) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postSpaceGrantQrCodeAuthorized(applicant, authorized, toJsonRequest(body));
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Only the home name is sent; the created home's data comes back as ResponseHomeCreateHome.
     */
    public Observable<ResponseHomeCreateHome> postHomeCreateHome(String name) {
        RequestHomeCreateHome body = new RequestHomeCreateHome();
        body.name = name;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeCreateHome(requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeCreateHome.class);
    }

    /**
     * Renames a home: homeKey identifies it and the body carries just the new name.
     */
    public Observable<String> putHomeModify(String homeKey, String name) {
        RequestHomeModifyHome body = new RequestHomeModifyHome();
        body.name = name;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeModify(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Builds query parameters instead of a JSON body, adding each one only when it has a value, so
     * a null userId with both flags false sends an empty map.
     */
    public Observable<ResponseHomeGetHomes> getHomes(String userId, boolean wantRoom, boolean wantZoom) {
        Map<String, Object> params = new HashMap<>();
        if (userId != null) {
            params.put("user_id", userId);
        }
        // Collects the requested extra fields as a comma-separated list, appending a comma after
        // each item.
        final StringBuilder sb = new StringBuilder();
        if (wantRoom) {
            sb.append("room");
            sb.append(',');
        }
        if (wantZoom) {
            sb.append("zoom");
            sb.append(',');
        }
        // Drops the last trailing comma before storing the list: wantRoom and wantZoom both true
        // give "room,zoom," which becomes "room,zoom", while only wantZoom gives "zoom". When
        // neither is set the builder is empty and no field parameter is sent at all.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            params.put("field", sb.toString());
        }
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomes(params);
        return ApiUtil.toRxObserver(call, ResponseHomeGetHomes.class);
    }

    /**
     * The property body is built by the caller and sent unchanged; success is reported as the raw
     * String reply.
     */
    public Observable<String> postHomeSetProperty(String homeKey, RequestHomeSetProperty body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeSetProperty(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Read-only lookup keyed by homeKey alone, with no request body.
     */
    public Observable<ResponseHomeGetProperties> getHomeProperties(String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeProperties(homeKey);
        return ApiUtil.toRxObserver(call, ResponseHomeGetProperties.class);
    }

    /**
     * Fetches the full home record; like getHomeProperties it sends only homeKey.
     */
    public Observable<ResponseHomeDetail> getHomeDetail(String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeDetail(homeKey);
        return ApiUtil.toRxObserver(call, ResponseHomeDetail.class);
    }

    /**
     * Takes a ready-made cancel request from the caller, unlike the deny variant below, which
     * assembles its own body.
     */
    public Observable<String> postHomeCancelAdminPermissionTransfer(String homeKey, RequestHomeCancelAdminPermissionTransfer body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeCancelAdminPermissionTransfer(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Fills inviteId and reason into a new body; reason is passed through even when null, and how
     * a null field is written is left to toJsonRequest.
     */
    public Observable<String> postHomeDenyAdminPermissionTransfer(String homeKey, String inviteId, String reason) {
        RequestHomeDenyAdminPermissionTransfer body = new RequestHomeDenyAdminPermissionTransfer();
        body.inviteId = inviteId;
        body.reason = reason;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeDenyAdminPermissionTransfer(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Plain member invite; postHomeMemberInviteWithDeviceAuthority is the variant whose body and
     * reply also carry device authorities.
     */
    public Observable<ResponseHomeMemberInvite> postHomeMemberInvite(String homeKey, RequestHomeMemberInvite body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeMemberInvite(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeMemberInvite.class);
    }

    /**
     * Here homeKey is converted to an Integer, unlike most methods, which pass it as a String, so
     * a non-numeric home key throws NumberFormatException at call time.
     */
    public Observable<ResponseHomeGetInviteeRecords> getHomeInviteeRecords(String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeInviteeRecords(Integer.valueOf(homeKey));
        return ApiUtil.toRxObserver(call, ResponseHomeGetInviteeRecords.class);
    }

    /**
     * Same numeric conversion of homeKey as getHomeInviteeRecords; only the API method and the
     * response class differ.
     */
    public Observable<ResponseHomeGetInviterRecords> getHomeInviterRecords(String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeInviterRecords(Integer.valueOf(homeKey));
        return ApiUtil.toRxObserver(call, ResponseHomeGetInviterRecords.class);
    }

    /**
     * The accept body comes from the caller and is sent with homeKey; postSpaceAcceptHomeInvite,
     * by contrast, builds its own body from an invite id.
     */
    public Observable<String> postHomeAcceptInvite(String homeKey, RequestHomeAcceptInvite body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeAcceptInvite(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * The requestId argument is stored in the body's inviteId field, next to the optional reason
     * text.
     */
    public Observable<String> postHomeDenyInvite(String homeKey, String requestId, String reason) {
        RequestHomeDenyInvite body = new RequestHomeDenyInvite();
        body.inviteId = requestId;
        body.reason = reason;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeDenyInvite(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * The serialised body is the only argument the API method receives; no home key is sent with
     * it.
     */
    public Observable<String> deleteHomeInviteRecords(List<String> inviteIds, RequestHomeDeleteInviteRecords body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteHomeInviteRecords(requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Sends the caller's cancel body for homeKey; the outcome is the raw String reply.
     */
    public Observable<String> postHomeCancelInvite(String homeKey, RequestHomeCancelInvite body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeCancelInvite(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Invite whose caller-built body also carries device authorities; the reply type is specific
     * to this variant.
     */
    public Observable<ResponseHomeMemberInviteWithDeviceAuthority> postHomeMemberInviteWithDeviceAuthority(String homeKey, RequestHomeMemberInviteWithDeviceAuthority body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeMemberInviteWithDeviceAuthority(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeMemberInviteWithDeviceAuthority.class);
    }

    /**
     * userKey must parse as an Integer; a null or non-numeric value throws NumberFormatException
     * before the request is built.
     */
    public Observable<String> deleteHomeMember(String homeKey, String userKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteHomeMember(homeKey, Integer.valueOf(userKey));
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Combines two identifying arguments, homeKey as a String and userKey parsed to Integer, with
     * a JSON body supplied by the caller.
     */
    public Observable<String> putHomeModifyMember(String homeKey, String userKey, RequestHomeModifyMember body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeModifyMember(homeKey, Integer.valueOf(userKey), requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Unlike most methods, homeKey travels inside the body as homeId rather than as a separate
     * argument, together with the numeric userId and the remark.
     */
    public Observable<String> postHomeModifyMemberRemark(String homeKey, String userKey, String remark) {
        RequestHomeModifyMemberRemark body = new RequestHomeModifyMemberRemark();
        body.homeId = homeKey;
        body.userId = Integer.valueOf(userKey);
        body.remark = remark;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeModifyMemberRemark(requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * deviceKey is parsed into the body's integer deviceId, while authority and subRole are copied
     * as given; a non-numeric deviceKey throws NumberFormatException.
     */
    public Observable<String> postHomeAddDevice(String homeKey, String deviceKey, String authority, int subRole) {
        RequestHomeAddDevice body = new RequestHomeAddDevice();
        body.authority = authority;
        body.deviceId = Integer.valueOf(deviceKey);
        body.subRole = subRole;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeAddDevice(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * The device id is parsed to Integer and passed beside homeKey; no body is sent.
     */
    public Observable<String> deleteHomeDevice(String homeKey, String deviceKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteHomeDevice(homeKey, Integer.valueOf(deviceKey));
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Lists the devices of a home as ResponseHomeGetHomeDevices; only homeKey is needed.
     */
    public Observable<ResponseHomeGetHomeDevices> getHomeDevices(String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeDevices(homeKey);
        return ApiUtil.toRxObserver(call, ResponseHomeGetHomeDevices.class);
    }

    /**
     * The permission change is described entirely by the caller's body.
     */
    public Observable<String> putHomeChangeDevicePermission(String homeKey, RequestHomeChangeDevicePermission body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeChangeDevicePermission(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Returns authorities for all members in one reply; getHomeSingleMemberDeviceAuthority narrows
     * this to a single member.
     */
    public Observable<ResponseHomeMembersDeviceAuthority> getHomeMembersDeviceAuthority(String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeMembersDeviceAuthority(homeKey);
        return ApiUtil.toRxObserver(call, ResponseHomeMembersDeviceAuthority.class);
    }

    /**
     * memberUserId is parsed to Integer before the call, so it must be numeric.
     */
    public Observable<List<ResponseHomeSingleMemberDeviceAuthority>> getHomeSingleMemberDeviceAuthority(String homeKey, String memberUserId) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeSingleMemberDeviceAuthority(homeKey, Integer.valueOf(memberUserId));
        // Gson needs an anonymous TypeToken subclass to keep the List element type, because a
        // plain List class loses it to erasure; toListRxObserver then receives this Type instead
        // of a class.
        Type type = new TypeToken<List<ResponseHomeSingleMemberDeviceAuthority>>() {
        }.getType();
        return ApiUtil.toListRxObserver(call, type);
    }

    /**
     * Builds the body from parts: the parsed member id, the all-devices flag and the device list.
     * The list is stored as given whatever the flag says, so the caller decides what it contains
     * when isControlAllDevice is true.
     */
    public Observable<String> putHomeModifySingleMemberDeviceAuthorities(String homeKey, String memberUserId, boolean isControlAllDevice, List<DeviceAuthority> devices) {
        RequestHomeModifySingleMemberDeviceAuthorities body = new RequestHomeModifySingleMemberDeviceAuthorities();
        body.userId = Integer.valueOf(memberUserId);
        body.isControlAllDevice = isControlAllDevice;
        body.deviceList = devices;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeModifySingleMemberDeviceAuthorities(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Bulk update for several members; the body is built by the caller and sent unchanged.
     */
    public Observable<String> postHomeSetMembersDeviceAuthorities(String homeKey, RequestHomeSetMembersDeviceAuthorities body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeSetMembersDeviceAuthorities(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Device ids stay Strings in this body, unlike postHomeRoomModifyDevices, which takes Integer
     * ids.
     */
    public Observable<String> putHomeDeleteSelfDeviceAuthority(String homeKey, List<String> deviceIds) {
        RequestHomeDeleteSelfDeviceAuthority body = new RequestHomeDeleteSelfDeviceAuthority();
        body.deviceIds = deviceIds;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeDeleteSelfDeviceAuthority(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Both homeKey and gatewayId are passed as Strings, with no conversion and no body.
     */
    public Observable<ResponseHomeGetSubDevicesByGateway> getHomeSubDevicesByGateway(String homeKey, String gatewayId) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeSubDevicesByGateway(homeKey, gatewayId);
        return ApiUtil.toRxObserver(call, ResponseHomeGetSubDevicesByGateway.class);
    }

    /**
     * name and backgroundUrl go into the body; homeKey is the only separate argument, and the new
     * room comes back as ResponseHomeRoomCreate.
     */
    public Observable<ResponseHomeRoomCreate> postHomeRoomCreate(String homeKey, String name, String backgroundUrl) {
        RequestHomeRoomCreateRoom body = new RequestHomeRoomCreateRoom();
        body.name = name;
        body.backgroundUrl = backgroundUrl;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeRoomCreate(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeRoomCreate.class);
    }

    /**
     * Uses the same two body fields as postHomeRoomCreate; the room is identified by roomId passed
     * beside homeKey, not by a body field.
     */
    public Observable<ResponseHomeRoomModify> putHomeRoomModify(String homeKey, String roomId, String name, String backgroundUrl) {
        RequestHomeRoomModifyRoom body = new RequestHomeRoomModifyRoom();
        body.name = name;
        body.backgroundUrl = backgroundUrl;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeRoomModify(homeKey, roomId, requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeRoomModify.class);
    }

    /**
     * Both ids are passed as Strings, with no body.
     */
    public Observable<String> deleteHomeRoomDelete(String homeKey, String roomId) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteHomeRoomDelete(homeKey, roomId);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Reads one room identified by homeKey and roomId.
     */
    public Observable<ResponseHomeRoomDetail> getHomeRoomDetail(String homeKey, String roomId) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeRoomDetail(homeKey, roomId);
        return ApiUtil.toRxObserver(call, ResponseHomeRoomDetail.class);
    }

    /**
     * Adds one device; deviceId stays a String in the body, while the room is named by the
     * separate roomId argument.
     */
    public Observable<String> postHomeRoomAddSingleDevice(String homeKey, String roomId, String deviceId) {
        RequestHomeRoomAddSingleDevice body = new RequestHomeRoomAddSingleDevice();
        body.deviceId = deviceId;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeRoomAddSingleDevice(homeKey, roomId, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Removal takes a caller-built body, unlike the add method above, which builds its own.
     */
    public Observable<String> postHomeRoomDeleteSingleDevice(String homeKey, String roomId, RequestHomeRoomDeleteSingleDevice body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeRoomDeleteSingleDevice(homeKey, roomId, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * operateType is stored as the body's opt field next to the Integer id list; this method
     * forwards the value without checking it.
     */
    public Observable<String> postHomeRoomModifyDevices(String homeKey, String roomId, int operateType, List<Integer> deviceIdList) {
        RequestHomeRoomModifyDevices body = new RequestHomeRoomModifyDevices();
        body.deviceIds = deviceIdList;
        body.opt = operateType;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeRoomModifyDevices(homeKey, roomId, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Needs no home key. The TypeToken captures List<HomeRoomBackground> for toListRxObserver, as
     * in getHomeSingleMemberDeviceAuthority.
     */
    public Observable<List<HomeRoomBackground>> getRoomBackgrounds() {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getRoomBackgrounds();
        Type type = new TypeToken<List<HomeRoomBackground>>() {
        }.getType();
        return ApiUtil.toListRxObserver(call, type);
    }

    /**
     * Sends a caller-built inbox message; the reply is parsed into ResponseHomeSendInboxMessage.
     */
    public Observable<ResponseHomeSendInboxMessage> postHomeSendInboxMessage(String homeKey, RequestHomeSendInboxMessage body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeSendInboxMessage(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeSendInboxMessage.class);
    }

    /**
     * Queries inbox messages with a POST body built by the caller, so the query values travel in
     * JSON rather than as query parameters.
     */
    public Observable<ResponseHomeGetInboxMessages> postHomeGetInboxMessages(String homeKey, RequestHomeGetInboxMessages body) {
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeGetInboxMessages(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeGetInboxMessages.class);
    }

    /**
     * Deletes one message by its String id; deleteHomeAllInboxMessages clears them for the whole
     * home instead.
     */
    public Observable<String> deleteHomeInboxMessage(String homeKey, String messageId) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteHomeInboxMessage(homeKey, messageId);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Takes only homeKey and no message ids.
     */
    public Observable<String> deleteHomeAllInboxMessages(String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteHomeAllInboxMessages(homeKey);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Wraps the generic RequestQuery in the event-message request through its constructor; no home
     * key is passed to the API method.
     */
    public Observable<ResponseHomeGetEventMessages> postHomeGetEventMessages(RequestQuery condition) {
        RequestHomeGetEventMessages body = new RequestHomeGetEventMessages(condition);
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeGetEventMessages(requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeGetEventMessages.class);
    }

    /**
     * Same wrapping as postHomeGetEventMessages, but with the count request type and the count
     * response.
     */
    public Observable<ResponseHomeGetEventMessageCount> postHomeGetEventMessageCount(RequestQuery condition) {
        RequestHomeGetEventMessageCount body = new RequestHomeGetEventMessageCount(condition);
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeGetEventMessageCount(requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeGetEventMessageCount.class);
    }

    /**
     * isReadAll is a boxed Boolean, so null is accepted and copied into the body alongside the id
     * list.
     */
    public Observable<String> putHomeSetEventMessageRead(Boolean isReadAll, List<String> messageIds) {
        RequestHomeSetEventMessageRead body = new RequestHomeSetEventMessageRead();
        body.isReadAll = isReadAll;
        body.messageIds = messageIds;
        String requestBody = toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeSetEventMessageRead(requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Deletes one event message by id, with no home key.
     */
    public Observable<String> deleteHomeEventMessage(String messageId) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteHomeEventMessage(messageId);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * The scene methods call ApiUtil.toJsonRequest by class name; it is the same static helper
     * that the earlier methods call unqualified through inheritance.
     */
    public Observable<ResponseSceneGetScenes> postHomeSceneGetScenes(String homeKey, RequestSceneGetScenes body) {
        String requestBody = ApiUtil.toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeSceneGetScenes(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseSceneGetScenes.class);
    }

    /**
     * Overwrites type on the caller's own body object before delegating, so the passed request
     * still holds that value after the call returns.
     */
    public Observable<ResponseSceneCreateScene> postHomeSceneCreateManualScene(String homeKey, RequestSceneCreateScene body) {
        body.type = 2; // 手动场景
        return postHomeSceneCreateScene(homeKey, body);
    }

    /**
     * General creation path: the scene type is whatever the caller set on the body.
     */
    public Observable<ResponseSceneCreateScene> postHomeSceneCreateScene(String homeKey, RequestSceneCreateScene body) {
        String requestBody = ApiUtil.toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeSceneCreateScene(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseSceneCreateScene.class);
    }

    /**
     * Like the manual create, this sets type on the caller's object in place and then delegates to
     * putHomeSceneModifyScene.
     */
    public Observable<ResponseSceneModifyScene> putHomeSceneModifyManualScene(String homeKey, String sceneId, RequestSceneModifyScene body) {
        body.type = 2; // 手动场景
        return putHomeSceneModifyScene(homeKey, sceneId, body);
    }

    /**
     * sceneId is passed beside homeKey, and the body carries the changed scene.
     */
    public Observable<ResponseSceneModifyScene> putHomeSceneModifyScene(String homeKey, String sceneId, RequestSceneModifyScene body) {
        String requestBody = ApiUtil.toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeSceneModifyScene(homeKey, sceneId, requestBody);
        return ApiUtil.toRxObserver(call, ResponseSceneModifyScene.class);
    }

    /**
     * Deletes a scene with both ids as Strings and no body.
     */
    public Observable<String> deleteHomeSceneDeleteScene(String homeKey, String sceneId) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteHomeSceneDeleteScene(homeKey, sceneId);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * Unlike delete and modify, the scene id travels inside the JSON body rather than as its own
     * argument.
     */
    public Observable<String> postHomeSceneExecuteScene(String homeKey, String sceneId) {
        RequestSceneExecuteScene execute = new RequestSceneExecuteScene();
        execute.sceneId = sceneId;
        String requestBody = ApiUtil.toJsonRequest(execute);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeSceneExecuteScene(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * The log query body is supplied by the caller; results arrive as ResponseSceneGetSceneLogs.
     */
    public Observable<ResponseSceneGetSceneLogs> postHomeSceneGetSceneLogs(String homeKey, RequestSceneGetScenLogs body) {
        String requestBody = ApiUtil.toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeSceneGetSceneLogs(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseSceneGetSceneLogs.class);
    }

    /**
     * Detail lookup for scene logs, again with a caller-built body.
     */
    public Observable<ResponseSceneGetSceneLogsDetail> postHomeSceneGetSceneLogsDetail(String homeKey, RequestSceneGetSceneLogsDetail body) {
        String requestBody = ApiUtil.toJsonRequest(body);
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().postHomeSceneGetSceneLogsDetail(homeKey, requestBody);
        return ApiUtil.toRxObserver(call, ResponseSceneGetSceneLogsDetail.class);
    }

    /**
     * Clears the scene logs of a home; only homeKey is sent.
     */
    public Observable<String> deleteHomeSceneClearSceneLogs(String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().deleteHomeSceneClearSceneLogs(homeKey);
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * 获取未完成的情景列表
     */
    @Deprecated
    public Observable<ResponseSceneGetIncompleteScenes> getHomeSceneIncompleteScenes(String homeKey) {
        // Only homeKey is sent; the reply is mapped into ResponseSceneGetIncompleteScenes.
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeSceneIncompleteScenes(homeKey);
        return ApiUtil.toRxObserver(call, ResponseSceneGetIncompleteScenes.class);
    }

    /**
     * 完成未完成的1个情景
     */
    @Deprecated
    public Observable<String> putHomeSceneCompleteIncompleteScene(String homeKey, String sceneId, RequestSceneCompleteIncompleteScene scene) {
        // The scene body is serialised inline and passed after homeKey and sceneId.
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeSceneCompleteIncompleteScene(homeKey, sceneId, toJsonRequest(scene));
        return ApiUtil.toRxObserver(call, String.class);
    }

    /**
     * 获取当前家庭的所有的情景模板
     */
    public Observable<ResponseSceneGetSceneTemplate> getHomeSceneGetSceneTemplates(String homeKey) {
        // Read-only request that sends only homeKey.
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeSceneGetSceneTemplates(homeKey);
        return ApiUtil.toRxObserver(call, ResponseSceneGetSceneTemplate.class);
    }

    public Observable<ResponseSceneAssociateScene2SceneTemplate> putHomeAssociateScene4SceneTemplate(String homeKey, String templateId, RequestCreateAssociateScene4SceneTemplate body) {
        // templateId is passed beside homeKey and the caller's body is serialised inline; the
        // reply maps to ResponseSceneAssociateScene2SceneTemplate.
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().putHomeAssociateScene4SceneTemplate(homeKey, templateId, toJsonRequest(body));
        return ApiUtil.toRxObserver(call, ResponseSceneAssociateScene2SceneTemplate.class);
    }

    /**
     * HomeLink requests carry no separate home key: everything the call needs is in the serialised
     * request, which goes through getHomeLinkApi rather than getHomeActionApi.
     */
    public Observable<ResponseHomeLinkAddExtDevice> postHomeLinkAddExtDevice(RequestHomeLinkAddExtDevice request) {
        String requestBody = toJsonRequest(request);
        Call<String> call = HomeApiManager.getInstance().getHomeLinkApi().postHomeLinkAddExtDevice(requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeLinkAddExtDevice.class);
    }

    /**
     * Same HomeLink pattern: serialise, send through getHomeLinkApi, parse into
     * ResponseHomeLinkAuth.
     */
    public Observable<ResponseHomeLinkAuth> postHomeLinkAuth(RequestHomeLinkAuth request) {
        String requestBody = toJsonRequest(request);
        Call<String> call = HomeApiManager.getInstance().getHomeLinkApi().postHomeLinkAuth(requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeLinkAuth.class);
    }

    /**
     * Although it returns a HomeLink response type, this lookup goes through getHomeActionApi and
     * is keyed by homeKey, unlike the other HomeLink methods.
     */
    public Observable<ResponseHomeLinkGetHomeLinkDevices> getHomeLinkDevices(String homeKey) {
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getHomeLinkDevices(homeKey);
        return ApiUtil.toRxObserver(call, ResponseHomeLinkGetHomeLinkDevices.class);
    }

    public Observable<ResponseHomeLinkBindDevice> postHomeLinkBindDevice(RequestHomeLinkBindDevice request) {
        // The bind request is sent whole through getHomeLinkApi.
        String requestBody = toJsonRequest(request);
        Call<String> call = HomeApiManager.getInstance().getHomeLinkApi().postHomeLinkBindDevice(requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeLinkBindDevice.class);
    }

    public Observable<ResponseHomeLinkModifyUsersDeviceAuthority> postHomeLinkModifyUsersDeviceAuthority(RequestHomeLinkModifyUsersDeviceAuthority request) {
        // Authority change for HomeLink users, sent whole through getHomeLinkApi.
        String requestBody = toJsonRequest(request);
        Call<String> call = HomeApiManager.getInstance().getHomeLinkApi().postHomeLinkModifyUsersDeviceAuthority(requestBody);
        return ApiUtil.toRxObserver(call, ResponseHomeLinkModifyUsersDeviceAuthority.class);
    }

    public Observable<ResponsePostHomeLinkOperateSubDevices> postHomeLinkOperateSubDevices(RequestPostHomeLinkOperateSubDevices request) {
        // Sub-device operation request, sent whole through getHomeLinkApi and parsed into
        // ResponsePostHomeLinkOperateSubDevices.
        String requestBody = toJsonRequest(request);
        Call<String> call = HomeApiManager.getInstance().getHomeLinkApi().postHomeLinkOperateSubDevices(requestBody);
        return ApiUtil.toRxObserver(call, ResponsePostHomeLinkOperateSubDevices.class);
    }

    /**
     * 获取物模型
     */
    public Observable<ResponseThingGetThingModel> getThingsModel(String homeKey) {
        // Fetched through getHomeActionApi with only homeKey; the reply is parsed into
        // ResponseThingGetThingModel.
        Call<String> call = HomeApiManager.getInstance().getHomeActionApi().getThingsModel(homeKey);
        return ApiUtil.toRxObserver(call, ResponseThingGetThingModel.class);
    }

    /**
     * Lazy holder: its static field is initialised only when getInstance first touches this class,
     * and JVM class initialisation makes that creation happen once, even across threads.
     */
    private static class Holder {
        private static final HomeApiRepository INSTANCE = new HomeApiRepository();
    }
}
