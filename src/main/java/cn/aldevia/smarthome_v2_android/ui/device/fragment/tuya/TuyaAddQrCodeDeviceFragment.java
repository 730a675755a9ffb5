/*
 * Runs the QR-code pairing screen. initView reads the product id and the scanned content from the
 * arguments, starts a spinning pairing image and a 100-second countdown, then asks
 * TuyaDevicePresenter to subscribe the QR device. The presenter answers through
 * TuyaDeviceViewImpl: on success a lazily built DevicePresenter adds the device to the current
 * home, and DeviceView then opens AssignRoomFragment. On failure or timeout, addDeviceResult
 * switches the layout to the failed state. addDeviceResult decides which views are visible and
 * whether the timer runs, and onDestroyView stops the timer, the animation and the presenter's
 * work.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.contract.TuyaDeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.AssignRoomFragment;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.TuyaDevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

public class TuyaAddQrCodeDeviceFragment extends BaseFragment<TuyaDevicePresenter> {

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

    private RotateAnimation mAnimation;
    /**
     * Seconds; it is also passed to subscribeQrCodeDevice, so the presenter and the on-screen
     * countdown share one limit.
     */
    private int secondTimeout = 100;
    /**
     * Built in a field initializer, so secondTimeout must stay declared above it; with 100 the
     * timer runs 100000 ms.
     */
    private CountDownTimer mCountDownTimer = new TuyaAddQrCodeDeviceFragment.ConnectDeviceCountDownTimer(secondTimeout);
    private String productId;
    private String qrCode;

    /**
     * Both values travel in the arguments bundle so they survive fragment recreation; initView
     * reads them back under the same keys.
     */
    public static TuyaAddQrCodeDeviceFragment newInstance(String productId, String content) {
        Bundle args = new Bundle();
        args.putString("KEY_PRODUCT_ID", productId);
        args.putString("KEY_CONTENT", content);
        TuyaAddQrCodeDeviceFragment fragment = new TuyaAddQrCodeDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pair_device;
    }

    @Override
    protected TuyaDevicePresenter createPresenter() {
        return new TuyaDevicePresenter(new TuyaDeviceViewImpl(this));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        productId = getArguments().getString("KEY_PRODUCT_ID");
        qrCode = getArguments().getString("KEY_CONTENT");
        // The pivot sits at half the view's width and height, so the image spins about its centre,
        // counter-clockwise, one turn every 3000 ms with no easing.
        mAnimation = new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(3000);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mIvPairing.startAnimation(mAnimation);
        // Puts the screen into the pairing state and starts the countdown before the request goes
        // out.
        addDeviceResult(false, null);
        // An empty or missing scanned string cannot be subscribed, so the screen shows an error
        // tip and closes instead.
        if (!TextUtils.isEmpty(qrCode)) {
            getPresenter().subscribeQrCodeDevice(qrCode, secondTimeout);
        } else {
            showTipMsg(R.string.operation_not_supported_cause_error_data);
            finishFragment();
        }
    }

    @Override
    public void onDestroyView() {
        mIvPairing.clearAnimation();
        // Cancelling here keeps onTick and onFinish from touching views after they are unbound.
        mCountDownTimer.cancel();
        getPresenter().stopSetNetwork();
        getPresenter().stopGetUserDevListAutoRefresh();
        super.onDestroyView();
    }

    @OnClick(R.id.toolbar_left_item)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left_item) {
            finishFragment();
        }
    }

    private class TuyaDeviceViewImpl extends TuyaDeviceContract.ViewImpl {
        public TuyaDeviceViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void subscribeQrCodeDeviceResult(Result<String> result) {
            // Stops the countdown first so a late onFinish cannot overwrite this result with a
            // timeout.
            mCountDownTimer.cancel();
            hideLoading();
            if (result.isSuccess()) {
                // Created on the first successful result only and reused afterwards.
                if (devicePresenter == null) {
                    devicePresenter = new DevicePresenter(new DeviceView(getViewDelegate()));
                }
                // The string carried by the successful result is passed as the third argument,
                // with null in the middle.
                devicePresenter.addDeviceToHome(SmartHomeCommonUtil.getHomeId(), null, result.result);
            } else {
                addDeviceResult(true, result.msg);
            }
        }
    }

    private DevicePresenter devicePresenter = null;

    private class DeviceView extends DeviceContract.ViewImpl {
        public DeviceView(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void addDeviceToRoom(String deviceId, String selectHomeId) {
            hideLoading();
            // Passes productId from the arguments and the id reported here to the room-assignment
            // screen.
            getActivityAsFragmentActivity().showHideFragment(AssignRoomFragment.newInstance(productId, deviceId, null), false);
        }
    }

    /**
     * With isAddFailed true, it shows the failure icon, the failure label and a tip built from
     * msg. With false, it restores the pairing views and restarts the timer and the spin. Both
     * branches first stop the presenter's network setup and its list auto-refresh, and both keep
     * the retry button hidden.
     */
    private void addDeviceResult(boolean isAddFailed, String msg) {
        getPresenter().stopSetNetwork();
        getPresenter().stopGetUserDevListAutoRefresh();
        if (isAddFailed) {
            mCountDownTimer.cancel();
            mIvPairing.clearAnimation();
            mIvPairing.setVisibility(View.GONE);
            mIvDeviceIcon.setVisibility(View.GONE);
            mIvIcon.setVisibility(View.VISIBLE);
            mTvAddFailed.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.GONE);
            mTvText.setVisibility(View.VISIBLE);
            mBtnRetry.setVisibility(View.GONE);
            String tip = DeviceUtil.generateDeviceAddFailTip(msg, "gateway");
            mTvText.setText(tip);
        } else {
            mIvDeviceIcon.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.VISIBLE);
            mCountDownTimer.start();
            mIvPairing.startAnimation(mAnimation);
            mIvPairing.setVisibility(View.VISIBLE);
            mIvIcon.setVisibility(View.GONE);
            mTvAddFailed.setVisibility(View.GONE);
            mTvText.setVisibility(View.GONE);
            mBtnRetry.setVisibility(View.GONE);
        }
    }

    private class ConnectDeviceCountDownTimer extends CountDownTimer {
        public ConnectDeviceCountDownTimer(int secondTimeout) {
            // Ticks every 1000 ms; with secondTimeout 100 the total is 100 * 1000 = 100000 ms.
            super(secondTimeout * 1000L, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated, so 99500 ms shows as 99.
            mTvCountDown.setText(getString(R.string.pair_count_down, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Reaching the end without a result is reported as a failure with a fixed message.
            addDeviceResult(true, "添加超时");
        }
    }
}
