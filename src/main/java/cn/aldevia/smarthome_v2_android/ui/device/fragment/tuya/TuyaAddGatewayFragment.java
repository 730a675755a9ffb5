/*
 * Runs the pairing screen for adding a gateway. It looks up the original product id from
 * ProductConfig, asks TuyaDevicePresenter for a config token, and shows a spinning pairing icon
 * with a two-minute countdown. Results come back through TuyaDeviceViewImpl. A failure, or the
 * countdown ending, switches to the error layout with a retry button. A success adds the result to
 * the current home through a lazily made DevicePresenter, whose DeviceView then opens
 * AssignRoomFragment. addDeviceResult switches between the waiting and failed layouts and also
 * starts or cancels the shared countDownTimer.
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
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.contract.TuyaDeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.AssignRoomFragment;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.TuyaDevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

public class TuyaAddGatewayFragment extends BaseFragment<TuyaDevicePresenter> {

    @BindView(R.id.toolbar)
    CustomerToolBar mToolbar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_device_icon)
    ImageView mIvDeviceIcon;
    @BindView(R.id.iv_pairing)
    ImageView mIvPairing;
    @BindView(R.id.tv_add_failed)
    TextView mTvAddFailed;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.btn_retry)
    CommonIconButton mBtnRetry;

    private String productId;
    private String originalProductId;//厂商productId
    private RotateAnimation mAnimation;
    /**
     * Created with the fragment and reused for every attempt. CountDownTimer.start restarts the
     * full two minutes each time addDeviceResult(false, ...) calls it.
     */
    private CountDownTimer countDownTimer = new ConnectDeviceCountDownTimer();

    /**
     * The fragment must be created here, because initView reads KEY_PRODUCT_ID from the arguments
     * without a null check.
     */
    public static TuyaAddGatewayFragment newInstance(String productId) {
        Bundle args = new Bundle();
        args.putString("KEY_PRODUCT_ID", productId);
        TuyaAddGatewayFragment fragment = new TuyaAddGatewayFragment();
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
    protected void initView(View contentView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        productId = arguments.getString("KEY_PRODUCT_ID");
        // Rotates the icon one full turn counter-clockwise around its centre every 3000 ms, at a
        // steady speed and without end, until the animation is cleared.
        mAnimation = new RotateAnimation(0, -360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(3000);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mAnimation.setRepeatMode(RotateAnimation.RESTART);
        mIvPairing.startAnimation(mAnimation);

        // Puts the screen into the waiting layout and starts the countdown before the token
        // request is made.
        addDeviceResult(false, null);

        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
        // A missing config or an empty original id leaves nothing to pair with, so the screen
        // shows a tip and closes instead of requesting a token.
        originalProductId = productConfig == null ? null : productConfig.getOriginalId();
        if (!TextUtils.isEmpty(originalProductId)) {
            getPresenter().getConfigToken(originalProductId);
        } else {
            showTipMsg(R.string.operation_not_supported_cause_error_data);
            finishFragment();
        }
    }

    @OnClick({R.id.toolbar_left_item, R.id.btn_retry})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            finishFragment();
        } else if (id == R.id.btn_retry) {
            addDeviceResult(false, null);
            // Retry reuses the id found in initView, which is non-empty here, because an empty id
            // finishes the fragment in initView.
            getPresenter().getConfigToken(originalProductId);
        }
    }

    @Override
    public void onDestroyView() {
        mIvPairing.clearAnimation();
        // Cancelling the timer here stops onTick and onFinish from writing to views after they are
        // gone.
        countDownTimer.cancel();
        getPresenter().stopSetNetwork();
        getPresenter().stopGetUserDevListAutoRefresh();
        super.onDestroyView();
    }

    private class ConnectDeviceCountDownTimer extends CountDownTimer {

        public ConnectDeviceCountDownTimer() {
            // 120000 ms in total, with a tick every 1000 ms.
            super(2 * 60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 119400 ms remaining displays 119.
            mTvCountDown.setText(getString(R.string.pair_count_down, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Time running out is reported as an add failure with a fixed timeout message.
            addDeviceResult(true, "添加超时");
        }
    }

    /**
     * Built on the first successful result and reused for later ones, sharing this fragment's view
     * delegate.
     */
    private DevicePresenter devicePresenter = null;

    private class TuyaDeviceViewImpl extends TuyaDeviceContract.ViewImpl {
        public TuyaDeviceViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void subscribeLineDeviceResult(Result<String> result) {
            // Any result ends the wait, so the countdown is cancelled before success or failure is
            // handled.
            countDownTimer.cancel();
            hideLoading();
            if (result.isSuccess()) {
                if (devicePresenter == null) {
                    devicePresenter = new DevicePresenter(new DeviceView(getViewDelegate()));
                }
                // On success, result.result is passed along with the current home id; the outcome
                // is reported back through DeviceView.
                devicePresenter.addDeviceToHome(SmartHomeCommonUtil.getHomeId(), null, result.result);
            } else {
                addDeviceResult(true, result.msg);
            }
        }
    }

    private class DeviceView extends DeviceContract.ViewImpl {
        public DeviceView(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void addDeviceToRoom(String roomId, String deviceId) {
            hideLoading();
            // Opens room assignment with this screen's productId, not the original id, and with
            // the id of the added device.
            getActivityAsFragmentActivity().showHideFragment(AssignRoomFragment.newInstance(productId, deviceId, null), false);
        }
    }

    /**
     * isError true shows the failure layout and stops the timer and animation; false restores the
     * waiting layout and starts both again. msg is only used in the error branch.
     */
    private void addDeviceResult(boolean isError, String msg) {
        if (isError) {
            countDownTimer.cancel();
            mIvPairing.clearAnimation();
            mIvPairing.setVisibility(View.GONE);
            mIvDeviceIcon.setVisibility(View.GONE);
            mIvIcon.setVisibility(View.VISIBLE);
            mTvAddFailed.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.GONE);
            mTvText.setVisibility(View.VISIBLE);
            mBtnRetry.setVisibility(View.VISIBLE);

            String tip = DeviceUtil.generateDeviceAddFailTip(msg, "gateway");
            mTvText.setText(tip);
        } else {
            mIvDeviceIcon.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.VISIBLE);
            countDownTimer.start();
            mIvPairing.startAnimation(mAnimation);
            mIvPairing.setVisibility(View.VISIBLE);
            mIvIcon.setVisibility(View.GONE);
            mTvAddFailed.setVisibility(View.GONE);
            mTvText.setVisibility(View.GONE);
            mBtnRetry.setVisibility(View.GONE);
        }
    }
}
