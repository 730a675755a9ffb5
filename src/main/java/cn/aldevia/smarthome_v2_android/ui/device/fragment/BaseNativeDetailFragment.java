/*
 * Base fragment for native device detail screens: it reads the device id and category from its
 * arguments and resolves the device from the device cache, falling back to a serialized copy. It
 * then builds the shared UI in a fixed order (default views, power buttons, empty view, toolbar)
 * before handing off to the subclass's init and widget hooks. Lifecycle-bound observers on the
 * device cache and the device-properties cache keep the online state, the toolbar title and the
 * subclass widgets current. An EventBus subscription closes the host activity when this device is
 * unsubscribed, and control failures are shown as throttled tips.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToast;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.event.DevicePermissionChangeEvent;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.contract.NativeDeviceDetailContact;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.NativeDeviceDetailPresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the power-button view ids, the empty view, the toolbar and the hooks;
 * createPresenter builds a plain NativeDeviceDetailPresenter cast to P, so a subclass needing a
 * narrower presenter type overrides createPresenter.
 */
public abstract class BaseNativeDetailFragment<P extends NativeDeviceDetailPresenter> extends BaseFragment<P> implements NativeDeviceDetailContact.View {

    /**
     * Passed as the request code when opening MoreSettingFragment from the toolbar's right item.
     */
    public static final int REQUEST_CODE_RENAME = 0x1001;
    private CustomerToolBar mToolbar;
    private String mCategory;
    protected CommonEmptyView mEmptyView;
    private SHBaseDevice mDevice;
    /**
     * Millisecond timestamp of the last failure tip shown by setControlResult; it starts at 0, so
     * the first failure is shown.
     */
    private long lastShowToastTime;
    /**
     * Only checked in the device-cache observer, so the initial title set in initToolbar is
     * applied regardless.
     */
    private boolean ignoreSetToolbarCenterText = false;
    private boolean isHideMoreItem = false;
    /**
     * Set as the last step of initView; vibratePowerSwitchState does nothing until then, so state
     * applied during setup never vibrates.
     */
    private boolean isAfterViewCreated = false;
    /**
     * Comes from the arguments or from isIgnoreOfflineState; when true the offline empty view is
     * not shown, but the offline tip and hook still run.
     */
    private boolean ignoreOfflineState = false;
    private boolean disablePowerChangedVibrate = false;
    /**
     * Visible while the device is online and INVISIBLE while offline; mIvChanged2Online is the
     * reverse, using GONE when online.
     */
    private ImageView mIvChanged2Offline;
    private ImageView mIvChanged2Online;

    protected void setIgnoreSetToolbarCenterText(boolean ignoreSetToolbarCenterText) {
        this.ignoreSetToolbarCenterText = ignoreSetToolbarCenterText;
    }

    /**
     * Returning true makes the offline-view button use dp_10 on all four edges instead of dp_15.
     */
    protected boolean isOffLineButtonSmall() {
        return false;
    }

    /**
     * True only when the app config is an Ali home link, the Ali channel flag contains 8 and the
     * device id is an Ali device; with no device, a null id is passed to isAliDevice.
     */
    protected boolean isIgnoreOfflineState() {
        String deviceId = null;
        if (mDevice != null) {
            deviceId = mDevice.getDeviceId();
        }
        int aliChannelFlag = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
        return SmartHomeApplication.getSmartHomeConfig().isAliHomeLink() &&
                CommonUtil.containsFlag(aliChannelFlag, 8) &&
                DeviceUtil.isAliDevice(deviceId);
    }

