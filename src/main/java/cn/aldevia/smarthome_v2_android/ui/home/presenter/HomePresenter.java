/*
 * Presenter for the home screen that connects the view to the home, device, estate and message
 * services and to the local home, room and device caches. Most methods start one request, map the
 * response, update the caches where needed and report back to the view only while the view is
 * still attached. Ali or Tuya account login, chosen by the app config, is built as an Observable
 * by createLoginThirdAuthObservable and placed ahead of requests that need a linked account.
 * Product, category and rule configs are loaded from assets once by initConfigs into
 * ProductConfigHelper. View callbacks are dropped when isViewValid() is false, but cache updates
 * still happen.
 */
package cn.aldevia.smarthome_v2_android.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.deviceapi.Device;
import cn.aldevia.api.model.homeapi.Home;
import cn.aldevia.api.model.homeapi.HomeRoom;
import cn.aldevia.api.model.homeapi.request.RequestHomeAcceptInvite;
import cn.aldevia.api.model.homeapi.response.ResponseHomeCreateHome;
import cn.aldevia.api.model.homeapi.response.ResponseHomeDetail;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetHomeDevices;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetHomes;
import cn.aldevia.api.model.userapi.message.response.ResponseUserGetMessages;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.estate.api.bridge.home.DeviceApiRepository;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestHomeLinkAuth;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkAuth;
import cn.aldevia.estate.api.models.tuyaapi.response.ResponseGetTuyaUserPwd;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.homekit.tuya.manager.TuyaApiManager;
import cn.aldevia.message.service.IMessageService;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHHomeConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHRoomConverter;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.CategoryConfig;
import cn.aldevia.smarthome_v2_android.configs.entities.DeviceRuleConfig;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.contacts.SmartHomeAdapterContract;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.home.HomeContract;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.user.UserInfo;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileRequestListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each public method is fire-and-forget: it returns nothing and reports its outcome through a
 * HomeContract.View callback or onFailure.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    private static final String TAG = "HomePresenter";

    /**
     * Holds the application context, not the view's, so asset loading and the SDK login in
     * loginByAuthCode can outlive a closed screen.
     */
    private Context mContext;
    public HomePresenter(HomeContract.View view) {
        super(view);
        // The context is taken from the application singleton, so SmartHomeApplication must be
        // initialised before any presenter is created.
        mContext = SmartHomeApplication.getInstance().getApplicationContext();
    }

    @Override
    public void homeLinkAuth(Map<String, Object> inParams) {
        // Runs the account-login chain first; the map given here passes through unchanged and
        // comes back as the result on success.
        createLoginThirdAuthObservable(inParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DefaultApiObserver<Map<String, Object>>() {

                    @Override
                    public void onSuccess(Map<String, Object> outParams) {
                        if (isViewValid()) {
                            getView().homeLinkAuthResult(new Result<>(outParams));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // The failure result carries the original inParams as well, so the
                            // view can retry or identify the request without keeping its own copy.
                            getView().homeLinkAuthResult(new Result<>(error, inParams));
                        }
                    }
                });
    }

    @Override
    public void getHomeDetail(String id) {
        // Computed before the request is sent, so it compares against the home that was current at
        // call time, not after the cache is updated.
        boolean isNewHome = !TextUtils.equals(id, SmartHomeCommonUtil.getHomeId());
        // The mapper runs when the detail response arrives, so the cache side effects below happen
        // before the view is told of success.
        Function<ResponseHomeDetail, SHHome> mSHHomeMapper = homeDetail -> {
            SHHome shHome = EntityConverter.getConverter(SHHomeConverter.class).convert(homeDetail);
            HomeCacheManager.getInstance().getHomeCacheHelper()
                    .setCurrentHomeWithTag(shHome, isNewHome ? "TAG_HOME_CHANGED_NEW_HOME" : null);
            List rooms = EntityConverter.getConverter(SHRoomConverter.class).convertList(homeDetail.rooms);
            // Replaces the whole room cache with this home's rooms, so rooms of the previously
            // selected home do not remain.
            RoomCacheManager.getInstance().getRoomCacheHelper().replace(rooms);
            return shHome;
        };
        HomeApiRepository.getInstance().getHomeDetail(id).map(mSHHomeMapper)
                .subscribe(new DefaultApiObserver<SHHome>() {
                    @Override
                    public void onSuccess(SHHome shHome) {
                        if (isViewValid()) {
                            getView().getHomeDetail(shHome);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        // Marked before the view check, so the cache records the failed refresh
                        // even if the screen has already gone away.
                        HomeCacheManager.getInstance().getHomeCacheHelper().markRefreshDataFailed();
                        if (isViewValid()) {
                            String msg = error.getErrorDescStr();
                            // Only error code 4001131 has its server description replaced with a
                            // fixed message; every other code keeps getErrorDescStr().
                            if (error.getErrorCode() == 4001131) {
                                msg = "二维码已失效";
                            }
                            getView().onFailure(error.getErrorCode(), msg);
                        }
                    }
                });
    }

    @Override
    public void initConfigs() {
        // Declared outside the try block but only used inside it.
        String infoFileName = null;
        String categoryFileName = null;
        String ruleFileName = null;
        try {
            // Asset file names come from the configured adapter, keyed by the three JSON_CONFIG_*
            // constants, so each app flavour can supply its own files.
            SmartHomeAdapterContract smartHomeAdapterContract = SmartHomeApplication.getSmartHomeConfig().getConfigAdapter();
            infoFileName = smartHomeAdapterContract.getProductConfigJsonFileName("JSON_CONFIG_PRODUCT");
            categoryFileName = smartHomeAdapterContract.getProductConfigJsonFileName("JSON_CONFIG_CATEGORY");
            ruleFileName = smartHomeAdapterContract.getProductConfigJsonFileName("JSON_CONFIG_RULE");

            LogUtil.d("infoFile="+infoFileName);
            LogUtil.d("categoryFile="+categoryFileName);
            LogUtil.d("categoryFile="+ruleFileName);

            // All three files are read before any parsing, and all parsing happens before the
            // first setter, so a parse failure leaves ProductConfigHelper untouched.
            String categoryJson = JSONHelper.getJson(categoryFileName, mContext);
            String infoJson = JSONHelper.getJson(infoFileName, mContext);
            String ruleJson = JSONHelper.getJson(ruleFileName, mContext);

            CategoryConfig categoryConfig = JSONHelper.fromJson(categoryJson, CategoryConfig.class);
            // A Gson TypeToken is needed to keep the List<ProductConfig> element type, which a
            // plain Class argument would lose.
            List<ProductConfig> productConfigs = JSONHelper.fromJson(infoJson, new TypeToken<List<ProductConfig>>(){}.getType());
            ArrayList<ProductConfig> productConfigList = new ArrayList<>();
            // Each parsed ProductConfig adds its split entries into one flat list, so the helper
            // receives the expanded list and not the file's entries as written.
            for (ProductConfig productConfig : productConfigs) {
                productConfig.toSplitProductConfigs(productConfigList);
            }
            DeviceRuleConfig deviceRuleConfig = JSONHelper.fromJson(ruleJson, DeviceRuleConfig.class);

            // The setters run in a fixed order, category, product, then rule, and the view is
            // notified only after all three are set.
            ProductConfigHelper.getInstance().setCategoryConfigs(categoryConfig);
            ProductConfigHelper.getInstance().setProductConfigs(productConfigList);
            ProductConfigHelper.getInstance().setDeviceRuleConfigs(deviceRuleConfig);
            getView().initConfigsResult(new Result<>(true));
        }catch (Exception e) {
            LogUtil.e("-------------------------------------------------------------------");
            LogUtil.e("");
            LogUtil.e(">>>>>>>>>>>>>>>>加载产品配置失败!!!!请解决此问题！！！>>>>>>>>>>>>>>>>\n");
            LogUtil.e(">>>>>>>>>>>>>>>>请确认产品配置是否已经设置到assets中>>>>>>>>>>>>>>>>\n");
            LogUtil.e("");
            LogUtil.e("-------------------------------------------------------------------");
            e.printStackTrace();
            // Any exception is wrapped and rethrown, so a missing or malformed config stops the
            // caller instead of letting the app run without product configs.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void getTargetDeviceFromUserHomes(String deviceId) {
        // The device cache is checked first; a hit is answered at once with the current home id
        // and no network call.
        SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
        if (device != null) {
            if (isViewValid()) {
                // The capacity of 2 matches the two keys, KEY_HOME_ID and KEY_DEVICE.
                Map<String, Object> resultOutParams = new HashMap<>(2);
                resultOutParams.put("KEY_HOME_ID", SmartHomeCommonUtil.getHomeId());
                resultOutParams.put("KEY_DEVICE", device);
                getView().getTargetDeviceFromUserHomesResult(new Result<>(resultOutParams));
            }
        } else {
            // Shared across the chain: the home id is put in by a later flatMap stage and the
            // device in onSuccess, so both keys exist only on success.
            final Map<String, Object> resultOutParams = new HashMap<>(2);

            // Passing null means the login stage emits an empty map, which the next stage ignores;
            // it is used only to make sure a third-party account is logged in first.
            createLoginThirdAuthObservable(null)
                    .flatMap((Function<Map<String, Object>, ObservableSource<ResponseHomeGetHomes>>) tuyaOutParams -> {
                        String userId = UserInfo.getCurrentUserId();
                        // Throwing inside the RxJava function turns into an onError, which reaches
                        // onFail below without the homes request being sent.
                        if (TextUtils.isEmpty(userId)) {
                            throw new NullPointerException("不存在用户ID信息");
                        }
                        // Rooms are requested here because the search below needs each room's
                        // deviceIds list.
                        return HomeApiRepository.getInstance().getHomes(userId, true, false);
                    })
                    .map((Function<ResponseHomeGetHomes, String>) responseHomeGetHomes -> {
                        // Returns the first home, in server order, that has a room listing the
                        // device id; homes or rooms with a null room or device list are skipped.
                        for (Home home : responseHomeGetHomes.list) {
                            List<HomeRoom> rooms = home.rooms;
                            if (rooms != null) {
                                for (HomeRoom room : rooms) {
                                    List<String> deviceIds = room.deviceIds;
                                    if (deviceIds != null && deviceIds.contains(deviceId)) {
                                        return home.id;
                                    }
                                }
                            }
                        }
                        // No match ends the chain with an error instead of a null home id.
                        throw new NullPointerException("查找不到包含该设备的家庭");
                    })
                    .flatMap((Function<String, ObservableSource<ResponseHomeGetHomeDevices>>) homeId -> {
                        // Stored here because the next response holds only devices, and the home
                        // id is needed again in the final result.
                        resultOutParams.put("KEY_HOME_ID", homeId);
                        return HomeApiRepository.getInstance().getHomeDevices(homeId);
                    })
                    .map((Function<ResponseHomeGetHomeDevices, SHBaseDevice>) responseHomeGetHomeDevices -> {
                        List<Device> list = responseHomeGetHomeDevices.list;
                        if (list != null) {
                            for (Device d : list) {
                                // Ids are compared as strings, so numeric id 42 matches a deviceId
                                // of "42".
                                if (TextUtils.equals(String.valueOf(d.id), deviceId)) {
                                    return EntityConverter.getConverter(DeviceConverter.class).convert(d);
                                }
                            }
                        }
                        // A device missing from its home's device list ends the chain with an
                        // Error carrying code 4041008.
                        throw new Error(4041008);
                    })
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DefaultApiObserver<SHBaseDevice>() {
                        @Override
                        public void onSuccess(SHBaseDevice shBaseDevice) {
                            if (isViewValid()) {
                                // The device is added only if the view is still valid; the map
                                // already holds KEY_HOME_ID from the earlier stage.
                                resultOutParams.put("KEY_DEVICE", shBaseDevice);
                                getView().getTargetDeviceFromUserHomesResult(new Result<>(resultOutParams));
                            }
                        }

                        @Override
                        public void onFail(Error error, Throwable throwable) {
                            if (isViewValid()) {
                                // The error result has no out params, so the view receives no home
                                // id even when the home was found.
                                getView().getTargetDeviceFromUserHomesResult(new Result<>(error));
                            }
                        }
                    });
        }
    }

    @Override
    public void joinHome(String houseId) {
        // Joining by house id reports only success to the view; the response string is not used.
        EstateApiRepository.getInstance().postHouseJoinHomeByHouseId(houseId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            getView().joinHomeResult(new Result<>(true));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailure(error.getErrorCode(), error.getErrorDescStr());
                        }
                    }
                });
    }

    @Override
    public void acceptHomeInvite(String homeId, String inviteId) {
        // The home mode picks between the home accept-invite request, which sends a request body,
        // and the space accept endpoint, which takes the invite id as an argument; both report the
        // same way to the view.
        if (SmartHomeCommonUtil.isHomeModeOnlyHome()) {
            RequestHomeAcceptInvite requestHomeAcceptInvite = new RequestHomeAcceptInvite();
            requestHomeAcceptInvite.inviteId = inviteId;
            HomeApiRepository.getInstance().postHomeAcceptInvite(homeId, requestHomeAcceptInvite)
                    .subscribe(new DefaultApiObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            if (isViewValid()) {
                                getView().acceptHomeInvite(s);
                            }
                        }

                        @Override
                        public void onFail(Error error, Throwable throwable) {
                            if (isViewValid()) {
                                // Uses the raw code and msg fields, unlike getHomeDetail and
                                // joinHome, which use getErrorCode() and getErrorDescStr().
                                getView().onFailure(error.code, error.msg);
                            }
                        }
                    });
        } else {
            HomeApiRepository.getInstance().postSpaceAcceptHomeInvite(homeId, inviteId)
                    .subscribe(new DefaultApiObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            if (isViewValid()) {
                                getView().acceptHomeInvite(s);
                            }
                        }

                        @Override
                        public void onFail(Error error, Throwable throwable) {
                            if (isViewValid()) {
                                getView().onFailure(error.code, error.msg);
                            }
                        }
                    });
        }

    }

    @Override
    public void refuseHomeInvite(String homeId, String inviteId) {
        // Sends an empty string as the third argument of the deny request.
        HomeApiRepository.getInstance().postHomeDenyInvite(homeId, inviteId,"")
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            getView().refuseHomeInvite(s);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailure(error.code, error.msg);
                        }

                    }
                });
    }

    @Override
    public void acceptHouseTransfer(String homeId, String transferId) {
        HomeApiRepository.getInstance().postSpaceAcceptAdminPermissionTransfer(homeId, transferId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            // The view receives the homeId it passed in, not the server's response
                            // string.
                            getView().acceptHouseTransfer(homeId);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailure(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void refuseHouseTransfer(String homeId, String transferId) {
        HomeApiRepository.getInstance().postHomeDenyAdminPermissionTransfer(homeId, transferId,"")
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            getView().refuseHouseTransfer(s);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailure(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void getNotification() {
        // Two independent requests; each updates its own read-state slot and may report its own
        // failure, in either order.
        getDeviceAlarms();
        getMessageNotices();
    }

    @Override
    public void getDeviceAlarms() {
        IMessageService service = ComponentServiceFactory.getInstance().getComponentService(IMessageService.class);
        if (service != null) {
            // Only whether the returned list is non-empty matters; the entries themselves are not
            // used.
            service.getUnreadDeviceAlarmList(0, 1, new OnResponseCallback<ResponseUserGetMessages>() {
                @Override
                public void onSuccess(ResponseUserGetMessages entity) {
                    if (isViewValid()) {
                        if (entity != null && entity.list != null && entity.list.size()>0) {
                            // Slot 1 holds the device-alarm state; a null entity or list counts as
                            // no unread alarms.
                            getView().setMessageReadState(1, true);
                        } else {
                            getView().setMessageReadState(1, false);
                        }
                    }
                }

                @Override
                public void onFailed(int code, String error) {
                    if (isViewValid()) {
                        getView().onFailure(code, error);
                    }
                }
            });
        }
    }

    @Override
    public void checkIfShowDeviceAlarmDialog() {
        IMessageService service = ComponentServiceFactory.getInstance().getComponentService(IMessageService.class);
        if (service != null) {
            // Nothing happens when the message component is not registered; the same null check
            // guards all three message methods.
            service.showDeviceAlarmDialog(null);
        }
    }

    @Override
    public void getMessageNotices() {
        IMessageService service = ComponentServiceFactory.getInstance().getComponentService(IMessageService.class);
        if (service != null) {
            service.getUnreadMessageNoticeCount(new OnResponseCallback<Integer>() {
                @Override
                public void onSuccess(Integer value) {
                    if (isViewValid()) {
                        // Slot 2 holds the notice state and is set true for any positive unread
                        // count.
                        getView().setMessageReadState(2, value > 0);
                    }
                }

                @Override
                public void onFailed(int code, String error) {
                    if (isViewValid()) {
                        getView().onFailure(code, error);
                    }
                }
            });
        }
    }

    @Override
    public void getUserHomes() {
        // With no user id cached, the method returns without a request and without any view
        // callback.
        String userId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Neither rooms nor auth data are requested, since only the home list is needed.
        final boolean withRooms = false;
        final boolean withAuth = false;

        Observable<List<SHHome>> shHomeObservable;
        shHomeObservable = HomeApiRepository.getInstance().getHomes(userId, withRooms, withAuth)
                .map(homes -> {
                    List<SHHome> shHomes = EntityConverter.getConverter(SHHomeConverter.class).convertList(homes.list);

                    // 检测当前的HomeID是否存在于查询结果中，如果不存在，改为查询出来的第一个家庭的ID
                    String selectedHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
                    // Keeps the cached current home if it is in the fresh list, otherwise falls
                    // back to the first home; e.g. current "9" and list ["3","5"] selects "3".
                    if (shHomes.size() > 0) {
                        boolean isExist = false;
                        for (SHHome shHome : shHomes) {
                            if (TextUtils.equals(selectedHomeId, shHome.getId())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            selectedHomeId = shHomes.get(0).getId();
                        }
                    } else {
                        // An empty list clears the current home id instead of keeping an id that
                        // no longer exists.
                        selectedHomeId = null;
                    }
                    HomeCacheManager.getInstance().getHomeCacheHelper().setCurrentHomeId(selectedHomeId);

                    // 数据存缓存
                    HomeCacheManager.getInstance().getHomeCacheHelper().replace(shHomes);
                    // The current home id is stored before the home list is replaced, and both
                    // happen before the view receives the list.
                    return shHomes;
                });

        shHomeObservable.subscribe(new DefaultApiObserver<List<SHHome>>() {
            @Override
            public void onSuccess(List<SHHome> shHomes) {
                if (isViewValid()) {
                    getView().showUserHomes(shHomes);
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                // The failed refresh is recorded in the cache whether or not the view is still
                // attached.
                HomeCacheManager.getInstance().getHomeCacheHelper().markRefreshDataFailed();
                if (isViewValid()) {
                    getView().onFailure(error.code, error.msg);
                }
            }
        });
    }

    /**
     * The Ali check runs first and wins if enabled; the Tuya check runs only when Ali is disabled;
     * with both disabled the input passes straight through.
     */
    private Observable<Map<String, Object>> createLoginThirdAuthObservable(Map<String, Object> inParams) {
        Observable<Map<String, Object>> aliResult = checkAliAccountState(inParams);
        if (aliResult != null) {
            return aliResult;
        }
        Observable<Map<String, Object>> tuyaResult = checkTuyaAccountState(inParams);
        if (tuyaResult != null) {
            return tuyaResult;
        }
        // A null input becomes an empty map, so every stage downstream receives a non-null map.
        return Observable.just(inParams == null ? Collections.emptyMap() : inParams);
    }

    private Observable<Map<String, Object>> checkTuyaAccountState(Map<String, Object> inParams) {
        // Returns null when Tuya linking is off, which tells the caller to try the next option.
        if (SmartHomeApplication.getSmartHomeConfig().isTuyaHomeLink()) {
            String tuyaUserName = (String) HomeCacheManager.getInstance().getHomeCacheHelper()
                    .getThirdPartyAccountInfoAsTargetType("tuyaUserName");
            String tuyaUserPwd = (String) HomeCacheManager.getInstance().getHomeCacheHelper()
                    .getThirdPartyAccountInfoAsTargetType("tuyaUserPwd");
            // Both cached values must be non-empty; if either is missing, a full Tuya login is
            // run.
            if (TextUtils.isEmpty(tuyaUserName) || TextUtils.isEmpty(tuyaUserPwd)) {
                // 缓存中缺少涂鸦账号信息时重新登录涂鸦
                return loginTuyaSdk(inParams);
            }
            // With cached credentials no network call is made and the input is emitted at once.
            return Observable.just(inParams == null ? Collections.emptyMap() : inParams);
        }
        return null;
    }

    private Observable<Map<String, Object>> checkAliAccountState(Map<String, Object> inParams) {
        // Returns null when Ali linking is off, so createLoginThirdAuthObservable falls through to
        // the Tuya check.
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink()) {
            String aliOpenId = HomeCacheManager.getInstance().getHomeCacheHelper().getAliOpenId();
            // Login is skipped only when the cached openId is present and the SDK also reports a
            // logged-in session; either one alone triggers a new login.
            if (!TextUtils.isEmpty(aliOpenId) && LoginBusiness.isLogin()) {
                return Observable.just(inParams == null ? Collections.emptyMap() : inParams);
            }
            // Only logs whether the iot token is empty; the value does not change which path is
            // taken.
            LogUtil.d(TAG, "阿里账号未登录，尝试登录：iotToken为空=" + TextUtils.isEmpty(IoTCredentialManageImpl.getInstance(SmartHomeApplication.getInstance().getApplication()).getIoTToken()));
            return loginAliSdk(inParams);
        }
        return null;
    }

    /**
     * 阿里账号登录流程：
     * 1.登录自己的服务端，获取授权码:
     *    {@link #loginAliSdk(Map)}
     * 2.阿里SDK使用授权码登录:
     *    {@link #loginByAuthCode(String, Map)}
     * 3.阿里SDK登录成功之后，检测系统异步刷新ioToken，并绑定到MobileChannel
     *    {@link #checkAndBindAliAccount()}
     *    {@link #bindAliAccount2MobileChannel(String)}
     */
    private Observable<Map<String, Object>> loginAliSdk(Map<String, Object> inParams) {
        // 带数据回调提供给后序操作
        RequestHomeLinkAuth aliAuth = new RequestHomeLinkAuth(SmartHomeApplication.getSmartHomeConfig().getAliClientId(),
                SmartHomeApplication.getSmartHomeConfig().getCorpId(),
                XLinkUserManager.getInstance().getAccessToken(),
                String.valueOf(XLinkUserManager.getInstance().getUid()));
        // The auth request is built from the configured client and corp ids plus the current
        // user's access token and uid, all read when the Observable is built.
        return HomeApiRepository.getInstance().postHomeLinkAuth(aliAuth)
                .flatMap((Function<ResponseHomeLinkAuth, ObservableSource<Map<String, Object>>>) response -> {
                    // A null authorization code is turned into an Error with code 0, ending the
                    // chain before any SDK login is tried.
                    String authCode = response.data.code;
                    if (authCode == null) {
                        Log.d(TAG, "code == null: 阿里账号获取授权码失败");
                        throw new Error("阿里账号获取授权码失败", 0);
                    } else {
                        Log.d(TAG, "onSuccess: 阿里账号获取授权码成功");
                        // The returned Observable emits the input map once the SDK login callback
                        // reports success.
                        return loginByAuthCode(authCode, inParams);
                    }
                });
    }

    private Observable<Map<String, Object>> loginTuyaSdk(Map<String, Object> inParams) {
        // 带数据回调提供给后序操作
        Map<String, Object> outParams = inParams == null ? Collections.emptyMap() : inParams;
        // Fetches the Tuya username and password from the server using the configured schema, then
        // logs in to the Tuya SDK with them.
        return  DeviceApiRepository.getInstance().getTuyaUserPwd(SmartHomeApplication.getSmartHomeConfig().getTuyaSchema())
                .flatMap((Function<ResponseGetTuyaUserPwd, ObservableSource<Map<String, String>>>) responseGetTuyaUserPwd -> {
                    String username = responseGetTuyaUserPwd.data.tuyaUser.username;
                    String pwd = responseGetTuyaUserPwd.data.tuyaUser.pwd;
                    // Passes the fixed string "86" as the first login argument along with the
                    // fetched credentials.
                    return TuyaApiManager.getInstance().loginTuya("86",username, pwd);
                }).map(loginResult -> {
                    // The credentials returned by the login are stored as third-party account info
                    // under the same keys they were read from.
                    String username = loginResult.get("KEY_USER_LOGIN_USERNAME");
                    String pwd = loginResult.get("KEY_USER_LOGIN_PASSWORD");
                    HomeCacheManager.getInstance().getHomeCacheHelper().setThirdPartyAccountInfo("KEY_USER_LOGIN_USERNAME", username);
                    HomeCacheManager.getInstance().getHomeCacheHelper().setThirdPartyAccountInfo("KEY_USER_LOGIN_PASSWORD", pwd);
                    // Emits the caller's map, not the login result, so the credentials never reach
                    // the view.
                    return outParams;
                });
    }

    /**
     * 获取 iotToken（为空时先异步刷新），并绑定到 MobileChannel
     */
    private void checkAndBindAliAccount() {
        // Reads the current iot token to decide between binding at once and refreshing it first.
        String iotToken = IoTCredentialManageImpl.getInstance(SmartHomeApplication.getInstance().getApplication()).getIoTToken();
        // When the token is empty, the binding happens later in the refresh callback and is not
        // part of any Observable, so the login chain does not wait for it.
        if (TextUtils.isEmpty(iotToken)) {
            LogUtil.d(TAG, "阿里账号异步刷新 iotToken");
            IoTCredentialManageImpl.getInstance(SmartHomeApplication.getInstance().getApplication())
                    .asyncRefreshIoTCredential(new IoTCredentialListener() {
                        @Override
                        public void onRefreshIoTCredentialSuccess(IoTCredentialData ioTCredentialData) {
                            bindAliAccount2MobileChannel(ioTCredentialData.iotToken);
                        }

                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError ioTCredentialManageError) {
                            // A refresh failure is only logged; no bind is attempted and the
                            // caller is not told.
                            LogUtil.e(TAG, "阿里账号异步刷新失败 iotToken code=" + ioTCredentialManageError.errorCode + ",msg=" + ioTCredentialManageError.detail);
                        }
                    });
        } else {
            bindAliAccount2MobileChannel(iotToken);
        }
    }

    /**
     * Binds the token to MobileChannel; both outcomes are only logged and nothing is retried.
     */
    private void bindAliAccount2MobileChannel(String ioToken) {
        MobileChannel.getInstance().bindAccount(ioToken, new IMobileRequestListener() {
            @Override
            public void onSuccess(String s) {
                // 重新登录绑定账号成功
                LogUtil.d(TAG, "阿里账号 重新登录绑定账号成功");
            }

            @Override
            public void onFailure(AError aError) {
                // 重新登录绑定账号失败
                LogUtil.e(TAG, "阿里账号 重新登录绑定账号失败 code=" + aError.getCode() + ",msg=" + aError.getMsg());
            }
        });
    }

    private Observable<Map<String, Object>> loginByAuthCode(String authCode, Map<String, Object> inParams) {
        // 带数据回调提供给后序操作
        Map<String, Object> outParams = inParams == null ? Collections.emptyMap() : inParams;
        // Wraps the callback-based SDK login in an Observable that emits once and completes on
        // success, or emits one error on failure.
        return Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                // The login starts only when the Observable is subscribed, and runs again on each
                // new subscription.
                OpenAccountSDK.getService(OpenAccountService.class).authCodeLogin(mContext, authCode, new LoginCallback() {
                    @Override
                    public void onSuccess(OpenAccountSession openAccountSession) {
                        LogUtil.d(TAG, "authCodeLogin 阿里账号是否已登录=" + LoginBusiness.isLogin());
                        // Token check and channel binding start here, before the openId is saved
                        // and before the result is emitted, and run on their own.
                        checkAndBindAliAccount();
                        // The openId is read from the session's openaccount_other_info map; when
                        // that map is absent, nothing is cached and the login still counts as
                        // successful.
                        Map<String, Object> openaccountOtherInfoMap =(Map<String, Object>)openAccountSession.getOtherInfo().get("openaccount_other_info");
                        if (openaccountOtherInfoMap != null) {
                            String openId =(String)openaccountOtherInfoMap.get("openId");
                            HomeCacheManager.getInstance().getHomeCacheHelper().setAliOpenId(openId);
                            LogUtil.d(TAG, "authCodeLogin 阿里账号openId保存=" + openId);
                        }
                        // Emitting the caller's map lets later stages, such as the homes lookup,
                        // run only after the login has succeeded.
                        emitter.onNext(outParams);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // 登录失败
                        LogUtil.e(TAG, "onFailed: 阿里账号授权码登录失败：" + i + "  " + s);
                        // The SDK's code and message become the Error, which reaches the
                        // subscriber's onFail.
                        emitter.onError(new Error(s, i));
                    }
                });
            }
        });
    }

    /**
     * Not part of the presenter contract; on success the view gets only the new home's id.
     */
    public void createHome(String title) {
        HomeApiRepository.getInstance().postHomeCreateHome(title).subscribe(new DefaultApiObserver<ResponseHomeCreateHome>() {
            @Override
            public void onSuccess(ResponseHomeCreateHome responseHomeCreateHome) {
                if (isViewValid()) {
                    getView().createHome(responseHomeCreateHome.id);
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                if (isViewValid()) {
                    // Uses getSourceMsg() for the message, unlike the other failure paths in this
                    // class.
                    getView().onFailure(error.getErrorCode(),error.getSourceMsg());
                }
            }
        });
    }
}
