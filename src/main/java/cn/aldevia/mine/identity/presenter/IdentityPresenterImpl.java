/*
 * Runs the ID card flow behind the identity activity. takePhoto creates a cache file and opens the
 * camera on it. dealCapture later crops that file and lets the crop delete it, while dealPick
 * crops a gallery URI and keeps the source. dealCrop shows the latest cropped file. uploadFile
 * sends one side and stores the returned id per side. submit sends both ids with the view's card
 * number and name, using automatic or manual certification depending on the module's identify
 * flag.
 */
package cn.aldevia.mine.identity.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.helper.ImagePickHelper;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.estate.api.models.userapi.UserIdentifyCertificate;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.mine.R;
import cn.aldevia.mine.api.converter.UserIdentifyCertificate2IdentifyConverter;
import cn.aldevia.mine.identity.contract.IdentityContract;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.mine.identity.view.IdentityActivity;
import cn.aldevia.mine.manager.IdentifyManager;
import cn.aldevia.user.UserInfo;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

import java.io.File;

public class IdentityPresenterImpl extends BasePresenter<IdentityActivity> implements IdentityContract.IdentityPresenter {


    /**
     * Set by takePhoto and read by dealCapture, so takePhoto must run on this same presenter
     * before the capture result is handled.
     */
    private File mImageFile;
    /**
     * Replaced on every startCrop, so dealCrop always shows the output of the most recent crop.
     */
    private File mCropedFile;

    /**
     * These stay null until the matching side uploads successfully. A later failed upload keeps
     * the earlier id, and submit sends whatever is stored.
     */
    private String uploadFrontId = null;
    private String uploadBackId = null;

    private Identity mOcrIdentity = null;


    public IdentityPresenterImpl(IdentityActivity identifyView) {
        super(identifyView);
    }

    @Override
    public void dealCapture() {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(getView(), BaseApplication.getInstance().getDefaultFileProviderAuthority(), mImageFile);
        } else {
            fileUri = Uri.fromFile(mImageFile);
        }
        // The true flag lets the crop step remove the temporary camera file. A picked gallery
        // image is passed with false so it is kept.
        startCrop(fileUri, true);
    }

    @Override
    public void dealPick(Intent data) {
        // Only the URI in the returned Intent is used. The picked image is cropped in place of a
        // camera file.
        startCrop(data.getData(), false);
    }

    @Override
    public void dealCrop() {
        getView().showSelectedPicture(mCropedFile.getAbsolutePath());
    }

    @Override
    public void submit() {
        apply(uploadFrontId, uploadBackId);
    }

    public void showPermissionDeniedDialog() {
        DialogUtil.alert(getView(), R.string.alert,
                R.string.header_permission_denied
                , R.string.cancel, R.string.go_to_open, null, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // 跳转到应用设置页
                        Intent intent = new Intent(
                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package-scheme URI with this app's package name makes the settings
                        // screen open the details page of this app.
                        Uri uri = Uri.fromParts("package", getView().getPackageName(),
                                null);
                        intent.setData(uri);
                        // The flag starts settings in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getView().startActivity(intent);
                    }
                }).show();
    }

    public void takePhoto() {
        // The millisecond timestamp gives each capture a new file name in the app cache directory.
        mImageFile = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(getView()));
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(getView(), BaseApplication.getInstance().getDefaultFileProviderAuthority(), mImageFile);
        } else {
            fileUri = Uri.fromFile(mImageFile);
        }
        ImagePickHelper.startCapture(this.getView(), fileUri);
    }

    public void pickPhoto() {
        ImagePickHelper.startPick(getView());
    }

    private void startCrop(Uri sourceUri, boolean deleteSource) {
        File storageDir = FileUtil.getAppCacheDir(getView());
        // The crop output goes to its own timestamped file in the same cache directory, separate
        // from the camera file.
        mCropedFile = new File(storageDir, System.currentTimeMillis() + ".jpg");
        // The 288 by 180 dp output size keeps a 1.6 to 1 card shape, and each side is converted
        // with dip2px before being passed to the cropper.
        int width = DisplayUtils.dip2px(288);
        int height = DisplayUtils.dip2px(180);
        ImagePickHelper.startCrop(getView(), sourceUri, width, height, Uri.fromFile(mCropedFile), deleteSource);
    }


    @Override
    public void uploadFile(final int index) {
        // Index 0 uploads the view's front URL, and any other index uploads the back URL.
        String url = index == 0 ? getView().getFrontUrl() : getView().getBackUrl();

        IdentifyManager.getInstance().uploadCertificationFile(getContext(), url, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The returned id is only stored while the view is still attached. A success that
                // arrives after the activity is gone is dropped, and that side keeps its previous
                // value.
                if (getView() != null) {
                    getView().showUploadResult(index, true);
                    if (index == 0) {
                        uploadFrontId = result;
                    } else {
                        uploadBackId = result;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String userMessage) {
                if (getView() != null) {
                    getView().showUploadResult(index, false);
                }
            }
        });
    }


    private void apply(String frontId, String backId) {
        // The mobile number comes from the current user session rather than from the form.
        String mobile = UserInfo.getCurrentMobile();
        OnResponseCallback<UserIdentifyCertificate> callback = new OnResponseCallback<UserIdentifyCertificate>() {
            @Override
            public void onSuccess(UserIdentifyCertificate result) {
                if (getView() != null) {
                    // Only status 2 is converted into an Identity for the view. Any other status
                    // still counts as success but hands the view null.
                    if (result.status == 2) {
                        getView().showApplyIdentitySuccess(EntityConverter.getConverter(UserIdentifyCertificate2IdentifyConverter.class).convert(result));
                    } else {
                        getView().showApplyIdentitySuccess(null);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String userMessage) {
                if (getView() != null) {
                    getView().showApplyIdentityFailed(userMessage);
                }
            }
        };
        // The module's identify flag chooses the service. When the automatic-certification bit is
        // set, the auto endpoint is called, otherwise the manual one. Both receive the same
        // arguments and callback.
        if (CommonUtil.containsFlag(MineApplication.getMineConfig().getIdentifyFlag(), MineConfig.Builder.FLAG_IDENTIFY_AUTO_CERTIFICATION)) {
            IdentifyManager.getInstance().applyIdCardAutoCertification(getView().getIdentityId(), getView().getUserName(), mobile, frontId, backId, callback);
        } else {
            IdentifyManager.getInstance().applyIdCardCertification(getView().getIdentityId(), getView().getUserName(), mobile, frontId, backId, callback);
        }
    }
}