    /**
     * Builds the fragment through its no-arg constructor; any reflection failure is rethrown
     * unchecked. An empty category is left out so getCategoryId yields "", and the hide-more,
     * ignore-offline and serialized-device keys stay unset, reading as false or null.
     */
    public static <F extends BaseNativeDetailFragment> F newInstance(Class<F> clz, String deviceId, String category) {
        try {
            F fragment = clz.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_DEVICE_ID", deviceId);
            if (!StringUtil.isEmpty(category)) {
                bundle.putString("KEY_CATEGORY_ID", category);
            }
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returning 0 from either id method skips creating that power button.
     */
    protected abstract int getChanged2OfflineImageViewId();

    protected abstract int getChanged2OnlineImageViewId();

    /**
     * Used only when it is a CommonEmptyView; anything else leaves mEmptyView null.
     */
    protected abstract View getEmptyView();

    protected abstract CustomerToolBar getToolbarView();

    /**
     * Runs after the default views, power buttons, empty view and toolbar exist, and before the
     * first widgetChangeObserver and online-state calls.
     */
    protected abstract void init();

    /**
     * Called once per named attribute each time the properties cache emits for this device.
     */
    protected abstract void deviceStatusObserver(SHDeviceAttribute sdk);

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Without arguments nothing is set up and no EventBus registration is made.
        if (getArguments() == null) {
            return;
        }
        EventBus.getDefault().register(this);
        String deviceId = getArguments().getString("KEY_DEVICE_ID");
        isHideMoreItem = getArguments().getBoolean("KEY_DEVICE_HIDE_MORE_ENTRANCE");
        ignoreOfflineState = getArguments().getBoolean("KEY_DEVICE_IGNORE_OFFLINE_STATUS");

        // The cached clone takes priority; the serialized KEY_DEVICE argument is only a fallback.
        mDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCloneDataByKey(deviceId);
        mCategory = getArguments().getString("KEY_CATEGORY_ID");

        if (mDevice == null) {
            mDevice = (SHBaseDevice) getArguments().getSerializable("KEY_DEVICE");
        }
        // With neither source the fragment finishes and returns before any subclass hook or
        // observer could run with a null device.
        if (mDevice == null) {
            showTipMsg(R.string.operation_not_supported_cause_error_data);
            finishFragment();
            return;
        }

        // A true argument wins; the config-based check only runs when the argument was false or
        // absent.
        if (!ignoreOfflineState) {
            ignoreOfflineState = isIgnoreOfflineState();
        }

        initDefaultView();

        initPowerButton();

        initEmptyView(getEmptyView());

        // Runs after the empty view exists because initToolbar switches it to the
        // Integer.MAX_VALUE state when there is no current home; the later online-state call may
        // then replace that state.
        initToolbar(getToolbarView());

        init();

        widgetChangeObserver();

        // The first state uses the resolved device; since isAfterViewCreated is still false,
        // nothing vibrates here.
        setDeviceOnlineState(isDeviceOnline(getDevice()));

        // Bound to this fragment as lifecycle owner, so updates stop with its lifecycle.
        DeviceCacheManager.getInstance().getDeviceCacheHelper()
                .observeSourceValue(mDevice.getDeviceId(), this, new Observer<SHBaseDevice>() {
                    @Override
                    public void onChanged(SHBaseDevice device) {
                        if (mToolbar != null && !ignoreSetToolbarCenterText) {
                            mToolbar.setCenterText(
                                    SmartHomeCommonUtil.getDeviceNameWithoutEllipsis(device)
                            );
                        }
                        if (device != null) {
                            // Uses the emitted device rather than getDevice(), so the online
                            // check reflects the latest cached state.
                            setDeviceOnlineState(isDeviceOnline(device));
                        }
                    }
                });
        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper()
                .observeSourceValue(mDevice.getDeviceId(), this, new Observer<Map.Entry<String, Map<String, SHDeviceAttribute>>>() {
                    @Override
                    public void onChanged(Map.Entry<String, Map<String, SHDeviceAttribute>> value) {
                        // Example: an emission with three attributes, one unnamed, calls
                        // deviceStatusObserver twice, then widgetChangeObserver once for the whole
                        // batch.
                        for (SHDeviceAttribute attribute : value.getValue().values()) {
                            if (!TextUtils.isEmpty(attribute.getName())) {
                                deviceStatusObserver(attribute);
                            }
                        }
                        widgetChangeObserver();
                    }
                });

        // Kept last so vibrations are enabled only once setup has finished.
        isAfterViewCreated = true;
    }

    @Override
    public P getPresenter(){
        return super.getPresenter();
    }

    protected void initDefaultView(){

    }

    protected void initToolbar(@Nullable CustomerToolBar customerToolBar){
        if(customerToolBar != null){
            mToolbar = customerToolBar;
            // The more item shows for a home-mode install or an admin, unless hidden by the
            // argument; for example, an admin with KEY_DEVICE_HIDE_MORE_ENTRANCE true gets no more
            // item.
            boolean isHome = SmartHomeCommonUtil.isHomeModeInstall();
            boolean isAdmin = UserInfoHelper.getInstance().isAdmin();
            boolean moreItemVisibility = isHome||isAdmin;
            moreItemVisibility = moreItemVisibility && !isHideMoreItem;
            mToolbar.setRightItemVisibility(moreItemVisibility);
            mToolbar.setCenterText(SmartHomeCommonUtil.getDeviceNameWithoutEllipsis(mDevice));

            // The click listener is attached only when a current home exists and the item is
            // visible; with no home the item is hidden and the empty view shows the "unable to
            // load valid data" state.
            if (HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome() != null) {
                if (moreItemVisibility) {
                    mToolbar.setOnRightItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is ignored once the fragment is detached from its
                            // activity.
                            if (getActivity() != null) {
                                String currentHomeId = SmartHomeCommonUtil.getHomeId();
                                getActivityAsFragmentActivity().showHideWithTarget(BaseNativeDetailFragment.this, MoreSettingFragment.newInstance(mDevice.getDeviceId(), currentHomeId), REQUEST_CODE_RENAME);
                            }
                        }
                    });
                }
            } else {
                mToolbar.setRightItemVisibility(false);
                if (mEmptyView != null) {
                    mEmptyView.changedState(Integer.MAX_VALUE);
                }
            }
        }
    }

    protected void initEmptyView(View emptyView){
        if (emptyView instanceof CommonEmptyView) {
            mEmptyView = (CommonEmptyView) emptyView;
            // STATE_DEFAULT_NO_ACTION is the offline state and Integer.MAX_VALUE is the "unable to
            // load valid data" state. setDeviceOnlineState and initToolbar switch between them by
            // these same keys, so the keys must stay in step.
            mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.device_list_device_state_offline, R.drawable.img_device_offline))
                    .addState(Integer.MAX_VALUE, CommonEmptyView.State.createNormalActionState(getActivity(), R.string.unable_load_valid_data, 0, 0, R.drawable.img_device_offline))
                    .changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
        }
    }

    protected void initPowerButton(){
        if(getChanged2OfflineImageViewId() != 0 && getView() != null){

            // The converted dimension is truncated to an int and used as raw pixel padding.
            int originalPadding = (int) CommonUtil.getDimenAsDp(R.dimen.dp_15);

            if(isOffLineButtonSmall()){
                originalPadding = (int) CommonUtil.getDimenAsDp(R.dimen.dp_10);
            }

            int finalOriginalPadding = originalPadding;
            mIvChanged2Offline = getView().findViewById(getChanged2OfflineImageViewId());
            LayerDrawable backgroundDrawable = StyleHelper.createOriginalCoverWithShadowDrawable();
            mIvChanged2Offline.setBackground(backgroundDrawable);
            mIvChanged2Offline.setImageResource(R.drawable.ic_power);

            // Below API 21 the power icon stays untinted.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                mIvChanged2Offline.setImageTintList(StyleHelper.getInstance().getColorState(StyleHelper.COLOR_ERROR));
            }

            // Right and bottom get 2 more than left and top; if the dimension yields 15, padding
            // is 15, 15, 17, 17.
            mIvChanged2Offline.setPadding(originalPadding, originalPadding, finalOriginalPadding + 2, finalOriginalPadding + 2);
        }

        if(getChanged2OnlineImageViewId() != 0 && getView() != null){

            int originalPadding = (int) CommonUtil.getDimenAsDp(R.dimen.dp_15);
            mIvChanged2Online = getView().findViewById(getChanged2OnlineImageViewId());
            // The online-view button gets a black cover with the error color, while the
            // offline-view one uses the original cover with an error-tinted icon.
            LayerDrawable dark = StyleHelper.createCoverWithShadowDrawable(Color.BLACK, StyleHelper.getInstance().getColor(StyleHelper.COLOR_ERROR));
            mIvChanged2Online.setBackground(dark);
            mIvChanged2Online.setImageResource(R.drawable.ic_power);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                mIvChanged2Online.setImageTintList(StyleHelper.getInstance().getOriginalColorState());
            }
            mIvChanged2Online.setPadding(originalPadding, originalPadding, originalPadding + 2, originalPadding + 2);
        }
    }

    protected ImageView getChanged2OfflineView() {
        return mIvChanged2Offline;
    }

    protected ImageView getChanged2OnlineView() {
        return mIvChanged2Online;
    }

    protected SHBaseDevice getDevice() {
        return mDevice;
    }

    protected String getCategoryId() {
        // Never returns null, so callers can compare or concatenate directly.
        return TextUtils.isEmpty(mCategory) ? "" : mCategory;
    }

    protected String getDeviceId() {
        // Valid only after initView has resolved the device.
        return getDevice().getDeviceId();
    }

    /**
     * Override point used both for the first state and for every device-cache update.
     */
    protected boolean isDeviceOnline(SHBaseDevice device) {
        return DeviceUtil.isDeviceOnline(device);
    }

    /**
     * Each view vibrates separately when its visibility changes, so switching both views in one
     * call can vibrate twice.
     */
    protected void setPowerSwitchButtonState(boolean isOnline) {
        if (mIvChanged2Online != null) {
            int oldVisibility = mIvChanged2Online.getVisibility();
            int onlineVisibility = isOnline ? View.GONE : View.VISIBLE;
            mIvChanged2Online.setVisibility(onlineVisibility);
            if(oldVisibility != onlineVisibility){
                if(!disablePowerChangedVibrate){
                    vibratePowerSwitchState();
                }
            }
        }
        if (mIvChanged2Offline != null) {
            int oldVisibility = mIvChanged2Offline.getVisibility();
            int offlineVisibility = isOnline ? View.VISIBLE : View.INVISIBLE;
            mIvChanged2Offline.setVisibility(offlineVisibility);
            if(oldVisibility != offlineVisibility) {
                if(!disablePowerChangedVibrate){
                    vibratePowerSwitchState();
                }
            }
        }

    }

    protected void setPowerChangedVibrateEnable(boolean vibrate){
        // Stored inverted, so the default false leaves vibration on.
        this.disablePowerChangedVibrate = !vibrate;
    }

    /**
     * The offline tip appears on every offline update, even when offline state is ignored; only
     * the empty view depends on ignoreOfflineState.
     */
    private void setDeviceOnlineState(boolean isOnline) {
        if (!isOnline) {
            showTipMsg(getString(R.string.device_list_device_state_offline));
            if (mEmptyView != null) {
                if(!ignoreOfflineState){
                    mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.VISIBLE);
                }
            }
            deviceOnlineStateChangedObserver(false, ignoreOfflineState);
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
            deviceOnlineStateChangedObserver(true, ignoreOfflineState);
        }
    }

    /**
     * 设备在线状态改变通知
     * @param isOnline 和设备实际在线状态保持一致
     * @param isIgnoreOffline 为true时, view会将设备当做已在线
     */
    protected void deviceOnlineStateChangedObserver(boolean isOnline, boolean isIgnoreOffline){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePermissionChangeEvent(DevicePermissionChangeEvent event) {
        // Only an unsubscribe for this fragment's device acts; with no activity attached the
        // sticky event is left in place.
        if (event.event == XDevice.Event.UNSUBSCRIBE && event.deviceId.equals(this.getDeviceId())) {
            if (this.getActivity() != null) {
                EventBus.getDefault().removeStickyEvent(event);
                CustomerToast.getInstance(getActivity()).showToast(R.string.device_has_no_permission, 3000);
                this.getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected P createPresenter() {
        return (P) new NativeDeviceDetailPresenter(this);
    }

    @Override
    public void setControlResult(Result<String> result) {
        // Success needs no feedback; only failures produce a tip.
        if (result.isSuccess()) {

        } else {
            long current = System.currentTimeMillis();
            // Example: failures at 10000 and 12000 ms show one tip (the gap of 2000 is not over
            // 3000); a failure at 13500 shows again.
            if ((current - lastShowToastTime) > 3000) {
                lastShowToastTime = current;
                showTipMsg(result.msg);
            }
        }
    }

    private void vibratePowerSwitchState(){
        Context context = getContext();
        if(context != null && isAfterViewCreated){
            // With repeat -1 the pattern plays once: a 100 ms delay, then 200 ms of vibration.
            long[] pattern = new long[]{100, 200};
            // Without the VIBRATE permission the switch is silent.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED){
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(pattern, -1);
            }
        }
    }

    /**
     * 可在此处进行设备控制
     */
    protected abstract void widgetChangeObserver();
}
