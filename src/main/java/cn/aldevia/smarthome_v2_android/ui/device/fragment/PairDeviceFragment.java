/*
 * Runs the pairing screen for one scanned device. The screen shows a spinning ring and a 60-second
 * countdown while an add-device request is in flight, and switches to a failure view with a retry
 * button when the request fails or the time runs out. Requests go out through a DevicePresenter
 * whose DeviceViewImpl callbacks all lead into handleAddDeviceResult. In install mode, the device
 * is bound to a device point through a separate assistant presenter instead. The mScanDevice, the
 * countdown timer and the animation are shared by all of these paths, and addDeviceResult is the
 * single place that switches between the pairing view and the failure view.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.entity.device.ScanDevice;
import cn.aldevia.smarthome_v2_android.ui.assistant.contact.AssistantDevicePointInstallContact;
import cn.aldevia.smarthome_v2_android.ui.assistant.presenter.AssistantDevicePointInstallPresenterImpl;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

public class PairDeviceFragment extends BaseFragment<DevicePresenter> {

    private static final String KEY_DEVICE = "KEY_DEVICE";
    private static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    private static final int REQUEST_CODE = 4096;
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.iv_pairing)
    ImageView mIvPairing;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_device_icon)
    ImageView mIvDeviceIcon;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.tv_add_failed)
    TextView mTvAddFailed;
    @BindView(R.id.btn_retry)
    CommonIconButton mBtnRetry;
    /**
     * Read from the arguments in initView and replaced by the scanDevice extra in
     * onActivityResult. Both the retry path and the callbacks read whichever value is current.
     */
    private ScanDevice mScanDevice;
    private String mProductId;
    /**
     * Set only on the non-TUYA branch of initView, so a retry after a TUYA add sends a null
     * gateway.
     */
    private SHBaseDevice mGateway;
    /**
     * Created with the fragment and reused for every attempt. Each attempt restarts it and each
     * outcome cancels it.
     */
    private CountDownTimer mCountDownTimer = new ConnectDeviceCountDownTimer();
    private RotateAnimation mAnimation;
    private AssistantDevicePointInstallPresenterImpl assistantPresenter;

    /**
     * Passes the product id and the serializable scan device through the arguments bundle, so
     * initView can rebuild them when the fragment is recreated.
     */
    public static PairDeviceFragment newInstance(String productId, ScanDevice scanDevice) {
        PairDeviceFragment fragment = new PairDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT_ID, productId);
        bundle.putSerializable(KEY_DEVICE, scanDevice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pair_device;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(new DeviceViewImpl());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // With no arguments, nothing is read and no animation or request is started.
        if (getArguments() == null) {
            return;
        }
        mScanDevice = (ScanDevice) getArguments().getSerializable(KEY_DEVICE);
        mProductId = getArguments().getString(KEY_PRODUCT_ID);
        // Pivots at half the view's width and height, so the ring turns about its own centre. At
        // 3000 ms and linear speed, that is 120 degrees per second, repeated without end.
        mAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(3000);// 设置动画持续时间
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mIvPairing.startAnimation(mAnimation);

        // Enters the pairing state and starts the countdown before any request is sent. A request
        // that never answers therefore ends in the failure view after 60 s through onFinish.
        addDeviceResult(false, null);
        // When the scan carries no getXGDevice value, no request is sent but the countdown still
        // runs.
        if (mScanDevice.getXGDevice() != null) {
            // Devices whose product source is "TUYA" are added to the current home by device id.
            // All others go through addDevice with the gateway held in the device cache.
            if ("TUYA".equals(mScanDevice.getProducts().getSource())) {
                String currentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
                getPresenter().addDeviceToHome(currentHomeId, null, mScanDevice.getDeviceId());
            } else {
                //从设备仓库获取网关
                mGateway = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGateway();
                String homeId = SmartHomeCommonUtil.getHomeId();
                getPresenter().addDevice(homeId, mGateway, mScanDevice.getXGDevice());
            }
        }
    }

    @OnClick({R.id.toolbar_left_item, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_item:
                finishFragment();
                break;
            // Retry resets the view to the pairing state and sends addDevice again, using the
            // gateway kept from initView. With no getXGDevice value there is nothing to resend, so
            // the screen closes.
            case R.id.btn_retry:
                if (mScanDevice.getXGDevice() == null) {
                    finishFragment();
                } else {
                    addDeviceResult(false, null);
                    String currentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
                    getPresenter().addDevice(currentHomeId, mGateway, mScanDevice.getXGDevice());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the returned intent must carry a "scanDevice" extra, which replaces the
        // current scan device.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mScanDevice = (ScanDevice) data.getSerializableExtra("scanDevice");
                // In install mode, checkIfInstallDevicePoint has already sent the device-point
                // request, so neither add call is made here.
                if (!checkIfInstallDevicePoint(mScanDevice)) {
                    String currentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
                    // Ali devices under an Ali home-link config are added by device id. Everything
                    // else goes through addDevice with no gateway.
                    if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink()
                            && DeviceUtil.isAliDevice(mScanDevice.getProducts())) {

                        getPresenter().addDeviceToHome(currentHomeId, null, mScanDevice.getDeviceId());
                    } else {
                        getPresenter().addDevice(currentHomeId, null, mScanDevice.getXGDevice());
                    }
                }
            } else {
                //未找到设备
                getActivityAsFragmentActivity().navigateTo(AddDeviceFailFragment.newInstance(mProductId,
                        "提示：\n1.请确保设备正在通电状态。\n2.请确保网关正常运行。\n3.请尝试刷新列表，设备可能已添加",
                        "重新搜索"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops later ticks or onFinish from writing to views of a layout that is
        // being destroyed.
        mIvPairing.clearAnimation();
        mCountDownTimer.cancel();
        super.onDestroyView();
    }

    /**
     * @param shouldRestart 为 true 时显示添加失败，为 false 时重新开始配网倒计时
     */
    private void addDeviceResult(boolean shouldRestart, String failReason) {
        if (shouldRestart) {
            mCountDownTimer.cancel();
            mIvPairing.clearAnimation();
            mIvPairing.setVisibility(View.GONE);
            mIvDeviceIcon.setVisibility(View.GONE);
            mIvIcon.setVisibility(View.VISIBLE);
            mTvAddFailed.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.GONE);
            mTvText.setVisibility(View.VISIBLE);
            mBtnRetry.setVisibility(View.VISIBLE);
            // The category id is passed only when both the scan device and its products exist.
            // Otherwise, null goes in along with the failure reason, which is null on timeout.
            String tip = DeviceUtil.generateDeviceAddFailTip(failReason, mScanDevice != null && mScanDevice.getProducts() != null ? mScanDevice.getProducts().getCategoryId() : null);
            mTvText.setText(tip);
        } else {
            // Every view toggled in the failure branch is set back here, so the two branches
            // always leave the screen in one consistent state.
            mIvDeviceIcon.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.VISIBLE);
            mCountDownTimer.start();
            mIvPairing.startAnimation(mAnimation);
            mIvPairing.setVisibility(View.VISIBLE);
            mIvIcon.setVisibility(View.GONE);
            mTvAddFailed.setVisibility(View.GONE);
            mTvText.setVisibility(View.GONE);
            mBtnRetry.setVisibility(View.GONE);
            if (mScanDevice != null) {
                DeviceUtil.setProductIntroImge2ImageView(mScanDevice.getProducts(), mIvDeviceIcon);
            }
        }
    }

    /**
     * Returns true only in install mode, after sending the device-point request, whose result
     * arrives in AssistantViewImpl. Returns false so the caller adds the device the normal way.
     * The assistant presenter is created on first use and kept.
     */
    private boolean checkIfInstallDevicePoint(ScanDevice scanDevice) {
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            if (assistantPresenter == null) {
                assistantPresenter = new AssistantDevicePointInstallPresenterImpl(new AssistantViewImpl(this));
            }
            String homeId = SmartHomeCommonUtil.getHomeId();
            String installDevicePointId = scanDevice.getInstallDevicePointId();
            String targetDevicePointId = scanDevice.getDeviceId();
            assistantPresenter.installDevice2DevicePoint(homeId, installDevicePointId, targetDevicePointId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stops the countdown first, so a success can't be followed by the timeout's failure view.
     * Install mode records the device in its device point, shows success and closes the activity.
     * Otherwise, the next step is room assignment for the new device.
     */
    private void handleAddDeviceResult(String deviceId, String productId) {
        mCountDownTimer.cancel();
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            SmartHomeCommonUtil.updateDeviceInDevicePoint(mScanDevice.getInstallDevicePointId(), deviceId);
            hideLoading();
            showTipMsg(CommonUtil.getString(R.string.device_add_success));
            finishActivity();
        } else {
            getActivityAsFragmentActivity().showHideFragment(AssignRoomFragment.newInstance(productId, deviceId,
                    null), false);
        }

    }

    private class DeviceViewImpl extends DeviceContract.ViewImpl {

        public DeviceViewImpl() {
            super(PairDeviceFragment.this);
        }

        @Override
        public void addDevice(SHBaseDevice shBaseDevice) {
            handleAddDeviceResult(shBaseDevice.getDeviceId(), shBaseDevice.getProductId());
        }

        /**
         * This callback gives only ids, so the product id comes from the scan device.
         */
        @Override
        public void addDeviceToRoom(String devId, String roomId) {
            String productId = mScanDevice.getProducts().getId();
            handleAddDeviceResult(devId, productId);
        }

        @Override
        public void addChildDevice(SHBaseDevice shBaseDevice) {
            handleAddDeviceResult(shBaseDevice.getDeviceId(), shBaseDevice.getProductId());
        }

        /**
         * Only errorMsg reaches the failure tip; xlinkCode is not used.
         */
        @Override
        public void addDeviceFailed(int xlinkCode, String errorMsg) {
            mCountDownTimer.cancel();
            addDeviceResult(true, errorMsg);
        }
    }

    private class ConnectDeviceCountDownTimer extends CountDownTimer {
        public ConnectDeviceCountDownTimer() {
            // Sixty seconds in one-second steps.
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds, rounded down. For example, 59400 ms left becomes 59400 / 1000 =
            // "59".
            mTvCountDown.setText(getString(R.string.pair_count_down, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // A timeout shows the failure view with a null reason.
            addDeviceResult(true, null);
        }
    }

    private class AssistantViewImpl extends AssistantDevicePointInstallContact.ViewImpl {

        public AssistantViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void installDevice2DevicePointResult(Result<SHBaseDevice> result) {
            if (result.isSuccess()) {
                String installDevicePointId = mScanDevice.getInstallDevicePointId();
                SHBaseDevice devicePoint = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(installDevicePointId);
                // Prefers the product id of the cached device point. If the point is not in the
                // cache, it falls back to the scan device's product id.
                handleAddDeviceResult(mScanDevice.getDeviceId(), devicePoint != null ? devicePoint.getProductId() : mScanDevice.getProducts().getId());
            } else {
                // On failure, the message is shown but the countdown keeps running, so the timeout
                // failure view still follows.
                showTipMsg(result.msg);
            }
        }
    }
}
