/*
 * Runs the ID-card identity form, where the user photographs both sides of the card, waits for
 * each upload, types a name and ID number, and submits them. A picture comes back from the camera
 * through onActivityResult and showSelectedPicture. It is then shown with Glide, handed to the
 * presenter for upload, and tracked by a per-side Timer whose TimerTask posts fake progress to
 * IdentityHandler on the main thread. The presenter reports back through the IdentityContract view
 * methods. Shared flags (isEditHasContent plus the per-side success and complete flags) decide
 * when the submit button is enabled and when each progress bar jumps to 100.
 */
package cn.aldevia.mine.identity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.helper.ImagePickHelper;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.base.utils.IdcardUtils;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.ProcessImageView;
import cn.aldevia.component.base.ComponentPageBuilder;
import cn.aldevia.component.base.IMainActivityService;
import cn.aldevia.component.base.IMineFragmentService;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.RefreshIdentityEvent;
import cn.aldevia.mine.identity.contract.IdentityContract;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.mine.identity.presenter.IdentityPresenterImpl;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 身份认证页面
 */
public class IdentityActivity extends BaseActivity<IdentityPresenterImpl> implements IdentityContract.IdentityView{

    //*****************************************常量*****************************************//

    private static final int IDENTIFY_SUCCESS_REQUEST_CODE = 0;
    /**
     * Request code for the OCR camera, used for both sides; mCurrentSelectItem, set before launch,
     * tells onActivityResult which side the photo belongs to.
     */
    private static final int SELECT_FRONT_REQUEST_CODE = 1001;

    //*****************************************变量*****************************************//

    //当前选择的是正面还是反面（0表示正面）
    private int mCurrentSelectItem = -1;
    //输入框是否都有内容
    private boolean isEditHasContent = false;
    //是否已经上传身份证正反面成功
    private boolean isUploadFrontSuccess = false;
    /**
     * Together with isEditHasContent these gate the submit button: it is enabled only when all
     * three are true, and showing a new picture for a side resets that side's flag to false.
     */
    private boolean isUploadBackSuccess = false;
    //是否已经上传身份证正反面完成（上传可能失败）
    private boolean isUploadFrontComplete = false;
    /**
     * Set to true by showUploadResult whether or not the upload worked; each side's TimerTask
     * polls its flag on the timer thread to jump the bar to 100 and cancel itself.
     */
    private boolean isUploadBackComplete = false;

    //身份证正反面图片的在线链接
    private String mFrontUrl = "";
    /**
     * Hold the path last passed to showIdentifyCardFront/Back, which is the camera's output file
     * when it comes from onActivityResult; getFrontUrl/getBackUrl return these values.
     */
    private String mBackUrl = "";
    //临时存放正反面图片本地URL地址
    private String mCacheUrl = "";

    //弱应用防止内存泄漏
    private IdentityHandler mHandler;
    //身份证上传进度条ui的定时器
    private Timer mUploadFrontTimer;
    /**
     * One timer per side so both progress bars can animate at once; re-picking a side cancels and
     * replaces only that side's timer.
     */
    private Timer mUploadBackTimer;

    /**
     * Filled from the "data" extra in showIdentity; stays null for a first submission.
     */
    private Identity mIdentity;

    //*****************************************UI变量*****************************************//

    CustomerToolBar mTopToolbar;
    ProcessImageView mIvIdentifyCardFront;
    CardView mCvIdentifyCardFront;
    ConstraintLayout mLayoutUploadFailedFront;
    ProcessImageView mIvIdentifyCardBack;
    CardView mCvIdentifyCardBack;
    ConstraintLayout mLayoutUploadFailedBack;
    CommonIconButton mBtnSubmit;
    EditText mEtUserName;
    EditText mEtIdentityId;
    View vOtherIdentifyType;
    ScrollView mSvCarIdentify;

    //*****************************************生命周期*****************************************//

    public static Intent buildIntent(Context context) {
        // Opens an empty form for a first submission.
        return new Intent(context, IdentityActivity.class);
    }

