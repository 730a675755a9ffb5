/*
 * Scans a device QR code with the camera, or decodes one from a picked image, and routes the
 * result to the matching next step. Camera results arrive through handleResult, and picked images
 * through onActivityResult and dealPick, which decodes off the main thread. Both paths end in
 * parseQRCode, which either hands the code to JdQrCodeHelper and closes, or asks the device
 * context service to parse it and then branches on the returned config mode, Bluetooth state and
 * Wi-Fi state. The shouldPreview flag is shared with the capture base class: opening the picker
 * sets it, a successful pick clears it, and tryResumeCamera restarts the camera only while it is
 * false. A network-config or add-by-category child that returns anything but RESULT_CANCELED also
 * closes this screen.
 */
package com.aldevia.smartcloud.ui.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.helper.ImagePickHelper;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.base.utils.LightStatusBarUtils;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.component.widget.dialog.DialogAction;
import cn.aldevia.lib.android.component.widget.dialog.GravityEnum;
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog;
import cn.aldevia.lib.android.component.widget.dialog.XMaterialDialog;
import cn.aldevia.lib.android.core.XRouter;
import cn.aldevia.lib.android.foundation.XErrorMsgHelper;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.wifi.XWifiUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.aldevia.ext.CaptureBaseActivity;
import com.aldevia.ext.decode.UriDecodeHelper;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.smartcloud.JdQrCodeHelper;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigMode;
import com.aldevia.smartcloud.core.smartcloud.config.SmartCloudNetworkConfigUtils;
import com.aldevia.smartcloud.router.service.ISmartCloudContext;
import com.aldevia.smartcloud.router.service.ISmartCloudDeviceContext;
import com.aldevia.smartcloud.ui.utils.BluetoothUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class ScanDeviceQrCodeActivity extends CaptureBaseActivity implements View.OnClickListener {

    private static final String TAG = "ScanDeviceQrCodeActivity";
    /**
     * Both request codes are checked in onActivityResult, where any result other than
     * RESULT_CANCELED under either one finishes this activity.
     */
    private static final int REQUEST_CODE_DEVICE_NETWORK_CONFIG = 0x1001;
    private static final int REQUEST_CODE_ADD_DEVICE_BY_CATEGORY = 0x1002;
    CustomerToolBar toolBar;
    SurfaceView mSurfaceView;
    View mCaptureContainerView;
    RelativeLayout mCaptureCropLayout;
    ImageView mCaptureScanLine;

    /**
     * Holds the image-decoding subscription created in dealPick.
     */
    private CompositeDisposable taskLsit = new CompositeDisposable();
    /**
     * Built lazily by showProgress and set back to null by hideProgress, so a show after a hide
     * always builds a fresh dialog.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Only one tip dialog is kept, because showTipsDialog dismisses any showing one before
     * replacing it.
     */
    private MaterialDialog mDialog;

    /**
     * Looks the service up by router path. requireNonNull throws NullPointerException if nothing
     * is registered there, instead of returning null to callers.
     */
    public ISmartCloudContext getSmartCloudContext() {
        return Objects.requireNonNull(XRouter.getServiceByPath(ISmartCloudContext.class, "/SmartCloudService/SmartCloudContext"));
    }

    public ISmartCloudDeviceContext getSmartCloudDeviceContext() {
        return Objects.requireNonNull(XRouter.getServiceByPath(ISmartCloudDeviceContext.class, "/SmartCloudService/SmartCloudDeviceContext"));
    }

    /**
     * Starts the scanner without a request code, so the caller gets no result back from this
     * screen.
     */
    public static void enter(BaseActivity activity) {
        Intent intent = new Intent(activity, ScanDeviceQrCodeActivity.class);
        activity.startActivityRILO(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LightStatusBarUtils.setLightStatusBar(this, true);
        setContentView(R.layout.activity_scan_device_qr_code);

        findViewById(R.id.cl_add_device_by_category).setOnClickListener(this);

        mSurfaceView= (SurfaceView) this.findViewById(R.id.surfaceView);
        mCaptureContainerView= this.findViewById(R.id.capture_container);
        mCaptureCropLayout= (RelativeLayout) this.findViewById(R.id.capture_crop_layout);
        mCaptureScanLine= (ImageView) this.findViewById(R.id.capture_scan_line);
        toolBar = (CustomerToolBar) findViewById(R.id.toolbar_smart_home);
        //位置变化动画
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        // Each pass from the top of the parent to 0.9 of its height takes 1500 ms. With reverse
        // mode the line sweeps back again, so a full down-and-up cycle is 3000 ms.
        animation.setDuration(1500);
        animation.setRepeatCount(-1);               //动画播放重复次数,-1表示无限重复
        animation.setRepeatMode(Animation.REVERSE);   //动画重复（如果设置重复次数,否则此属性无意义）时重复动作
        animation.setInterpolator(new LinearInterpolator());

        mCaptureScanLine.setAnimation(animation);
        // Camera, external storage and fine location permissions are requested together each time
        // the screen is created.
        PermissionRequestBuilder.newInstance(this).requestPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION).request();
        toolBar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the picker opens, so tryResumeCamera leaves the camera
                // stopped while an image is chosen. onActivityResult recomputes the flag when the
                // picker returns.
                shouldPreview = true;
                ImagePickHelper.startPick(ScanDeviceQrCodeActivity.this);

            }
        });

    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * Reuses the existing dialog if hideProgress hasn't cleared it. Otherwise it builds a progress
     * dialog with a transparent background that can't be cancelled by touch or the back key.
     */
    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new XMaterialDialog.Builder(this)
                                         .with(this)
                                         .theme(R.style.Dialog_Progress)
                                         .setMaterialDesign(false)
                                         .autoDismiss(false)
                                         .canceledOnTouchOutside(false)
                                         .cancelable(false)
                                         .backgroundColor(0)
                                         .customView(R.layout.dialog_progress, false)
                                         .customContentId(R.id.tv_progress_dialog_content)
                                         .contentColorRes(R.color.default_text_color)
                                         .build();
        }
        mProgressDialog.show();
    }

    /**
     * One callback serves both buttons, so it must check the DialogAction it receives. An empty
     * string omits the content or that button. For example, passing "" as negativeStr yields a
     * single-button dialog.
     */
    public void showTipsDialog(String content, String negativeStr, String positiveStr, MaterialDialog.SingleButtonCallback
            singleButtonCallback) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        MaterialDialog.Builder customBuilder = new XMaterialDialog.Builder(this)
                                                       .with(this)
                                                       .setMaterialDesign(false)
                                                       .autoDismiss(true)
                                                       .cancelable(false)
                                                       .canceledOnTouchOutside(false)
                                                       .customView(R.layout.dialog_customview, false)
                                                       .customContentId(R.id.tv_dialog_content)
                                                       .customTitle(R.id.tv_custom_title, R.id.cl_custom_title_frame, 0)
                                                       .titleColorRes(R.color.textTitleCenter)
                                                       .titleGravity(GravityEnum.CENTER)
                                                       .contentGravity(GravityEnum.CENTER)
                                                       .contentColorRes(R.color.colorText)
                                                       .backgroundColorRes(R.color.colorWhite)
                                                       .setTitleLayoutBackground(R.color.colorWhite)
                                                       .setButtonBackgroundLayoutColor(Color.WHITE)
                                                       .negativeColor(Color.parseColor("#FF9091A0"))
                                                       .positiveColor(Color.parseColor("#FF566EFF"))
                                                       .title(R.string.tip)
                                                       .autoDismiss(true);
        if (!TextUtils.isEmpty(content)) {
            //设置提示语内容
            customBuilder.content(content);
        }
        if (!TextUtils.isEmpty(negativeStr)) {
            customBuilder.negativeText(negativeStr)
                    .onNegative(singleButtonCallback);
        }
        if (!TextUtils.isEmpty(positiveStr)) {
            customBuilder.positiveText(positiveStr)
                    .onPositive(singleButtonCallback);
        }

        // Replaces the reference to the dialog dismissed above, which is the only one tracked.
        mDialog = customBuilder.build();

        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Starts the category flow for a result, which onActivityResult checks under
        // REQUEST_CODE_ADD_DEVICE_BY_CATEGORY.
        if (v.getId() == R.id.cl_add_device_by_category) {
            SmartCloudAddDeviceByCategoryActivity.enter(this, REQUEST_CODE_ADD_DEVICE_BY_CATEGORY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        XLog.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        XLog.e(TAG, "onPause");
    }

    @Override
    protected void handleResult(int state, String result) {
        XLog.e(TAG, "state = " + state + " , result = " + result);
        parseQRCode(result);
    }

    @Override
    public void onBackPressed() {
        // Closes through the base activity's finish helper rather than the default back handling.
        finishActivityLIRO();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        XLog.e(TAG, "----- onActivityResult(requestCode = " + requestCode +
                            "resultCode = " + resultCode + ") -----");
        if (requestCode == ImagePickHelper.REQUEST_PICK) {
            // A successful pick clears shouldPreview, so tryResumeCamera calls after decoding or
            // parsing can restart the camera. A cancelled pick leaves it true.
            shouldPreview = !(resultCode == Activity.RESULT_OK);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePickHelper.REQUEST_PICK) {
            dealPick(resultData);
        } else if ((requestCode == REQUEST_CODE_DEVICE_NETWORK_CONFIG || requestCode == REQUEST_CODE_ADD_DEVICE_BY_CATEGORY) && resultCode
                                                                                                                                      != Activity.RESULT_CANCELED) {
            finishActivityLIRO();
        }
    }

    /**
     * Called only for a RESULT_OK pick, whose intent supplies the image Uri. Decoding runs on the
     * io scheduler and results are handled on the main thread. An empty decode becomes an error
     * that toasts a parse failure and tries to resume the camera, and a non-empty one goes on to
     * parseQRCode.
     */
    private void dealPick(final Intent resultData) {
        final Uri uri = resultData.getData();
        showProgress();
        Disposable disposable = Observable.create(emitter -> {
            String result = UriDecodeHelper.decodeUri(uri, this);
            XLog.e(TAG, "UriDecodeHelper result : " + result);
            // tryOnError drops the error if the subscriber is already disposed, instead of routing
            // it to RxJava's global error handler.
            if (TextUtils.isEmpty(result))
                emitter.tryOnError(new IllegalArgumentException("no result"));
            else {
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    hideProgress();
                    parseQRCode((String)o);
                }, throwable -> {
                    XToast.toast(getApplicationContext(), R.string.text_parse_qr_code_fail);
                    hideProgress();
                    tryResumeCamera();
                });

        // Keeps the decoding subscription in the composite along with any earlier ones.
        taskLsit.add(disposable);
    }

    @Override
    protected SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public int getScanAreaWidth() {
        // The scan area geometry comes from the crop layout's size and position relative to its
        // parent. Before layout these values are all 0.
        return mCaptureCropLayout.getWidth();
    }

    @Override
    public int getScanAreaHeight() {
        return mCaptureCropLayout.getHeight();
    }

    @Override
    public int getScanAreaPointX() {
        return mCaptureCropLayout.getLeft();
    }

    @Override
    public int getScanAreaPointY() {
        return mCaptureCropLayout.getTop();
    }

    @Override
    public int getContainerWidth() {
        // The container size is paired with the scan area values above, taken from the view around
        // the crop layout.
        return mCaptureContainerView.getWidth();
    }

    @Override
    public int getContainerHeight() {
        return mCaptureContainerView.getHeight();
    }

    private void parseQRCode(String qrCode) {
        // Codes that JdQrCodeHelper recognizes never reach the device context parser, and the
        // screen closes right after handing them over.
        if (JdQrCodeHelper.getInstance().isJdQRCode(qrCode)) {
            JdQrCodeHelper.getInstance().parserJdQrCode(qrCode);
            finishActivityLIRO();
            return;
        }
        // The progress dialog is shown through reqSuccess and closed in onFinal whether parsing
        // succeeds or fails.
        getSmartCloudDeviceContext().parseDeviceQRCode(qrCode)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(this::showProgress)
                .success(result -> {
                    ConfigMode mode = SmartCloudNetworkConfigUtils.getConfigModeType(result.getResult().getConfigType());
                    // An unknown config type resumes the camera and shows a one-button tip whose
                    // callback does nothing, so the user can scan again.
                    if (SmartCloudNetworkConfigUtils.getConfigModeType(result.getResult().getConfigType()) == ConfigMode.UNKNOWN) {
                        tryResumeCamera();
                        showTipsDialog(getString(R.string.dialog_scan_device_device_not_support_tips), "",
                                getString(R.string.ensure),
                                (dialog, which) -> {
                                });
                    } else {
                        // Bluetooth-plus-native mode needs Bluetooth on; the camera resumes once
                        // the tip is closed.
                        if(mode == ConfigMode.BLE_AND_CONFIG_NATIVE && !BluetoothUtils.isEnabled()){
                            showTipsDialog(getString(R.string.dialog_scan_device_device_bluetooth_no_open_tips), "",
                                    getString(R.string.dialog_scan_device_device_bluetooth_no_open_ensure),
                                    (dialog, which) -> {
                                        tryResumeCamera();
                                    });
                            // Returning here skips the Wi-Fi check, so the config activity can't
                            // start while Bluetooth is off.
                            return;
                        }
                        // With Wi-Fi connected, the parsed device info goes to the config activity
                        // for a result. Otherwise a cancel/settings dialog appears, and only its
                        // positive button opens the system Wi-Fi settings. Neither branch resumes
                        // the camera.
                        if (XWifiUtils.isWifiConnected(getApplicationContext())) {
                            SmartCloudDeviceConfigActivity.enter(this, REQUEST_CODE_DEVICE_NETWORK_CONFIG, result.getResult());
                        } else {
                            showTipsDialog(getString(R.string.dialog_scan_device_device_wifi_no_open_tips), getString(R.string.cancel), getString(R.string.setting),
                                    (dialog, which) -> {
                                        if(which == DialogAction.POSITIVE) {
                                            this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                        }
                                    });
                        }
                    }
                })
                .fail(result -> {
                    // The toast text is built from the error and sub-error codes of the failed
                    // result.
                    XToast.toast(this, XErrorMsgHelper.getErrorMsg(this, result.getError(), result.getSubError()));
                    tryResumeCamera();
                })
                .onFinal(() -> hideProgress())
                .subscribe();
    }

    /**
     * Restarts the camera only while shouldPreview is false.
     */
    private void tryResumeCamera() {
        if (!shouldPreview) {
            super.shouldResumeCamera();
        }
    }
}
