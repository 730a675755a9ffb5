/*
 * Shows whether the user has a face photo for a project and lets them take a new front-camera
 * photo and upload it. initView reads the project id and asks the presenter for the stored photo,
 * which showFaceCollectResult displays. Recollect opens CameraActivity writing to a new cache
 * file; a successful result shows that file with a submit button, and submit passes the local path
 * and any already uploaded URL to the presenter. updateView is the single place that sets every
 * view from a picture, optional text and the afterCollection flag, and it also records mCacheUrl.
 */
package cn.aldevia.service.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;
import cn.aldevia.service.contract.FaceCollectContract;
import cn.aldevia.service.model.FaceMaterial;
import cn.aldevia.service.model.FaceUploadResult;
import cn.aldevia.service.presenter.FaceCollectPresenterImpl;
import cn.aldevia.service.subpage.SubServicePageActivity;
import cn.aldevia.user.UserInfo;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class FaceCollectActivity extends BaseActivity<FaceCollectPresenterImpl> implements FaceCollectContract.FaceCollectView {
    CustomerToolBar toolBar;
    ImageView mIvFaceCollect;
    TextView mTvCollectTitle;
    TextView mTvCollectContent;
    TextView mTvCollectNextTime;
    CommonIconButton mBtnSubmit;
    CommonIconButton mBtnRecollect;
    View mViewMask;
    private String mProjectId;
    /**
     * Request code passed with the camera intent; onActivityResult does not read it.
     */
    private static final int START_CAMERA_REQUEST_CODE = 4097;
    /**
     * Absolute path of the cache file the camera writes; set each time the camera is opened.
     */
    private String mCachePath;
    private String mOriginalPathBeforeCamera; //拍照前的图片地址
    private boolean afterCollection; //是否刚采集完成
    private String mCacheUrl; //已上传的url

    public static Intent buildIntent(Context context, String projectId) {
        Intent intent = new Intent(context, FaceCollectActivity.class);
        intent.putExtra("KEY_PROJECT_ID", projectId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_collect;
    }

    @Override
    public void initView() {
        toolBar = (CustomerToolBar) findViewById(R.id.top_toolbar);
        mIvFaceCollect = (ImageView) findViewById(R.id.iv_face_collect);
        mTvCollectTitle = (TextView) findViewById(R.id.tv_collect_title);
        mTvCollectContent = (TextView) findViewById(R.id.tv_collect_content);
        mTvCollectNextTime = (TextView) findViewById(R.id.tv_collect_next_time);
        mBtnSubmit = (CommonIconButton) findViewById(R.id.btn_submit);
        mBtnRecollect = (CommonIconButton) findViewById(R.id.btn_recollect);
        mViewMask = findViewById(R.id.view_mask);
        toolBar = (CustomerToolBar) findViewById(R.id.top_toolbar);
        mIvFaceCollect = (ImageView) findViewById(R.id.iv_face_collect);
        mTvCollectTitle = (TextView) findViewById(R.id.tv_collect_title);
        // Project id comes from the extra set by buildIntent and is empty when there is no intent.
        mProjectId = getIntent() != null ? getIntent().getStringExtra("KEY_PROJECT_ID") : "";
        initViewClickListener();
        showLoading();
        getPresenter().getFaceCollectResult(mProjectId);
    }

    @Override
    protected FaceCollectPresenterImpl createPresenter() {
        return new FaceCollectPresenterImpl(this);
    }

    @Override
    public void faceDetectSuccess() {
        // Shows the file just captured as a fresh collection, which reveals the submit button.
        updateView(mCachePath, null,true);
    }

    @Override
    public void showFaceUploadSuccess(FaceUploadResult result) {
        // A null result still updates the view, as the "never collected" state with the default
        // icon.
        String url = null;
        String content = null;
        if (result != null) {
            url = result.url;
            content = result.content;
        }
        updateView(url, content,false);
    }

    @Override
    public void showFaceCollectResult(FaceMaterial result) {
        String url = null;
        if (result != null) {
            url = result.getPicture();
        }
        // Remembers the stored picture so a cancelled retake can return to it.
        mOriginalPathBeforeCamera = url;
        updateView(url, null,false);
    }

    public void initViewClickListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_submit) {
                    showLoading();
                    // Uploads with the current user's nickname, the local capture path and the
                    // last http URL shown, which updateView clears when a local file is displayed.
                    getPresenter().uploadFace(mProjectId,UserInfo.getCurrentUserInfo().getNickName() ,mCachePath, mCacheUrl);
                } else if (id == R.id.btn_recollect) {
                    startCameraActivity();
                } else if (id == R.id.tv_collect_next_time) {
                    startActivity(SubServicePageActivity.buildIntent(FaceCollectActivity.this, "SERVICE_PAGE_QR_CODE_OPEN_DOOR"));
                    finish();
                }
            }
        };

        mBtnSubmit.setOnClickListener(listener);
        mBtnRecollect.setOnClickListener(listener);
        mTvCollectNextTime.setOnClickListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result shows the captured file; on cancel the screen reverts to the
        // pre-camera picture only if it was showing a fresh capture.
        if (resultCode == Activity.RESULT_OK) {
            faceDetectSuccess();
        } else {
            if(afterCollection){
                updateView(mOriginalPathBeforeCamera, null,false);
            }
        }
    }

    private void updateView(String url, String content, boolean afterCollection) {
        this.afterCollection = afterCollection;
        boolean hasPicture = !TextUtils.isEmpty(url);
        // The mask is hidden once any state has been shown.
        mViewMask.setVisibility(View.GONE);
        // After a capture, submit is shown in solid style and recollect becomes an outlined retake
        // button.
        if (afterCollection) {
            mBtnSubmit.setVisibility(View.VISIBLE);
            mTvCollectNextTime.setVisibility(View.GONE);
            mBtnSubmit.setSolidStyle();
            mBtnRecollect.setStrokeStyle();
            mBtnRecollect.setText(R.string.business_service_face_retake_photo);
            mTvCollectTitle.setText(R.string.business_service_face_detect_success_title);
            mTvCollectContent.setText(R.string.business_service_face_detect_success_content);
        } else {
            if (TextUtils.isEmpty(mCachePath) && !TextUtils.isEmpty(url)) {

            }
            mBtnSubmit.setVisibility(View.GONE);
            mTvCollectNextTime.setVisibility(View.GONE);
            // Without a fresh capture, labels depend only on whether a picture URL exists;
            // non-empty content text replaces the default success message.
            mBtnRecollect.setText(hasPicture ? R.string.business_service_face_recollect : R.string.business_service_face_go_collect);
            mBtnRecollect.setSolidStyle();
            mTvCollectTitle.setText(hasPicture ? R.string.business_service_face_collect_success_title : R.string.business_service_face_never_collect_title);
            if(hasPicture){
                if(TextUtils.isEmpty(content)){
                    mTvCollectContent.setText(R.string.business_service_face_collect_success_content);
                }else{
                    mTvCollectContent.setText(content);
                }
            }else{
                mTvCollectContent.setText(R.string.business_service_face_never_collect_content);
            }
        }

        // An empty URL shows the default face icon; otherwise the URL loads with that icon as
        // placeholder and error image.
        if (TextUtils.isEmpty(url)) {
            ImageLoaderUtil.loadCenterCropCornerImage(R.drawable.icon_business_face_h, null, mIvFaceCollect);
        } else {
            ImageLoaderUtil.loadCenterCropCornerImage(url, new RequestOptions()
                    .placeholder(R.drawable.icon_business_face_h)
                    .error(R.drawable.icon_business_face_h), mIvFaceCollect);
        }
        // Only http URLs are kept, so a stored picture URL is remembered while a local capture
        // path leaves mCacheUrl null.
        mCacheUrl = InputVerifyUtil.matchesHttpUrl(url) ? url : null;
    }

    private void startCameraActivity() {
        // The file is named by the current time in milliseconds in the app cache directory; if it
        // cannot be created a tip is shown and the camera is not opened.
        File file = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(this));
        if (file == null) {
            showTipMsg("创建文件失败");
            return;
        }
        mCachePath = file.getAbsolutePath();
        // Cleared so a submit after this capture sends the new file instead of the previously
        // shown URL.
        mCacheUrl = null;
        // The extras tell CameraActivity where to write the photo and set its options, including
        // the front-facing camera.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", mCachePath);
        intent.putExtra("cameraChanged", true);
        intent.putExtra("cancelCrop", true);
        intent.putExtra("cameraFrontFacing", true);
        startActivityForResult(intent, START_CAMERA_REQUEST_CODE);
    }
}