    /**
     * 构建第二次提交信息页的Intent
     * @param context
     * @param identity
     * @return
     */
    public static Intent buildIntent(Context context, Identity identity) {
        Intent intent = new Intent(context, IdentityActivity.class);
        // The Identity under "data" is read back in showIdentity to prefill name and ID number
        // when the form is reopened after a rejected review.
        intent.putExtra("data",identity);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    public void initView() {//初始化UI的地方
        //1. 初始化 ｜ 获取对象
        mTopToolbar = findViewById(R.id.top_toolbar);
        mIvIdentifyCardFront = findViewById(R.id.iv_identify_card_front);
        mCvIdentifyCardFront = findViewById(R.id.cv_identify_card_front);
        mLayoutUploadFailedFront = findViewById(R.id.layout_upload_failed_front);
        mIvIdentifyCardBack = findViewById(R.id.iv_identify_card_back);
        mCvIdentifyCardBack = findViewById(R.id.cv_identify_card_back);
        mLayoutUploadFailedBack = findViewById(R.id.layout_upload_failed_back);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mEtUserName = findViewById(R.id.et_user_name);
        mEtIdentityId = findViewById(R.id.et_identity_id);
        mSvCarIdentify = findViewById(R.id.sv_car_identify);
        vOtherIdentifyType = findViewById(R.id.tv_other_identify_type);

        //2. 初始化监听事件
        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow takes the same path as the system back key.
                onBackPressed();
            }
        });

        //3. 展示操作
        showIdentity();

        //4. 特殊操作
        initViewClickListener();
    }

    @Override
    protected IdentityPresenterImpl createPresenter() {
        //返回当前页面的mPresenter，最好重写
        return new IdentityPresenterImpl(this);
    }

    /**
     * 初始化控件的点击事件
     */
    public void initViewClickListener() {
        // One listener serves all four clickable views and dispatches by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.cv_identify_card_front) {
                    //身份证正面
                    mCurrentSelectItem = 0;
                    // The side must be stored before the camera opens, because showSelectedPicture
                    // reads it only after the result returns.
                    startCameraActivity(mCurrentSelectItem);
                } else if (id == R.id.cv_identify_card_back) {
                    //身份证反面
                    mCurrentSelectItem = 1;
                    startCameraActivity(mCurrentSelectItem);
                } else if (id == R.id.btn_submit) {
                    //提交
                    if (isInputValid()) {
                        showLoading();
                        // The loading dialog stays up until the presenter answers through
                        // showOcrFailed, showApplyIdentitySuccess or showApplyIdentityFailed, each
                        // of which calls hideLoading.
                        getPresenter().submit();
                    }
                } else if (id == R.id.tv_other_identify_type) {
                    //判断是否是其它证件类型
                    startActivityForResult(OtherIdentityActivity.buildIntent(IdentityActivity.this),IDENTIFY_SUCCESS_REQUEST_CODE);
                }
            }
        };

        mCvIdentifyCardFront.setOnClickListener(clickListener);
        mCvIdentifyCardBack.setOnClickListener(clickListener);
        mBtnSubmit.setOnClickListener(clickListener);
        vOtherIdentifyType.setOnClickListener(clickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//页面返回接受数据
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera or picker leaves the current
        // pictures and flags unchanged.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IDENTIFY_SUCCESS_REQUEST_CODE:
                    // Both OtherIdentityActivity and IdCardSuccessActivity are started with
                    // request code 0, so an OK from either one closes this form as well.
                    finish();
                    break;
                case ImagePickHelper.REQUEST_CAPTURE:
                    //直接拍照上传
                    getPresenter().dealCapture();
                    break;
                case ImagePickHelper.REQUEST_PICK:
                    // Only the picker result needs its Intent passed on; the capture and crop
                    // handlers are called without it.
                    getPresenter().dealPick(data);
                    break;
                case ImagePickHelper.REQUEST_CROP:
                    getPresenter().dealCrop();
                    break;
                case SELECT_FRONT_REQUEST_CODE:
                    // mCacheUrl is the file that startCameraActivity asked the camera to write.
                    // Showing it also starts that side's upload and progress bar.
                    showSelectedPicture(mCacheUrl);
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean handlerBackPressed() {
        //处理 “返回按钮按下”，返回true表示已处理
        new ComponentPageBuilder<>()
                .setLaunchPageClazz(IMainActivityService.class)
                .putParam("KEY_PAGE_TAG", IMineFragmentService.class.getSimpleName())
                .launchPage(this);
        // The main page is launched first and this page then finishes, so back leads to the main
        // screen's mine page.
        finish();
        // The result of the base implementation is returned unchanged.
        return super.handlerBackPressed();
    }

    @Override
    protected void onDestroy() {//销毁的时候所采取的措施
        super.onDestroy();
        // Stops the timer threads so no more progress messages are queued after the page is gone.
        if (mUploadFrontTimer != null) {
            mUploadFrontTimer.cancel();
        }
        if (mUploadBackTimer != null) {
            mUploadBackTimer.cancel();
        }
    }

    //*****************************************IdentityContract接口实现*****************************************//
    @Override
    public void showSelectedPicture(String url) {
        // The initial value -1 matches neither case, so nothing is shown until a side has been
        // chosen.
        switch (mCurrentSelectItem) {
            case 0:
                showIdentifyCardFront(url);
                break;
            case 1:
                showIdentifyCardBack(url);
                break;
        }
    }

    @Override
    public void showIdentifyCardFront(String url) {
        mFrontUrl = url;
        // Both flags are reset so that an earlier success cannot enable submit while this new
        // picture is still uploading.
        isUploadFrontSuccess = false;
        isUploadFrontComplete = false;

        // Submit stays disabled until showUploadResult reports success for this side, the other
        // side is ready, and both inputs have content.
        mBtnSubmit.setEnabled(false);
        mLayoutUploadFailedFront.setVisibility(View.GONE);
        // Raises the image above a failure overlay that a previous attempt may have left on top.
        mIvIdentifyCardFront.bringToFront();

        //设置圆角(4dp)
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new RoundedCorners(DisplayUtils.dip2px(4)));

        //加载图片的范围
        Glide.with(this).load(url).apply(requestOptions).into(mIvIdentifyCardFront);
        // The upload is started before the timer. The timer only animates toward 91 and then waits
        // for isUploadFrontComplete.
        getPresenter().uploadFile(0);
        showUploadProgress(0);
    }

    @Override
    public void showIdentifyCardBack(String url) {
        mBackUrl = url;
        isUploadBackSuccess = false;
        isUploadBackComplete = false;

        mBtnSubmit.setEnabled(false);
        mLayoutUploadFailedBack.setVisibility(View.GONE);
        mIvIdentifyCardBack.bringToFront();

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new RoundedCorners(DisplayUtils.dip2px(4)));
        Glide.with(this).load(url).apply(requestOptions).into(mIvIdentifyCardBack);
        // Mirrors showIdentifyCardFront for side 1, the back of the card.
        getPresenter().uploadFile(1);
        showUploadProgress(1);
    }

    @Override
    public void showUploadResult(int whichSide, boolean isSuccess) {
        switch (whichSide) {
            case 0:
                // Completion is recorded even on failure, so the timer still fills the bar to 100
                // and stops.
                isUploadFrontComplete = true;
                if (isSuccess) {
                    isUploadFrontSuccess = true;
                    // Example: if the back side already succeeded and both inputs have text, a
                    // successful front upload enables submit here; otherwise allHasContent or the
                    // other side's upload result enables it later.
                    if (isEditHasContent && isUploadBackSuccess) {
                        mBtnSubmit.setEnabled(true);
                    }
                } else {
                    // On failure the overlay is shown and raised above the image, and the success
                    // flag stays false, so submit remains disabled until this side is photographed
                    // again.
                    mLayoutUploadFailedFront.setVisibility(View.VISIBLE);
                    mLayoutUploadFailedFront.bringToFront();
                }
                break;
            case 1:
                isUploadBackComplete = true;
                if (isSuccess) {
                    isUploadBackSuccess = true;
                    if (isEditHasContent && isUploadFrontSuccess) {
                        mBtnSubmit.setEnabled(true);
                    }
                } else {
                    mLayoutUploadFailedBack.setVisibility(View.VISIBLE);
                    mLayoutUploadFailedBack.bringToFront();
                }
                break;
        }
    }

    @Override
    public void showOcrFailed() {
        hideLoading();
        startActivity(IdentityFailedActivity.buildIntent(this,IdentityFailedActivity.TYPE_OCR_FAILED,
                getString(R.string.tip), getString(R.string.identity_ocr_failed_tips)));
    }

    @Override
    public void showApplyIdentitySuccess(Identity identity) {
        hideLoading();
        // A null identity means there is no result page to show, so a toast is shown and the form
        // closes. Otherwise the result page is opened with request code 0, and its OK result
        // closes this form.
        if (identity == null) {
            showTipMsg("提交身份认证成功");
            finish();
        } else {
            startActivityForResult(IdCardSuccessActivity.buildIntent(this, identity),IDENTIFY_SUCCESS_REQUEST_CODE);
        }
        // Posted in both branches so that EventBus subscribers can reload identity status.
        EventBus.getDefault().post(new RefreshIdentityEvent());
    }

    @Override
    public void showApplyIdentityFailed(String errorMsg) {
        hideLoading();
        // Only the error text is passed, so it becomes the failure page's title and that page's
        // content text stays as laid out.
        startActivity(IdentityFailedActivity.buildIntent(this, IdentityFailedActivity.TYPE_SUBMIT_FAILED,errorMsg));
    }

    @Override
    public String getIdentityId() {
        // Returns the raw text, spaces included; isInputValid checks it before submit.
        return mEtIdentityId.getText().toString();
    }

    @Override
    public String getUserName() {
        return mEtUserName.getText().toString();
    }

    @Override
    public String getFrontUrl() {
        return mFrontUrl;
    }

    @Override
    public String getBackUrl() {
        return mBackUrl;
    }

    //*****************************************非重载接口*****************************************//

    /**
     * 带进度条的身份证上传
     * @param type
     */
    private void showUploadProgress(final int type) {
        // Never set outside the two cases, so a type other than 0 or 1 starts no timer.
        TimerTask uploadTask = null;
        switch (type) {
            case 0:
                if (mUploadFrontTimer != null) {
                    // The old timer is cancelled before a new one starts, so an earlier task
                    // cannot keep posting progress for this side.
                    mUploadFrontTimer.cancel();
                }
                // Captured in a final local so the task cancels the timer it runs on, even if
                // mUploadFrontTimer is later replaced by another pick.
                final Timer frontTimer = new Timer();
                mUploadFrontTimer = frontTimer;
                // Resets the bar right away, so the new upload starts from 0 and not from the
                // previous value.
                mIvIdentifyCardFront.setProgress(0);
                uploadTask = new TimerTask() {
                    // The counter belongs to this task, so each new pick starts again from 0.
                    int progress = 0;
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = type;

                        // Once the upload has finished, one final 100 is sent and the timer stops.
                        if (isUploadFrontComplete) {
                            message.obj = 100;
                            frontTimer.cancel();
                        } else  {
                            // The progress climbs 1, 2, … up to 91, then stays there. After that
                            // message.obj stays null, and IdentityHandler ignores the message.
                            if (progress <= 90) {
                                progress++;
                                message.obj = progress;
                            }
                        }
                        // Runs on the Timer's thread, so the view is updated by posting to the
                        // main-thread handler instead of being touched directly.
                        mHandler.sendMessage(message);
                    }
                };
                // Starts at once and ticks every 50 ms, so reaching 91 without a result takes
                // about 91 × 50 = 4550 ms.
                mUploadFrontTimer.schedule(uploadTask, 0, 50);
                break;
            case 1:
                // Same scheme as the front side, with its own timer, counter and
                // isUploadBackComplete flag.
                if (mUploadBackTimer != null) {
                    mUploadBackTimer.cancel();
                }
                final Timer backTimer = new Timer();
                mUploadBackTimer = backTimer;
                mIvIdentifyCardBack.setProgress(0);
                uploadTask = new TimerTask() {
                    int progress = 0;
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = type;

                        if (isUploadBackComplete) {
                            message.obj = 100;
                            backTimer.cancel();
                        } else  {
                            if (progress <= 90) {
                                progress++;
                                message.obj = progress;
                            }
                        }
                        mHandler.sendMessage(message);
                    }
                };
                mUploadBackTimer.schedule(uploadTask, 0, 50);
                break;
        }

    }


    /**
     * 初始化身份证页面的UI
     */
    private void showIdentity() {
        // Created here in initView, before any click can start an upload timer, because the timer
        // tasks send their messages through it.
        mHandler = new IdentityHandler(this);
        // Both bars start full, the same value a finished upload shows.
        mIvIdentifyCardFront.setProgress(100);
        mIvIdentifyCardBack.setProgress(100);

        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil();
        // Watches both inputs and calls allHasContent whenever their filled state changes.
        buttonEnableUtil.addEditText(mEtIdentityId,mEtUserName);

        //输入框监听
        buttonEnableUtil.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean hasContent) {
                isEditHasContent = hasContent;
                // Editing a field re-checks the full condition, so clearing either input disables
                // submit even after both uploads succeeded.
                if (hasContent && isUploadBackSuccess && isUploadFrontSuccess) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }
        });

        mIdentity = (Identity) getIntent().getSerializableExtra("data");
        // Only the resubmission intent carries "data"; a first submission leaves both inputs
        // empty.
        if(mIdentity != null){
            mEtUserName.setText(mIdentity.getUserName());
            mEtIdentityId.setText(mIdentity.getIdentityNumber());
        }
    }

    /**
     * 输入是否合法
     * @return
     */
    private boolean isInputValid() {
        //过滤特殊字符
        if (InputVerifyUtil.hasSpecialCodeExceptBlank(getUserName()) || InputVerifyUtil.hasDigit(getUserName())) {
            // A name containing a digit or any special character other than a blank is rejected
            // first.
            showTipMsg(getString(R.string.name_contains_special_character));
            return false;
        }

        // Catches a name made only of spaces. For example, "   " has length 3 but 0 after removing
        // spaces. An empty name passes this check.
        if (getUserName().length() > 0 && getUserName().replace(" ", "").length() == 0) {
            showTipMsg(getString(R.string.name_invalid));
            return false;
        }

        // The ID number must pass IdcardUtils' check, or submission stops here with a tip message.
        if (!IdcardUtils.getInstance().isValidatedAllIdcard(getIdentityId())) {
            showTipMsg(getString(R.string.identity_id_invalid));
            return false;
        }

        return true;
    }

    /**
     * 启动摄像头进行捕获图片
     * @param type 0身份证正面，1是身份证反面
     */
    private void startCameraActivity(int type) {
        // The current time in milliseconds makes a new .jpg name in the app cache directory for
        // each shot, so retakes do not overwrite older files.
        File file = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(this));
        // If the file cannot be created the camera is not opened, and mCacheUrl keeps its previous
        // value.
        if (file == null) {
            showTipMsg("创建文件失败");
            return;
        }
        // Kept in a field because the camera's result does not carry the path back;
        // onActivityResult reads it when the camera returns.
        mCacheUrl = file.getAbsolutePath();
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, mCacheUrl);
        // Tells the OCR camera which side of the ID card it is capturing.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                type == 0 ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK);

        startActivityForResult(intent,SELECT_FRONT_REQUEST_CODE);

    }

    //*****************************************Handler*****************************************//

    /*
    此处定义一个静态类，并且使用弱引用来防止内存泄漏，取代传统的Handler使用
     */
    private static class IdentityHandler extends Handler {

        /**
         * A weak reference, so a queued progress message does not keep a finished activity in
         * memory.
         */
        private WeakReference<IdentityActivity> weakReference;

        public IdentityHandler(IdentityActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops messages once the activity has been collected, and drops the null-obj messages
            // a timer sends while it waits above 91.
            if (weakReference.get() == null || msg.obj == null) return;

            switch (msg.what) {
                case 0:
                    // what selects the side (0 front, 1 back) and obj carries the progress as an
                    // Integer.
                    weakReference.get().mIvIdentifyCardFront.setProgress((Integer)msg.obj);
                    break;
                case 1:
                    weakReference.get().mIvIdentifyCardBack.setProgress((Integer) msg.obj);
                    break;
            }
        }
    }


}
