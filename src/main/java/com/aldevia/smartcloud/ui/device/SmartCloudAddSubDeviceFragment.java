/*
 * Scans for sub-devices through a gateway and lets the user add them one by one. init converts the
 * gateway, wires the list and starts scanDevice. When the scan request succeeds, a 35-second
 * countdown starts; each progress batch goes through processResult, and the scan's final callback
 * ends the countdown early. processResult replaces the shown list with devices that lack a feed
 * id, and asks for the bind status of devices that have one; processBindStatusInfo turns that
 * status into already-added marks. The adapter's data and its already-added list are the shared
 * state that checkDeviceBindCount reads after every change.
 */
package com.aldevia.smartcloud.ui.device;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.Type;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.XExecuteThread;
import cn.aldevia.lib.android.rx.XObservable;
import cn.aldevia.lib.android.rx.XSchedulers;
import cn.aldevia.lib.android.rx.task.RxSimpleTask;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.base.CloudDataTransform;
import com.aldevia.smartcloud.core.common.bean.DeviceBindStatus;
import com.aldevia.smartcloud.core.common.bean.SubDeviceBindStatusInfo;
import com.aldevia.smartcloud.ui.adapter.SmartCloudAddSubDeviceAdapter;
import com.aldevia.smartcloud.ui.device.base.SmartCloudAddGatewaySubDeviceBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描添加子设备
 */

