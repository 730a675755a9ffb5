/*
 * Singleton that registers itself with XLinkSDK for user, cloud, data-point, device-state and TML
 * callbacks, and turns them into cache updates and EventBus posts. init() must run before any
 * callback can arrive, and it reads the Ali-channel flag once for later use. Event notifications
 * branch on messageType to handle device subscription changes, house and admin transfers, member
 * invites and removals, home deletion and device alarms, mostly as sticky events followed by a
 * message-list refresh. Data-point and TML attribute updates go into the device property cache.
 * Online-state changes update the device cache and then ask a lazily built presenter to fetch the
 * device's properties.
 */
package cn.aldevia.smarthome_v2_android.helper.widget;

import android.text.TextUtils;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.component.ComponentModuleDelegate;
import cn.aldevia.component.base.ComponentPageBuilder;
import cn.aldevia.component.base.IMainActivityService;
import cn.aldevia.component.indoor.IIndoorUnitActivityService;
import cn.aldevia.message.model.DeviceAlarmModel;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.helper.TMLAttributeParseBuilder;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkTMLNotify;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.listener.XLinkDataListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceTMLListener;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.model.EventNotify;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.module.notify.EventNotifyHelper;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.event.DeviceAlarmEvent;
import cn.aldevia.smarthome_v2_android.event.DevicePermissionChangeEvent;
import cn.aldevia.smarthome_v2_android.event.HomeDeviceChangeEvent;
import cn.aldevia.smarthome_v2_android.event.HomeMemberChangedEvent;
import cn.aldevia.smarthome_v2_android.event.RefreshMessageEvent;
import cn.aldevia.smarthome_v2_android.event.TransferAdminEvent;
import cn.aldevia.smarthome_v2_android.event.TransferHouseEvent;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SdkObserverNewHelper implements XLinkUserListener, XLinkCloudListener, XLinkDataListener
        , XLinkDeviceStateListener, XLinkDeviceTMLListener {

    /**
     * Built on the first handled state change with a view created from null, then reused for every
     * later property fetch.
     */
    private DeviceListPresenter mDevicePresenter;
    /**
     * Set in init; when true, devices that DeviceUtil reports as Ali devices are skipped by the
     * data-point and online-state handlers here.
     */
    private boolean usingAliChannel = false;

    private SdkObserverNewHelper() {
    }

    /**
     * Holder idiom: the instance is created the first time getInstance runs, and JVM class
     * initialisation ensures that happens once even across threads.
     */
    private static class Holder {
        private static final SdkObserverNewHelper sInstance = new SdkObserverNewHelper();
    }

    public static SdkObserverNewHelper getInstance() {
        return Holder.sInstance;
    }

    public void init() {
        // Read before the listeners are registered, so callbacks never see the default false once
        // init has run.
        usingAliChannel = DeviceUtil.isUsingAliChannel();
        XLinkSDK.registerXLinkUserListener(this);
        XLinkSDK.registerXLinkCloudListener(this);
        XLinkSDK.registerXLinkDataListener(this);
        XLinkSDK.registerXLinkDeviceStateListener(this);
        XLinkSDK.registerXLinkDeviceTMLListener(this);
    }

    @Override
    public void onUserLogout(LogoutReason logoutReason) {
        // The home cache is released for every logout, and the Ali account is also logged out only
        // when the app config uses Ali home link.
        SmartHomeCommonUtil.releaseHomeCache(true);
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink()) {
            doAliAccountLogout();
        }
    }


    @Override
    public void onEventNotify(EventNotify notify) {
        // Subscription change: sub == 1 means subscribe; any other value is treated as
        // unsubscribe.
        if (notify.messageType == 6) {
            EventNotifyHelper.SubscriptionChangeNotify notifyData = EventNotifyHelper.parseSubscriptionChangeNotify(notify.payload);
            if (notifyData != null) {
                XDevice.Event event = XDevice.Event.UNSUBSCRIBE;
                if (notifyData.sub == 1) {
                    event = XDevice.Event.SUBSCRIBE;
                }
                String deviceId = String.valueOf(notifyData.device_id);
                if (event == XDevice.Event.UNSUBSCRIBE) {
                    // The permission-change event is posted only if the device was in the cache
                    // and removePrepareDeleteDevice returns false; a true result suppresses it.
                    boolean isRemoved = DeviceCacheManager.getInstance().getDeviceCacheHelper().removeByKey(deviceId);
                    // 说明有可能已近处于应用中设备的解绑流程中
                    if (isRemoved && !DeviceCacheManager.getInstance().getDeviceCacheHelper().removePrepareDeleteDevice(deviceId)) {
                        DevicePermissionChangeEvent devicePermissionChangeEvent = new DevicePermissionChangeEvent(deviceId, event);
                        EventBus.getDefault().post(devicePermissionChangeEvent);
                    }
                } else {
                    // Subscribe events carry no home, only the device id, and are posted without
                    // sticky.
                    HomeDeviceChangeEvent deviceChangeEvent = new HomeDeviceChangeEvent(null, deviceId, event);
                    EventBus.getDefault().post(deviceChangeEvent);
                }
            }
        } else if (notify.messageType == 14) { // 房屋转让通知
            // The first two bytes give the string length via byteToShort, and the JSON text starts
            // at offset 2. Sticky posting lets a screen that subscribes later still receive the
            // transfer.
            String jsonString = StringUtil.getStringEmptyDefault(notify.payload, 2, ByteUtil.byteToShort(notify.payload));
            EventBus.getDefault().postSticky(JSONHelper.fromJson(jsonString, TransferHouseEvent.class));
        } else if (notify.messageType == 15) { // 管理员转让成功通知
            if (notify.payload != null && notify.payload.length > 2) {
                // Here the length is the remainder after the two-byte prefix, not the prefix
                // value; a 50-byte payload yields a 48-byte string read from offset 2.
                String jsonString = StringUtil.getStringEmptyDefault(notify.payload, 2, notify.payload.length - 2);
                if (!StringUtil.isEmpty(jsonString)) {
                    EventBus.getDefault().postSticky(JSONHelper.fromJson(jsonString, TransferAdminEvent.class));
                    notifyRefreshNotificationMessage();
                }
            }
        } else if (notify.messageType == 13) {   //被踢时会收到这个msgType,不用在onUserLogout 中处理被踢
        } else if (notify.messageType == 10) {
            // As with type 15, the payload must hold more than the two-byte prefix and must parse,
            // otherwise the notice is dropped.
            if (notify.payload == null || notify.payload.length <= 2) {
                return;
            }
            EventNotifyHelper.HomeMemberInvitedNotify homeMemberInvitedNotify = JSONHelper.fromJson(StringUtil.getStringEmptyDefault(notify.payload, 2, notify.payload.length - 2),
                    EventNotifyHelper.HomeMemberInvitedNotify.class);
            if (homeMemberInvitedNotify == null) {
                return;
            }
            SmartHomeApplication.getInstance().getCurrentActivity();
            UserInfoHelper.getInstance().getCurrentUserId();
            if (TextUtils.isEmpty(homeMemberInvitedNotify.home_name)) {
                String homeName;
                SHHome shHome = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceDataByKey(homeMemberInvitedNotify.home_id);
                homeName = shHome == null ? null : shHome.getName();
                if (!TextUtils.isEmpty(homeName)) {
                }
            }
            // Only an "invite" operation is posted as a sticky event, but every parsed notice
            // triggers the message-list refresh.
            if ("invite".equals(homeMemberInvitedNotify.opt)) {
                EventBus.getDefault().postSticky(homeMemberInvitedNotify);
            }
            notifyRefreshNotificationMessage();
        } else if (notify.messageType == 12) {
            HomeMemberChangedEvent homeMemberChangedEvent = EventNotifyHelper.parseNotifyEntityFromJson(notify.payload, HomeMemberChangedEvent.class);
            if (homeMemberChangedEvent != null) {
                if (TextUtils.equals(homeMemberChangedEvent.type, "remove")) {
                    String removedHomeMemberId = homeMemberChangedEvent.home_id;
                    String removedCurrentUserId = String.valueOf(homeMemberChangedEvent.user_id);
                    String currentUserId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
                    String currentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();

                    // Four cases: the current user removed from the current home disbands it
                    // locally. Another user removed from the current home is dropped from the
                    // cached member list and the home is marked changed. Removals from other homes
                    // change no cache. The event is posted sticky for every parsed type, not only
                    // "remove".
                    boolean isEqualsRemovedUserId = TextUtils.equals(removedCurrentUserId, currentUserId);
                    boolean isEqualsCurrentId = TextUtils.equals(removedHomeMemberId, currentHomeId);
                    if (isEqualsRemovedUserId) {
                        if (isEqualsCurrentId) {
                            disbandCurrentHome();
                        }
                    } else {
                        if (isEqualsCurrentId) {
                            HomeCacheManager.getInstance().getHomeCacheHelper().removeCurrentHomeMember(removedCurrentUserId);
                            HomeCacheManager.getInstance().getHomeCacheHelper().notifyItemChanged(removedHomeMemberId);
                        }
                    }
                }
                EventBus.getDefault().postSticky(homeMemberChangedEvent);
                notifyRefreshNotificationMessage();
            }
        } else if (notify.messageType == 9) {
            HomeMemberChangedEvent homeMemberChangedEvent = EventNotifyHelper.parseNotifyEntityFromJson(notify.payload, HomeMemberChangedEvent.class);
            if (homeMemberChangedEvent != null && StringUtil.equals(homeMemberChangedEvent.type, "delete")) {
                // Only a "delete" of the current home acts here; the main page is launched before
                // the home is disbanded.
                if (StringUtil.equals(homeMemberChangedEvent.home_id, HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId())) {
                    // 当前房屋被删除，回到主界面
                    new ComponentPageBuilder<>().setLaunchPageClazz(IMainActivityService.class).launchPage(BaseApplication.getInstance().getApplicationContext());
                    disbandCurrentHome();
                }
            }
            // Runs for every type-9 notice, even when parsing fails or the type is not "delete".
            notifyRefreshNotificationMessage();
        } else if (notify.messageType == 2) {  // 设备告警信息
            // Alarm dialogs are skipped whenever an indoor-unit activity provider is registered.
            if (ComponentModuleDelegate.getInstance().getComponentProvider(IIndoorUnitActivityService.class) != null) {
                return;
            }
            DeviceAlarmEvent deviceAlarmEvent = EventNotifyHelper.parseNotifyEntityFromJson(notify.payload, DeviceAlarmEvent.class);
            if (deviceAlarmEvent != null) {
                // The dialog gets an empty first argument; only the parsed title and message are
                // shown.
                DeviceAlarmModel.getInstance().showDeviceAlarmDialog("", deviceAlarmEvent.title, deviceAlarmEvent.msg);
            }
        }
    }

    private void notifyRefreshAlarmMessage() {
        // notify message list
        EventBus.getDefault().post(new RefreshMessageEvent(1, null));
    }

    /**
     * Posted without sticky, so only subscribers registered at that moment refresh.
     */
    private void notifyRefreshNotificationMessage() {
        // notify message list
        EventBus.getDefault().post(new RefreshMessageEvent(2, null));
    }

    /**
     * Reads the current home id before changing it. Multi-home mode removes that home and switches
     * to the next one, while single-home mode just clears the current home id to null.
     */
    private void disbandCurrentHome() {
        String removeHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        if (SmartHomeCommonUtil.isHomeModeMultiHome()) {
            HomeCacheManager.getInstance().getHomeCacheHelper().removeHomeSwitch2Next(removeHomeId);
        } else {
            HomeCacheManager.getInstance().getHomeCacheHelper().setCurrentHomeId(null);
        }
    }

    @Override
    public void onDataPointUpdate(XDevice device, List<XLinkDataPoint> dataPoints) {
        String deviceId = String.valueOf(device.getDeviceId());
        // 保存属性
        if (usingAliChannel && DeviceUtil.isAliDevice(deviceId)) {

        } else {
            // Each data point becomes one attribute in the same order. The whole list is saved
            // under the display-property tag for this device id.
            List<SHDeviceAttribute> shDeviceAttributes = new ArrayList<>();
            for (XLinkDataPoint dataPoint : dataPoints) {
                SHDeviceAttribute attribute = DeviceUtil.convertDataPoint2Attribute(dataPoint);
                shDeviceAttributes.add(attribute);
            }
            DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().saveXGDeviceProperties(deviceId, shDeviceAttributes, "TAG_DEVICE_DISPLAY_PROPERTY");
        }
    }

    @Override
    public void onDeviceAttributePublishNotify(XDevice xDevice, XLinkTMLNotify notify) {
        // Content that the builder rejects is dropped silently.
        TMLAttributeParseBuilder tmlAttributeParseBuilder = new TMLAttributeParseBuilder(notify.getContent());
        if (tmlAttributeParseBuilder.isValidContent()) {
            String bindKey = String.valueOf(notify.getDeviceId());
            // When the SDK passes no device, the product id is looked up from the device id
            // instead.
            String productId = xDevice != null ? xDevice.getProductId() : DeviceUtil.getProductIdByDeviceId(bindKey);
            List<SHDeviceAttribute> shDeviceAttributes = DeviceUtil.convertTmlAttribute2Attribute(productId, tmlAttributeParseBuilder.getAttributesAsMap());
            // A null conversion result, for example for a product the converter cannot map, skips
            // the cache write.
            if (shDeviceAttributes != null) {
                DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().saveXGDeviceProperties(bindKey, shDeviceAttributes, "TAG_DEVICE_DISPLAY_PROPERTY");
            }
        }
    }

    @Override
    public void onCloudStateChanged(CloudConnectionState cloudConnectionState) {

    }

    @Override
    public void onDeviceChanged(XDevice xDevice, XDevice.Event event) {

    }

    @Override
    public void onDeviceStateChanged(XDevice xDevice, XDevice.State state) {
        String deviceId = String.valueOf(xDevice.getDeviceId());
        // 刷新在线离线状态
        if (usingAliChannel && DeviceUtil.isAliDevice(deviceId)) {

        } else {
            // State changes for devices not in the cache are ignored.
            SHBaseDevice deviceInfo = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
            if (deviceInfo != null) {
                // Every state other than CONNECTED counts as offline.
                boolean isOnline = state == XDevice.State.CONNECTED;
                deviceInfo.setOnline(isOnline);
                DeviceCacheManager.getInstance().getDeviceCacheHelper().updateWithTag(deviceInfo, "TAG_DEVICE_UPDATE_ONLINE_STATE");
                if (mDevicePresenter == null) {
                    DeviceListContract.ViewImpl viewImpl = new DeviceListContract.ViewImpl(null);
                    mDevicePresenter = new DeviceListPresenter(viewImpl);
                }
                // After the online flag is stored, the presenter is asked to fetch the device's
                // properties.
                mDevicePresenter.getDeviceProperty(deviceInfo.getDeviceId());
            }
        }
    }

    private void doAliAccountLogout() {
        // The logout call is posted to the UI thread, and its outcome is only logged, with no
        // retry or event.
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginBusiness.logout(new ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        LogUtil.d("ali", "阿里登出成功");
                    }

                    @Override
                    public void onLogoutFailed(int i, String s) {
                        LogUtil.d("ali", "阿里登出失败" + s);
                    }
                });
            }
        });
    }
}
