/*
 * Base for pages that show a time-limited QR code with a countdown. initView reads intent data,
 * binds views, then calls refreshShareData, which subclasses implement to fetch share data and
 * then call showQRCode or showRefreshError. showQRCode draws the code, with the launcher icon as
 * its logo, through the app executor, applies the result on the main thread and starts a
 * countdown. When the countdown ends, an expiry message appears together with the refresh area,
 * and clicking that area calls refreshShareData again.
 */
package com.aldevia.smartcloud.ui.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.foundation.XErrorMsgHelper;
import cn.aldevia.lib.android.foundation.utils.XImageUtils;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.aldevia.smartcloud.R;
import com.zxing.qrcode.produce.QRCodeUtils;

import java.util.concurrent.TimeUnit;

public abstract class SmartCloudSharePageBaseActivity extends SmartCloudBaseActivity implements View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();
    CustomerToolBar mToolbar;
    ImageView ivQrCode;
    ConstraintLayout clRefreshQrcodeLayout;
    TextView tvShareTips;
    TextView tvCountDown;
    private CountDownTimer mCountDownTimer;

    protected abstract void refreshShareData();

    /**
     * Final, so every subclass uses the same layout that the view lookups in initView rely on.
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_smart_cloud_share_page_base;
    }

    @Override
    protected void initView() {
        // Runs first so subclasses have their intent values ready before getTitleCenterText,
        // getShareTips and refreshShareData are called.
        initIntentData();
        mToolbar = findViewById(R.id.toolbar_smart_home);
        mToolbar.setCenterText(getTitleCenterText());
        clRefreshQrcodeLayout = findViewById(R.id.cl_refresh_qrcode);
        clRefreshQrcodeLayout.setOnClickListener(this);
        tvShareTips = findViewById(R.id.tv_share_tips);
        tvShareTips.setText(getShareTips());
        ivQrCode = findViewById(R.id.iv_qrcode);
        tvCountDown = findViewById(R.id.tv_count_down);
        refreshShareData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    protected void initIntentData() {
    }

    /**
     * Splits the remaining time into minutes and leftover seconds: 125000 ms gives 2 minutes and
     * 125 - 120 = 5 seconds.
     */
    protected String getCountDownTime(long millisUntilFinished) {
        return getString(R.string.text_smart_cloud_share_page_count_down_time,
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
    }

    protected String getTitleCenterText() {
        return "";
    }
    protected String getShareTips(){
        return "";
    }
    /**
     * The refresh area is the only view that registers this listener, so this click means "reload
     * the code".
     */
    @Override
    public void onClick(View v) {
        refreshShareData();
    }

    protected void showRefreshError() {
        showError(getString(R.string.text_smart_cloud_share_page_request_error));
    }

    /**
     * Shows the error in red in the countdown text and reveals the refresh area so the user can
     * retry.
     */
    protected void showError(String error) {
        tvCountDown.setTextColor(getResources().getColor(R.color.color_CE042C));
        tvCountDown.setText(error);
        clRefreshQrcodeLayout.setVisibility(View.VISIBLE);
    }

    protected void showQRCode(int validTime, String content) {
        getAppContext().getExecutor().executable(Bitmap.class)
                .run(() -> {
                    Bitmap codeWithLogo = QRCodeUtils.createQRCodeWithLogo(content,
                            XImageUtils.getBitmap(R.mipmap.ic_launcher));
                    return new RxResult<>(0, codeWithLogo);
                })
                .execute()
                .with(SmartCloudSharePageBaseActivity.this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> {
                    // Restores the normal countdown colour and hides the refresh area that an
                    // earlier showError may have revealed.
                    tvCountDown.setTextColor(Color.parseColor("#FF555664"));
                    clRefreshQrcodeLayout.setVisibility(View.GONE);
                })
                .fail(result -> {
                    showError(XErrorMsgHelper.getErrorMsg(getApplicationContext(), result.getError(),
                            result.getSubError()));
                })
                .success(result -> ivQrCode.setImageBitmap(result.getResult()))
                .onFinal(() -> {
                    // Starts the countdown of validTime seconds for the code just requested.
                    startCountDown(validTime);
                })
                .subscribe();
    }

    private void startCountDown(int validTime) {
        // Cancels any running timer so that repeated refreshes never leave two countdowns writing
        // to the same text.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Converts seconds to milliseconds in long arithmetic, ticking once a second; for example,
        // validTime 300 gives 300000 ms and about 300 ticks.
        mCountDownTimer = new CountDownTimer(1000L * validTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountDown.setText(getCountDownTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // An expired code is shown in the error style, so the refresh area becomes visible
                // for a new request.
                showError(getString(R.string.text_smart_cloud_share_page_qrcode_expired));
            }
        }.start();
    }
}
