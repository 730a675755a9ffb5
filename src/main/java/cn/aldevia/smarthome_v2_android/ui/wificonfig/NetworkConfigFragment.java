/*
 * Collects the Wi-Fi name and password for device pairing and hands them to an
 * INetworkConfigService looked up from ComponentModuleDelegate. The inner NetworkConfigListener
 * receives the service's progress, success, failure and access-point-switch callbacks. On success
 * it stores the returned uuid and polls the user's subscribed devices every PERIOD seconds until
 * one has a matching mac. That device is then added to the current home, and the activity
 * finishes. initView must run first: it reads the arguments, registers on EventBus, asks for
 * location permission and creates the listener before the service is initialised, and
 * onDestroyView undoes the registration, the service and every pending subscription.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.model.deviceapi.Device;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetSubscribeDevices;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.event.NetworkChangeEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.base.permission.PermissionRequestCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.utils.NetworkUtil;
import cn.aldevia.base.utils.ToastUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.component.ComponentModuleDelegate;
import cn.aldevia.component.network_config.INetworkConfigService;
import cn.aldevia.component.network_config.OnNetworkConfigListener;
import cn.aldevia.estate.api.bridge.home.DeviceApiRepository;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.event.NetworkConfigSuccessEvent;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DevicePairLoadingHelper;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.user.UserInfo;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NetworkConfigFragment extends BaseFragment {

    private static final String TAG = "NetworkConfigFragment";

    /**
     * Configuration mode read from the KEY_WIFI_CONFIG_WAY argument; stays -1 when no arguments
     * were given and is passed to the service unchanged on the Next button.
     */
    private int fixMode = -1;
    /**
     * Original id of the ProductConfig matched by the KEY_PRODUCT_ID argument; null when there are
     * no arguments or no config matches, and sent to the service as KEY_DEVICE_PRODUCT.
     */
    private String originalProductKey = null;
    private INetworkConfigService mNetworkConfigService;
    @BindView(R.id.top_toolbar)
    CustomerToolBar mTopToolbar;
    @BindView(R.id.et_wifi_name)
    EditText mEtWifiName;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_next_step)
    CommonIconButton mBtnNextStep;
    @BindView(R.id.cl_config)
    ConstraintLayout mClConfig;
    @BindView(R.id.cl_set_wifi)
    ConstraintLayout mClSetWifi;
    @BindView(R.id.layout_device_pairing)
    View layoutDevicePairing;
    /**
     * Controls the pairing overlay; its visibility decides whether back cancels pairing or leaves
     * the fragment.
     */
    private DevicePairLoadingHelper mDevicePairLoadingHelper;
    private NetworkConfigListener mNetworkConfigListener;
    private static final int REQUEST_PERMISSIONS = 1001;
    /**
     * SSID captured when Next is pressed, later shown in the dialog that asks the user to
     * reconnect after an access-point switch.
     */
    private String mPreSsid;
    /**
     * Set from the "uuid" entry of the success bundle and compared with each subscribed device's
     * mac while polling.
     */
    private String tuyaUUID;

    /**
     * Seconds between device-list polls; the first poll also waits this long.
     */
    private final static int PERIOD = 5;
    private final static int DELAY = 3000;
    /**
     * Holds the current polling subscription so that at most one poll runs and it can be
     * cancelled.
     */
    private Disposable mDisposable;
    /**
     * Collects the Wi-Fi availability checks started by initWifiConfig; cleared in onDestroyView.
     */
    private final CompositeDisposable disposableList = new CompositeDisposable();

    /**
     * Creates the fragment without arguments, so fixMode stays -1 and no product key is resolved.
     */
    public static NetworkConfigFragment newInstance() {
        return new NetworkConfigFragment();
    }

    /**
     * The product id and mode stored here are read back in initView.
     */
    public static NetworkConfigFragment newInstance(String deviceId, int way) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PRODUCT_ID", deviceId);
        bundle.putInt("KEY_WIFI_CONFIG_WAY", way);
        NetworkConfigFragment fragment = new NetworkConfigFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Paired with onBackPressed below, which always consumes the back press.
     */
    @Override
    public boolean isInterceptBackPressed() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_config;
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; device calls use a DevicePresenter created in addDeviceToHome
        // instead.
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        if (getArguments() != null) {
            fixMode = getArguments().getInt("KEY_WIFI_CONFIG_WAY", -1);
            String productId = getArguments().getString("KEY_PRODUCT_ID", null);

            // Turns the product id into the original product key the service expects.
            ProductConfig config = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
            if (config != null) {
                this.originalProductKey = config.getOriginalId();
            }
        }
        mDevicePairLoadingHelper = new DevicePairLoadingHelper(layoutDevicePairing);

        // Needed for onNetworkChangeEvent; onDestroyView unregisters it.
        EventBus.getDefault().register(this);

        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only the Wi-Fi name field controls the Next button, so an empty password is allowed and
        // handled by a confirmation dialog on click.
        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil();
        buttonEnableUtil.addEditText(mEtWifiName);
        buttonEnableUtil.setListener(aBoolean -> {
            mBtnNextStep.setEnabled(aBoolean);
        });
        initWifiConfig();
        initPermission();
        // The listener must exist before initNetWorkConfig, which passes it to the service.
        mNetworkConfigListener = new NetworkConfigListener();
        initNetWorkConfig();
    }


    @Override
    public void onDestroyView() {
        // Unregisters, stops the service and polling, then clears the Wi-Fi checks, so no callback
        // touches the destroyed views.
        EventBus.getDefault().unregister(this);
        destroyConfig();
        super.onDestroyView();
        disposableList.clear();
    }

    @OnClick({R.id.btn_next_step, R.id.btn_set_wifi, R.id.tv_get_wifi_name})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_next_step) {
            // An empty password asks for confirmation first; both branches then capture the SSID
            // and start with fixMode.
            if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
                DialogUtil.alert(getActivity(),
                        CommonUtil.getString(R.string.tip),
                        "您还没有输入WiFi密码，可能会导致配网失败，请确认是否继续？",
                        CommonUtil.getString(R.string.common_cancel),
                        CommonUtil.getString(R.string.common_confirm), null, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                mPreSsid = NetworkUtil.currentSsid(getActivity());
                                startConfig(fixMode);
                            }
                        }).show();
            } else {
                mPreSsid = NetworkUtil.currentSsid(getActivity());
                startConfig(fixMode);
            }
        } else if (id == R.id.btn_set_wifi) {
            goSwitchAp();
        } else if (id == R.id.tv_get_wifi_name) {
            getWifiName();
        }
    }

    private void getWifiName() {

        Context context = getContext();
        if (null == context) {
            LogUtil.d(TAG, "getWifiName context is null");
            return;
        }

        // On Android 9 and later the SSID is only readable with location services on, so the user
        // is sent to enable them first.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
            if (!hasLocationServiceOpen(context)) {
                // 系统大于28时，没有开启地理位置
                showOpenLocationServiceDialog(context);
            } else {
                realGetWifiName();
            }
        } else {
            realGetWifiName();
        }

    }

    /**
     * 展示获取wifi 打开定位的提示
     * 类型：android 9 以上版本
     */
    private void showOpenLocationServiceDialog(Context context) {

        if (null == context) {
            LogUtil.d(TAG, "showOpenLocationServiceDialog context is null");
            return;
        }

        // Confirming opens the system location settings; cancelling leaves the name field as it
        // was.
        DialogUtil.alert(context, R.string.tip,
                R.string.network_config_open_location_service_tips,
                true,
                R.string.cancel,
                R.string.common_confirm,
                null,
                new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        openLocationService();
                    }
                }).show();
    }

    /**
     * 前往打开定位服务
     */
    private void openLocationService() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 是否开启了定位服务
     *
     * @return true 已开启定位服务 false 未开启定位服务
     */
    private boolean hasLocationServiceOpen(Context context) {
        // Before Android 9 a missing LOCATION_MODE setting defaults to OFF and so counts as
        // closed.
        boolean isOpen;

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            isOpen = locationManager.isLocationEnabled();
        } else {
            isOpen = !(Settings.Secure.getInt(context.getContentResolver()
                    , Settings.Secure.LOCATION_MODE
                    , Settings.Secure.LOCATION_MODE_OFF) == Settings.Secure.LOCATION_MODE_OFF);
        }
        return isOpen;
    }

    private void realGetWifiName() {
        initWifiConfig();
    }


    /**
     * Refreshes the panels and SSID whenever a NetworkChangeEvent arrives on EventBus.
     */
    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent networkChangeEvent) {

        initWifiConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        initWifiConfig();
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public boolean onBackPressed() {
        // While pairing is shown, back only hides the overlay and stops the service and polling;
        // otherwise it finishes the fragment.
        if (mDevicePairLoadingHelper != null && mDevicePairLoadingHelper.isShowing()) {
            mDevicePairLoadingHelper.hide();
            destroyConfig();
        } else {
            finishFragment();
        }

        return true;
    }

    /**
     * 初始化权限
     */
    private void initPermission() {
        //主要为了获取wifi名称
        PermissionRequestBuilder.newInstance(this)
                .requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new PermissionRequestCallback() {
                    @Override
                    public void onResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
                        // A denied permission triggers onBackPressed, which leaves the fragment
                        // unless the pairing overlay is showing.
                        if (granted) {
                            initWifiConfig();
                        } else {
                            onBackPressed();
                        }
                    }
                });

    }

    private void initWifiConfig() {
        // Without Wi-Fi only the "set Wi-Fi" panel is shown; with Wi-Fi the config panel is shown
        // and availability is checked through an Rx flow.
        if (NetworkUtil.getConnectedType(getActivity()) != ConnectivityManager.TYPE_WIFI) {
            setConfigShow(false);
        } else {
            setConfigShow(true);
            Flowable<Boolean> observable = Flowable.create(
                    emitter -> {
                        // Emits exactly one value and completes, so each subscription ends by
                        // itself.
                        boolean wifiAvailable = NetworkUtil.isWifiConnected(BaseApplication.getInstance().getApplicationContext());
                        emitter.onNext(wifiAvailable);
                        emitter.onComplete();
                    }, BackpressureStrategy.BUFFER);
            Flowable<Boolean> observableWithSchedulers = observable.compose(RxSchedulers.applySchedulersFlowAble());
            Disposable booleanFlowable = observableWithSchedulers.subscribe(wifiAvailable -> {
                setWifiName(wifiAvailable);
            });
            // Every call adds one more disposable here, and repeated calls come from resume,
            // network events, permission grant and the name button.
            disposableList.add(booleanFlowable);
        }
    }

    private void setWifiName(boolean wifiAvailable) {
        FragmentActivity activity = getActivity();
        // The result can arrive after the fragment is detached, so a missing activity skips the
        // update.
        if (activity == null) {
            return;
        }
        String ssid = NetworkUtil.currentSsid(activity);
        mEtWifiName.setText(TextUtils.isEmpty(ssid) ? "" : ssid);
        // When Wi-Fi is unavailable both fields are disabled and a tip is shown, though the SSID
        // text is still filled.
        mEtWifiName.setEnabled(wifiAvailable);
        mEtPassword.setEnabled(wifiAvailable);
        if (!wifiAvailable) {
            showTipMsg(R.string.network_config_wifi_unavailable);
        }
    }

    private void setConfigShow(boolean on) {
        // The two panels are exclusive: exactly one of them is visible.
        mClSetWifi.setVisibility(on ? View.GONE : View.VISIBLE);
        mClConfig.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private void initNetWorkConfig() {
        // Each call fetches the provider again and re-registers the same listener; startConfig
        // relies on this before every start.
        mNetworkConfigService = ComponentModuleDelegate.getInstance().getComponentProvider(INetworkConfigService.class);
        if (null != mNetworkConfigService) {
            mNetworkConfigService.initConfig(mNetworkConfigListener);
        }
    }

    /**
     * 获取用户设备
     *
     * @param autoRefresh true 轮询，false 执行一次
     */
    public void getUserDevList(final String userId, boolean autoRefresh) {

        if (autoRefresh) {
            // Cancels any earlier poll so repeated successes never run two intervals at once.
            stopGetUserDevListAutoRefresh();

            mDisposable = Observable.interval(PERIOD, TimeUnit.SECONDS)
                    .doOnNext(aLong -> LogUtil.d(aLong + ""))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(aLong -> {
                        getUserDevList(userId);
                    }, throwable -> {
                        // 发生错误,退出计时器
                        if (getView() != null) {
                            LogUtil.e(ApiErrorHandler.parseError(throwable).msg);
                        }
                    });
        } else {
            getUserDevList(userId);
        }
    }

    private void getUserDevList(String userId) {
        LogUtil.d("getUserDevList->");
        DeviceApiRepository.getInstance().getDeviceSubscribeDevices(userId)
                .subscribe(new DefaultApiObserver<ResponseDeviceGetSubscribeDevices>() {
                    @Override
                    public void onSuccess(ResponseDeviceGetSubscribeDevices devices) {
                        // An empty list returns without stopping, so polling continues until a
                        // match or cancellation.
                        if (CommonUtil.isCollectionEmpty(devices)) {
                            return;
                        }

                        for (Device res : devices) {
                            // Only the first device whose mac equals the stored uuid is used;
                            // break prevents adding a second one.
                            if (TextUtils.equals(res.mac, tuyaUUID)) {
                                stopGetUserDevListAutoRefresh();
                                LogUtil.d("getUserDevList subscribe success -> item : " + res.name + "   tuyaId : " + tuyaUUID);
                                addDeviceToHome(res.id);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        // Failures only log, so the interval keeps polling.
                        LogUtil.e(error.msg);
                    }
                });
    }

    private void addDeviceToHome(int deviceId) {
        // The device joins whichever home is current in the cache when the match is found.
        String homeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        DeviceContract.ViewImpl view = new DeviceContract.ViewImpl(this) {
            @Override
            public void addDeviceToRoom(String deviceId, String roomId) {
                super.addDeviceToRoom(deviceId, roomId);
                LogUtil.d("add Device to room success -> deviceId : " + deviceId + "   roomId = " + roomId);
                EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
                EventBus.getDefault().post(new NetworkConfigSuccessEvent());
                hideLoading();
                NetworkConfigFragment.this.finishActivity();
            }

            @Override
            public void addDeviceFailed(int errorCode, String errorMsg) {
                super.addDeviceFailed(errorCode, errorMsg);
                LogUtil.d("add device to room failed -> code : " + errorCode + "  msg : " + errorMsg);

                hideLoading();
                ToastUtil.getInstance().shortToast(R.string.network_connect_failed);
                // Reuses the listener's failure path with code -1, which shows
                // NetworkConfigFailFragment and hides the overlay.
                if (null != mNetworkConfigListener) {
                    mNetworkConfigListener.onFailed(-1, null);
                }
            }
        };
        LogUtil.d("start add device to home ->  homeId : " + homeId + "  deviceId : " + deviceId);
        // Room is passed as null and the numeric device id as a string.
        new DevicePresenter(view).addDeviceToHome(homeId, null, String.valueOf(deviceId));
    }

    public void stopGetUserDevListAutoRefresh() {
        // Safe to call repeatedly; the field is reset to null even when nothing was running.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    private class NetworkConfigListener implements OnNetworkConfigListener {
        @Override
        public void onConfiguring(int step) {
            // Shows the overlay for every step value.
            mDevicePairLoadingHelper.show();
        }

        @Override
        public void onSuccess(Map<String, String> bundle) {
            tuyaUUID = bundle.get("uuid");
            // Starts polling for the device as the current user, with autoRefresh on.
            getUserDevList(UserInfo.getCurrentUserId(), true);
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            // Code 3 offers an access-point retry through startAPConfig; any other code opens the
            // failure fragment.
            if (errorCode == 3) {
                DialogUtil.alert(getActivity(),
                        R.string.network_config_wifi_ap_title,
                        R.string.network_config_wifi_ap_tips,
                        R.string.network_config_wifi_connect_wifi, dialog -> {
                            startAPConfig();
                        }
                ).show();
            } else {
                getActivityAsFragmentActivity().showHideFragment(NetworkConfigFailFragment.newInstance());
            }
            mDevicePairLoadingHelper.hide();
        }

        @Override
        public void onSwitchAp(int type) {
            // Type 0 opens Wi-Fi settings at once; other types first show a dialog naming
            // mPreSsid.
            if (type == 0) {
                goSwitchAp();
            } else {
                DialogUtil.alert(getActivity(),
                        getString(R.string.network_config_wifi_ap_success, mPreSsid),
                        "",
                        getString(R.string.network_config_wifi_connect_wifi), dialog -> {
                            goSwitchAp();
                        }
                ).show();
            }
        }

        /**
         * Log messages from the service are ignored.
         */
        @Override
        public void onLog(String log) {

        }

    }

    private void startQuickConfig() {
        startConfig(0);
    }

    private void startAPConfig() {
        startConfig(1);
    }

    /**
     * The parameter shadows the fixMode field; startQuickConfig passes 0 and startAPConfig passes
     * 1.
     */
    private void startConfig(int fixMode) {
        //重新初始化
        initNetWorkConfig();
        String currentHomeId = SmartHomeCommonUtil.getHomeId();

        String psd = mEtPassword.getText().toString();
        Map<String, Object> params = new HashMap<>();

        // BSSID and SSID are read at start time, not from the name field, so edits to that field
        // are not sent.
        params.put("KEY_WIFI_BSSID", NetworkUtil.currentBSsid(getActivity()));
        params.put("KEY_WIFI_SSID", NetworkUtil.currentSsid(getActivity()));
        params.put("KEY_PASSWORD", psd);
        params.put("KEY_WIFI_CONFIG_MODE", fixMode);
        params.put("KEY_CONTEXT", getActivity());
        params.put("KEY_DEVICE_PRODUCT", originalProductKey);
        // 2 * 60 * 1000 gives a 120000 ms timeout.
        params.put("KEY_TIMEOUT", 2 * 60 * 1000L);//超时 2分钟
        params.put("homeId", currentHomeId);

        // Without a service provider nothing starts and a tip is shown.
        if (null != mNetworkConfigService) {
            mNetworkConfigService.startConfig(params);
        } else {
            showTipMsg(R.string.network_config_wifi_unset_config_service);
        }
    }

    private void destroyConfig() {
        if (null != mNetworkConfigService) {
            mNetworkConfigService.destroy();
        }
        // Polling is stopped as well, so a match cannot add a device after pairing was cancelled.
        stopGetUserDevListAutoRefresh();
    }

    private void goSwitchAp() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // Opens the system Wi-Fi settings in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }
}