public class SmartCloudAddSubDeviceFragment extends SmartCloudAddGatewaySubDeviceBaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    ProgressBar progressBar;
    TextView tvNoAddCount;
    TextView tvNext;
    TextView tvScanning;
    RecyclerView rvSubDevice;
    private GatewayDevice mGatewayDevice;
    // 设置35秒的倒计时
    private final long mTimeout = 35 * 1000;
    private CountDownTimer mCountDownTimer;
    private SmartCloudAddSubDeviceAdapter mAdapter;
    /**
     * Holds every device from the latest scan batch, including those with a feed id that the
     * adapter hides. processBindStatusInfo matches bind results against this list, not against the
     * adapter data.
     */
    private List<GatewayScanDevice> mTempScanDeviceList = new ArrayList<>();
    /**
     * Handle to the running scan, kept so that a new scan or the countdown can cancel it.
     */
    private XObservable<List<GatewayScanDevice>> mSubDeviceScanObservable;

    public static SmartCloudAddSubDeviceFragment getInstance() {
        Bundle bundle = new Bundle();
        SmartCloudAddSubDeviceFragment fragment = new SmartCloudAddSubDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_add_sub_device;
    }

    @Override
    protected void init() {
        mGatewayDevice = CloudDataTransform.getGatewayDevice(getGatewayDevice(), getSubDeviceType());
        // view
        tvNoAddCount = (TextView) findViewById(R.id.tv_no_add_count);
        tvNext = (TextView) findViewById(R.id.btn_smart_cloud_next);
        // Next becomes visible again after each countdown finishes, so tapping it restarts both
        // the scan and the countdown.
        tvNext.setOnClickListener(v -> scanDevice());
        tvScanning = (TextView) findViewById(R.id.tv_scanning);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // Progress is measured in milliseconds, so the bar's maximum is the 35000 ms timeout and
        // onTick can set the elapsed time directly.
        progressBar.setMax((int) mTimeout);
        rvSubDevice = (RecyclerView) findViewById(R.id.rv_sub_device);
        mAdapter = new SmartCloudAddSubDeviceAdapter(getSubDeviceType().getProductName());
        rvSubDevice.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvSubDevice.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvSubDevice.addItemDecoration(new RecycleViewDivider.Builder(getBaseActivity())
                .setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_8))
                .setDividerColor(Color.TRANSPARENT)
                .setType(Type.WITH_TOP)
                .build());
        rvSubDevice.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Scanning starts as soon as the views are ready; the countdown itself waits until the
        // scan request succeeds.
        scanDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further onTick and onFinish calls, which would otherwise
        // touch views and navigate after the fragment is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Once at least one device has been added, back closes the whole activity rather than
        // returning to the previous step.
        if (!mAdapter.getAlreadyAddedList().isEmpty()) {
            getBaseActivity().finishActivityLIRO();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A click on any child view of a row adds that row's device; a null item is ignored.
        GatewayScanDevice scanDevice = mAdapter.getItem(position);
        if (scanDevice != null) {
            addSubDevice(scanDevice);
        }
    }

    /**
     * Computes how many devices are still waiting to be added: the rows shown, minus each
     * already-added device that is among them. With 5 rows shown and 3 added devices, 2 of which
     * are shown, the label reads 3.
     */
    private void checkDeviceBindCount() {
        List<GatewayScanDevice> deviceList = mAdapter.getData();
        int count = deviceList.size();
        for (GatewayScanDevice scanDevice : mAdapter.getAlreadyAddedList()) {
            // contains relies on GatewayScanDevice equality, so an added device counts only if it
            // equals a shown row.
            if (deviceList.contains(scanDevice)) {
                count--;
            }
        }
        XLog.e(TAG, "count = " + count);
        tvNoAddCount.setText(getString(R.string.text_smart_cloud_gateway_child_device_list_no_add_count, count));
    }

    private void cancelObservable() {
        if (mSubDeviceScanObservable != null) {
            mSubDeviceScanObservable.cancel();
        }
    }

    /**
     * Ends the countdown before its timeout. cancel stops the ticks, then onFinish is called by
     * hand so the Next button returns and the empty-result check runs at once.
     */
    private void completedCountdown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
        cancelObservable();
    }

    /**
     * Any previous timer is cancelled first, so two timers never drive the same progress bar.
     */
    private void startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        tvNext.setVisibility(View.GONE);
        tvScanning.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Ticks every 60 ms over 35000 ms. For example, with 20000 ms left the bar shows 15000 of
        // 35000, about 43%.
        mCountDownTimer = new CountDownTimer(mTimeout, 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressBar.setProgress((int) (mTimeout - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                tvScanning.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // 取消网关配网
                cancelObservable();
                // Only an empty visible list leads to the fail screen; devices hidden because they
                // have a feed id do not count here.
                if (XObjectUtils.isEmpty(mAdapter.getData())) {
                    getBaseActivity().navigateTo(SmartCloudAddSubDeviceFailFragment.getInstance());
                }
            }
        }.start();
    }

    private void scanDevice() {
        // Any earlier scan is cancelled before a new one replaces the handle, so only one scan
        // feeds processResult.
        cancelObservable();
        // All callbacks are observed on the main thread because they update views and the adapter.
        mSubDeviceScanObservable = getDeviceContext().startSubDeviceScan(mGatewayDevice)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(this::startCountDown)
                .progress(listRxResult -> processResult(listRxResult.getResult()))
                .onFinal(this::completedCountdown);
        mSubDeviceScanObservable.subscribe();
    }

    /**
     * Shows a progress dialog while adding. On success, the device returned by the call, not the
     * clicked item, is marked added and the pending count is refreshed.
     */
    private void addSubDevice(GatewayScanDevice scanDevice) {
        getDeviceContext().addSubDevice(mGatewayDevice, scanDevice)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(rxResult -> {
                    XToast.toast(getBaseActivity().getApplicationContext(), R.string.text_smart_cloud_gateway_child_add_success);
                    mAdapter.addAlreadyAddedDevice(rxResult.getResult());
                    checkDeviceBindCount();
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    private void processResult(List<GatewayScanDevice> scanDeviceList) {
        // 记录下所有的设备
        mTempScanDeviceList = Stream.of(scanDeviceList).toList();
        // 只显示没有feedId的设备
        mAdapter.setNewData(Stream.of(scanDeviceList).filter(device -> TextUtils.isEmpty(device.getFeedid())).toList());
        // Count view is revealed on the first result and its count refreshed on every result, as
        // the list it counts was just replaced.
        if (tvNoAddCount.getVisibility() != View.VISIBLE) {
            tvNoAddCount.setVisibility(View.VISIBLE);
        }
        checkDeviceBindCount();
        // 找到feedId
        if (!XObjectUtils.isEmpty(scanDeviceList)) {
            // Collects the non-empty feed ids; if none remain, no bind-status request is made.
            List<String> feedIdList = Stream.of(scanDeviceList)
                    .map(GatewayScanDevice::getFeedid)
                    .filter(s -> !TextUtils.isEmpty(s))
                    .toList();
            if (!XObjectUtils.isEmpty(feedIdList)) {
                // 查询设备的绑定状态
                getDeviceContext().getBindStatusInfo(feedIdList)
                        .with(this)
                        .observeOn(XSchedulers.main())
                        .success(listRxResult -> processBindStatusInfo(listRxResult.getResult()))
                        .subscribe();
            }
        }
    }

    /**
     * Runs on a background thread and compares each device in the latest full scan list with each
     * status entry, matching MAC against device id. Every match whose status is not Bindable is
     * posted as progress. Each post is handled on the main thread by marking that device added and
     * recounting. A device that matches several entries can be posted more than once.
     */
    private void processBindStatusInfo(List<SubDeviceBindStatusInfo> list) {
        getAppContext().getExecutor().execute(new RxSimpleTask<GatewayScanDevice>() {
            @Override
            protected RxResult<GatewayScanDevice> run() {
                Stream.of(mTempScanDeviceList).forEach(scanDevice -> {
                    for (SubDeviceBindStatusInfo subDeviceBindStatusInfo : list) {
                        if (TextUtils.equals(scanDevice.getMac(), subDeviceBindStatusInfo.getDeviceId())) {
                            // 不可绑定的设备需要添加到被添加的集合
                            if (subDeviceBindStatusInfo.getBindStatus() != DeviceBindStatus.Bindable) {
                                postProgress(scanDevice);
                            }
                        }
                    }
                });
                return rxResultWithError(0);
            }
        }, XExecuteThread.BACKGROUND_THREAD)
                .with(this)
                .observeOn(XSchedulers.main())
                .progress(deviceRxResult -> {
                    mAdapter.addAlreadyAddedDevice(deviceRxResult.getResult());
                    checkDeviceBindCount();
                })
                .subscribe();
    }
}
