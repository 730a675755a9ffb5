/*
 * Runs the step that finds and binds a new device. initView picks a config task from the config
 * mode and retry state, and the device context runs it. Found devices appear in either a Wi-Fi
 * list or a BLE list, and a CountDownTimer bounds how long the step waits. Tapping a device, a
 * soft AP event or the end of a task stores a bind result with setActivateBindDevice, then calls
 * completedCountdown. That fires the timer's onFinish, which cancels every stored task, closes
 * dialogs and navigates to the state nextState picks. The EventBus registration spans onCreate to
 * onDestroy so that soft AP events reach this fragment.
 */
package com.aldevia.smartcloud.ui.device.config;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView;
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog;
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.rx.XObservable;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.common.bean.DeviceConfigDesc;
import com.aldevia.smartcloud.core.common.event.device.ConnectSoftAPFailEvent;
import com.aldevia.smartcloud.core.common.event.device.DeviceSoftAPConfigEvent;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigMode;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigRetryState;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceConfigStateBaseFragment;
import com.aldevia.smartcloud.ui.device.config.adapter.ScanBLEDeviceAdapter;
import com.aldevia.smartcloud.ui.device.config.adapter.ScanDeviceAdapter;
import com.aldevia.smartcloud.ui.device.config.bean.SelectedWiFiInfo;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCloudAddingDeviceFragment extends SmartCloudDeviceConfigStateBaseFragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Request codes that let onActivityResult tell a return from the Wi-Fi settings screen apart
     * from the answer to the Bluetooth enable request.
     */
    private static final int REQUEST_CODE_GOTO_SETTINGS = 0x1001;
    private static final int REQUEST_CODE_ENABLE_BT = 0x1002;

    TextView tvSoftApName;
    TextView tvNext;
    EmptyRecyclerView rvScanDevice;
    View viewErrorLayout;
    private ScanDeviceAdapter mAdapter;
    private ScanBLEDeviceAdapter mBLEAdapter;
    private MaterialDialog mCancelDeviceConfigDialog;
    private MaterialDialog mOpenBluetoothDialog;

    /**
     * Handles of the running config and scan tasks; each start method calls cancelObservable first
     * so that at most one of these stored tasks runs at a time.
     */
    private XObservable<List<WiFiScanDevice>> mWiFiScanObservable;
    private XObservable<List<WiFiScanDevice>> mSmartConfigObservable;
    private XObservable<List<WiFiScanDevice>> mSoftApConfigObservable;
    private XObservable<List<WiFiScanDevice>> mOneStepConfigObservable;
    private XObservable<List<BleDevice>> mBleScanObservable;

    /**
     * Null when no countdown is running; onFinish sets it back to null, so completedCountdown can
     * trigger navigation at most once per started timer.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length in milliseconds, read only when startCountDown builds the timer, so
     * initView must set it before the chosen task reports reqSuccess.
     */
    private int mTimeout;


    /**
     * Arguments stay empty; all config data comes from the base fragment's getters.
     */
    public static SmartCloudAddingDeviceFragment getInstance() {
        Bundle args = new Bundle();
        SmartCloudAddingDeviceFragment fragment = new SmartCloudAddingDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        tvNext = (TextView) findViewById(R.id.btn_smart_cloud_next);
        viewErrorLayout = findViewById(R.id.llc_connect_soft_ap_error);
        findViewById(R.id.btn_goto_setting).setOnClickListener(this);
        tvSoftApName = (TextView) findViewById(R.id.tv_soft_ap_name);
        tvSoftApName.setText(getString(R.string.text_smart_cloud_add_device_please_connect_soft_ap, getDeviceConfigDesc().getSoftAPName()));
        // Stays disabled during this step; startCountDown reuses its text to show the seconds
        // left.
        tvNext.setEnabled(false);
        rvScanDevice = (EmptyRecyclerView) findViewById(R.id.rv_scan_device);
        rvScanDevice.setEmptyView(findViewById(R.id.empty_view));

        mAdapter = new ScanDeviceAdapter();
        mAdapter.setOnItemClickListener(this);
        mBLEAdapter = new ScanBLEDeviceAdapter();
        mBLEAdapter.setOnItemClickListener(this);

        rvScanDevice.setLayoutManager(new LinearLayoutManager(getBaseActivity().getApplicationContext()));
        rvScanDevice.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvScanDevice.addItemDecoration(new RecycleViewDivider.Builder(getBaseActivity().getApplicationContext()).build());

        // Only BLE mode starts on the BLE list here; BLE_AND_CONFIG_NATIVE sets its own adapter in
        // the switch below.
        if (getConfigModeType() == ConfigMode.BLE) {
            rvScanDevice.setAdapter(mBLEAdapter);
        } else {
            rvScanDevice.setAdapter(mAdapter);
        }

        // Every mode defaults to 60 s, and only the branches that start soft AP config raise it to
        // 120 s. For example, SOFT_AP_AND_CONFIG_NATIVE runs smart config with 60 s on the first
        // try, but with ConfigRetryState.Again it runs soft AP config with 120 s.
        mTimeout = 60 * 1000;

        switch (getConfigModeType()) {
            case SCAN:
                startWiFiScan();
                break;
            case SOFT_AP:
                mTimeout = 120 * 1000;
                startSoftApConfig();
                break;
            case BLE:
                startBLEScan();
                break;
            case CONFIG_NATIVE:
            case THUNDER_AND_CONFIG_NATIVE:
                startSmartConfig();
                break;
            case SOFT_AP_AND_CONFIG_NATIVE:
                // For the combined modes, the retry state chooses the fallback method over the
                // first one.
                if (getConfigRetryState() == ConfigRetryState.Again) {
                    mTimeout = 120 * 1000;
                    startSoftApConfig();
                } else {
                    startSmartConfig();
                }
                break;
            case BLE_AND_CONFIG_NATIVE:
                if (getConfigRetryState() == ConfigRetryState.Again) {
                    // The adapter check above gave this mode the Wi-Fi list, so only the first BLE
                    // attempt has to switch lists; a retry uses smart config and its Wi-Fi list.
                    rvScanDevice.setAdapter(mAdapter);
                    startSmartConfig();
                } else {
                    rvScanDevice.setAdapter(mBLEAdapter);
                    startBLEScan();
                }
                break;
            case THUNDER_AND_SOFT_AP:
                if (getConfigRetryState() == ConfigRetryState.Again) {
                    mTimeout = 120 * 1000;
                    startSoftApConfig();
                } else {
                    startStepConfig();
                }
                break;
            // THUNDER_AND_SOFT_AP on its first try and every mode not listed above use one-step
            // config.
            default:
                startStepConfig();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_adding_device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events only during the fragment's life.
        getEventBusService().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getEventBusService().unregister(this);
        // Cancelling without calling onFinish stops the pending callback, so no navigation happens
        // after the fragment is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

    }

    @Override
    public boolean onBackPressed() {
        // The dialog is built once and reused. Back is always consumed, so the user can leave this
        // step only by confirming, which calls cancelDeviceConfig.
        if (mCancelDeviceConfigDialog == null) {
            mCancelDeviceConfigDialog = getDialogHelper().getDialogBuilder()
                    .title(R.string.tip)
                    .content(R.string.dialog_smart_cloud_add_device_adding_cancel_tips)
                    .negativeText(R.string.cancel)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .positiveText(R.string.confirm)
                    .onPositive((dialog, which) -> cancelDeviceConfig())
                    .build();
        }
        mCancelDeviceConfigDialog.show();
        return true;
    }

    @Override
    public Fragment ownerSelf() {
        return this;
    }

    @Override
    public Fragment previousState() {
        // Going back always returns to the mode-selection state held by the state context.
        setCurrentConfigState(getConfigStateContext().getModeState());
        return getCurrentConfigState().ownerSelf();
    }

    @Override
    public Fragment nextState() {
        // A null bind result means nothing was bound and leads to the fail state. Bindable and
        // BindBySelf lead to success, and Error and BindByOther lead to fail. Any other status
        // leaves the current state unchanged.
        ActivateBindDevice activateBindDevice = getActivateBindDevice();
        if (activateBindDevice == null) {
            setCurrentConfigState(getConfigStateContext().getFailState());
        } else {
            switch (activateBindDevice.getBindStatus()) {
                case Bindable:
                case BindBySelf:
                    setCurrentConfigState(getConfigStateContext().getSuccessState());
                    break;
                case Error:
                case BindByOther:
                    setCurrentConfigState(getConfigStateContext().getFailState());
                    break;
            }
        }
        return getCurrentConfigState().ownerSelf();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter type decides which kind of item was tapped; Wi-Fi devices are activated
        // directly, while BLE devices first need the Wi-Fi credentials sent over BLE.
        if (adapter instanceof ScanDeviceAdapter) {
            WiFiScanDevice item = mAdapter.getItem(position);
            if (item != null) {
                activateBindDevice(item);
            }
        } else if (adapter instanceof ScanBLEDeviceAdapter) {
            BleDevice item = mBLEAdapter.getItem(position);
            if (item != null) {
                startBLEConfig(item);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_goto_setting) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // A request code is used so that returning from settings hides the soft AP error
            // layout.
            startActivityForResult(intent, REQUEST_CODE_GOTO_SETTINGS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GOTO_SETTINGS) {
            // This runs whatever the result code, because the user may have joined the soft AP
            // while in settings.
            viewErrorLayout.setVisibility(View.GONE);
        } else if (requestCode == REQUEST_CODE_ENABLE_BT) {
            // startBLEScan has already started the countdown, so refusing Bluetooth ends the step
            // at once through completedCountdown instead of waiting for the timeout.
            if (resultCode == Activity.RESULT_OK) {
                startBLEScan();
            } else {
                completedCountdown();
            }
        }
    }

    /**
     * Only the five stored handles are cancelled; the BLE config and activate-bind tasks are not
     * kept in fields, so this does not reach them.
     */
    private void cancelObservable() {
        if (mWiFiScanObservable != null) {
            mWiFiScanObservable.cancel();
        }
        if (mSmartConfigObservable != null) {
            mSmartConfigObservable.cancel();
        }
        if (mSoftApConfigObservable != null) {
            mSoftApConfigObservable.cancel();
        }
        if (mOneStepConfigObservable != null) {
            mOneStepConfigObservable.cancel();
        }
        if (mBleScanObservable != null) {
            mBleScanObservable.cancel();
        }
    }

    private void enableBluetooth() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intent, REQUEST_CODE_ENABLE_BT);
    }

    /**
     * Called just before navigating so that no progress, cancel or Bluetooth dialog stays over the
     * next state.
     */
    private void dismissAllDialog() {
        getDialogHelper().hideProgress();
        if (mCancelDeviceConfigDialog != null && mCancelDeviceConfigDialog.isShowing()) {
            mCancelDeviceConfigDialog.dismiss();
        }
        if (mOpenBluetoothDialog != null && mOpenBluetoothDialog.isShowing()) {
            mOpenBluetoothDialog.dismiss();
        }
    }

    /**
     * Ends the flow early: cancel() stops the timer's own callback, then onFinish() is called by
     * hand so navigation to the next state happens at once instead of waiting out the timeout. If
     * no countdown is running (mCountDownTimer is null, never started or already finished), only
     * the running tasks are cancelled and no navigation happens.
     */
    private void completedCountdown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
        cancelObservable();
    }

    /**
     * The countdown starts only once the scan request succeeds. Each progress result replaces the
     * whole list, and when the task ends completedCountdown moves on with whatever bind result is
     * stored.
     */
    private void startWiFiScan() {
        cancelObservable();
        mWiFiScanObservable = getDeviceContext().startWiFiScan(getDeviceConfigDesc().getProductUuid())
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(this::startCountDown)
                .progress(result -> mAdapter.setNewData(result.getResult()))
                .onFinal(this::completedCountdown);
        mWiFiScanObservable.subscribe();
    }

    private void startSmartConfig() {
        cancelObservable();
        SelectedWiFiInfo selectedWiFiInfo = getSelectedWiFiInfo();
        // Without a selected Wi-Fi network no task and no countdown start, and the screen stays up
        // until the user goes back.
        if (selectedWiFiInfo != null) {
            mSmartConfigObservable = getDeviceContext().startSmartConfig(selectedWiFiInfo.getSsid(), selectedWiFiInfo.getPassword(), getDeviceConfigDesc().getProductUuid())
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess(this::startCountDown)
                    .progress(result -> mAdapter.setNewData(result.getResult()))
                    .onFinal(this::completedCountdown);
            mSmartConfigObservable.subscribe();
        }
    }

    private void startSoftApConfig() {
        cancelObservable();
        SelectedWiFiInfo selectedWiFiInfo = getSelectedWiFiInfo();
        DeviceConfigDesc deviceConfigDesc = getDeviceConfigDesc();
        if (selectedWiFiInfo != null) {
            // Soft AP config sends the home network credentials through the device's own access
            // point, named and secured by the config description.
            mSoftApConfigObservable = getDeviceContext().startSoftApConfig(selectedWiFiInfo.getSsid(), selectedWiFiInfo.getPassword(),
                    deviceConfigDesc.getSoftAPName(), deviceConfigDesc.getSoftAPPassword(),
                    getDeviceConfigDesc().getProductUuid())
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess(this::startCountDown)
                    .progress(result -> mAdapter.setNewData(result.getResult()))
                    .onFinal(this::completedCountdown);
            mSoftApConfigObservable.subscribe();
        }
    }

    private void startStepConfig() {
        cancelObservable();
        SelectedWiFiInfo selectedWiFiInfo = getSelectedWiFiInfo();
        DeviceConfigDesc deviceConfigDesc = getDeviceConfigDesc();
        if (selectedWiFiInfo != null) {
            // One-step config also targets the device's MAC from the config description.
            mOneStepConfigObservable = getDeviceContext().startOneStepConfigTask(selectedWiFiInfo.getSsid(), selectedWiFiInfo.getPassword(), deviceConfigDesc.getDeviceMac(), deviceConfigDesc.getProductUuid())
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess(this::startCountDown)
                    .progress(result -> mAdapter.setNewData(result.getResult()))
                    .onFinal(this::completedCountdown);
            mOneStepConfigObservable.subscribe();
        }
    }

    private void startBLEScan() {
        cancelObservable();
        DeviceConfigDesc deviceConfigDesc = getDeviceConfigDesc();

        if (deviceConfigDesc != null) {
            // Unlike the Wi-Fi tasks, the BLE scan starts its countdown before subscribing. This
            // bounds the wait even while the Bluetooth dialog is open, and onFinish closes that
            // dialog on timeout.
            startCountDown();
            mBleScanObservable = getDeviceContext().startBLEScan(deviceConfigDesc.getProductUuid())
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .fail(result -> {
                        // -9010: bluetooth is disabled
                        if (result.getError() == CloudErrorCode.EC_SMART_CLOUD_BLE_STATUS_BLUETOOTH_DISABLED) {
                            // Built once and reused. Cancel ends the step, and the positive button
                            // asks the system to turn Bluetooth on, with the answer handled in
                            // onActivityResult.
                            if (mOpenBluetoothDialog == null) {
                                mOpenBluetoothDialog = getDialogHelper().getDialogBuilder()
                                        .title(R.string.tip)
                                        .content(R.string.dialog_smart_cloud_add_device_bluetooth_disabled)
                                        .autoDismiss(true)
                                        .onNegative((dialog, which) -> completedCountdown())
                                        .negativeText(R.string.cancel)
                                        .onPositive((dialog, which) -> enableBluetooth())
                                        .positiveText(R.string.setting)
                                        .build();
                            }
                            mOpenBluetoothDialog.show();
                        } else {
                            // Any other scan failure is shown and ends the step early; the scan
                            // has no onFinal, so otherwise it ends only on timeout or when a
                            // device is picked.
                            toastError(result);
                            completedCountdown();
                        }
                    }).progress(result -> mBLEAdapter.setNewData(result.getResult()));
            mBleScanObservable.subscribe();
        }
    }

    private void startBLEConfig(BleDevice bleDevice) {
        // Stops the BLE scan before sending credentials to the picked device.
        cancelObservable();
        SelectedWiFiInfo selectedWiFiInfo = getSelectedWiFiInfo();
        if (selectedWiFiInfo != null) {
            getDeviceContext().startBLEConfig(selectedWiFiInfo.getSsid(), selectedWiFiInfo.getPassword(), bleDevice)
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess(() -> getDialogHelper().showProgress())
                    .success(result -> setActivateBindDevice(result.getResult()))
                    .fail(this::toastError)
                    .onFinal(() -> {
                        // Whether the call succeeds or fails, the step ends here. nextState then
                        // reads the stored bind result, so a failure that stored nothing follows
                        // whatever getActivateBindDevice returns.
                        getDialogHelper().hideProgress();
                        completedCountdown();
                    })
                    .subscribe();
        }
    }

    private void activateBindDevice(WiFiScanDevice wiFiScanDevice) {
        // Unlike the start methods, this does not cancel the running task first; the scan keeps
        // going until completedCountdown cancels it.
        getDeviceContext().activateBindDevice(wiFiScanDevice)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> setActivateBindDevice(result.getResult()))
                .fail(this::toastError)
                .onFinal(() -> {
                    getDialogHelper().hideProgress();
                    completedCountdown();
                })
                .subscribe();
    }

    private void startCountDown() {
        if (mCountDownTimer != null) {
            // Restarting replaces any running timer, so the retry path after Bluetooth is enabled
            // does not leave two timers that could each navigate.
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(mTimeout, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left: with a 60000 ms timeout the first tick shows 60, then
                // the count drops by one each second.
                tvNext.setText(getString(R.string.text_smart_cloud_add_device_adding, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared first so that a later completedCountdown cannot run onFinish and
                // navigate a second time.
                mCountDownTimer = null;
                cancelObservable();
                dismissAllDialog();
                getBaseActivity().navigateTo(nextState());
            }
        }.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectSoftAPFail(ConnectSoftAPFailEvent event) {
        String softAPName = getDeviceConfigDesc().getSoftAPName();
        // Only failures for this device's access point count; TextUtils.equals also handles a null
        // name on either side.
        if (TextUtils.equals(event.getSoftAPName(), softAPName)) {
            // Shows the layout holding the button that opens Wi-Fi settings.
            viewErrorLayout.setVisibility(View.VISIBLE);
            XToast.toast(getBaseActivity().getApplicationContext(), getString(R.string.text_smart_cloud_add_device_please_connect_soft_ap, softAPName));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSoftAPConfig(DeviceSoftAPConfigEvent event) {
        // A finished soft AP config reports its bind result by event, and storing it before
        // completedCountdown lets nextState choose success or fail from it.
        setActivateBindDevice(event.getActivateBindDevice());
        completedCountdown();
    }
}
