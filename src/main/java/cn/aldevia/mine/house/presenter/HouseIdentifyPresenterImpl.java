/*
 * Presenter for the house-certification form: it submits the application, requests a phone
 * verification code, uploads attachment files, and handles photo capture or gallery picking.
 * Photos follow takePhoto, then dealCapture after the camera returns, or pickPhoto, then dealPick;
 * both paths end in dealCrop, which hands the chosen file's path to the view. The two File fields
 * carry state between these calls, so the order matters. Network results are delivered only while
 * isViewValid holds.
 */
package cn.aldevia.mine.house.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import androidx.core.content.FileProvider;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.helper.ImagePickHelper;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.mine.R;
import cn.aldevia.mine.house.contract.HouseIdentifyContract;
import cn.aldevia.mine.manager.IdentifyManager;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

import java.io.File;
import java.util.List;

public class HouseIdentifyPresenterImpl extends BasePresenter<HouseIdentifyContract.HouseIdentifyView> implements HouseIdentifyContract.HouseIdentifyPresenter {

    /**
     * Target file for the camera; set by takePhoto and read by dealCapture.
     */
    private File mImageFile;
    /**
     * File whose path dealCrop shows; set by the capture path or the pick path, whichever ran
     * last.
     */
    private File mCropedFile;

    public HouseIdentifyPresenterImpl(HouseIdentifyContract.HouseIdentifyView view) {
        super(view);
    }

    @Override
    public void submitHouseIdentify(boolean isOwner, String ownerName, List<String> idCardUrlList, List<String> identifyImgUrlList, int certificateType, String identifyNum, String phone, int regionId, int villaId, String villaCode, String houseFullPath) {
        // The manager takes villaCode before villaId, the reverse of this method's parameter
        // order, so keep the two in that order when editing.
        IdentifyManager.getInstance().applyHouseCertification(isOwner, ownerName, idCardUrlList, identifyImgUrlList, certificateType, identifyNum, phone, regionId, villaCode, villaId, houseFullPath, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().identitySuccess(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void selectPicture() {
    }

    @Override
    public void dealCapture() {
        // Expects takePhoto to have run first; mImageFile is null until then. The captured file is
        // reused as is, with no cropping.
        mCropedFile = new File(mImageFile.getAbsolutePath());
        dealCrop();
    }

    @Override
    public void dealPick(Intent data) {
        // The gallery result's Uri goes to startCrop, which checks it for null.
        startCrop(data.getData());
    }

    @Override
    public void dealCrop() {
        // Despite the name, nothing is cropped: the view gets the path of whichever file was
        // stored last.
        getView().showSelectedPicture(mCropedFile.getAbsolutePath());
    }

    @Override
    public void takePhoto() {
        // The name comes from the current time in milliseconds, for example 1700000000000.jpg, in
        // the app cache directory.
        mImageFile = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(getView().getActivity()));
        Uri uri ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getView().getActivity(),BaseApplication.getInstance().getDefaultFileProviderAuthority(), mImageFile);
        }else {
            uri = Uri.fromFile(mImageFile);
        }

        ImagePickHelper.startCapture(getView().getActivity(), uri);
    }

    /**
     * 选择照片图库，不裁剪
     */
    @Override
    public void pickPhoto() {
        ImagePickHelper.startPick(getView().getActivity());
    }

    private void startCrop(Uri uri) {
        // 如果用户选择了图片
        if (uri != null) {
            // The picked content Uri is resolved to a file path so that dealCrop can treat it like
            // a captured file.
            mCropedFile = new File(FileUtil.getFilePathByUri(getView().getActivity(), uri));
            dealCrop();
        } else {
            if (getView() != null) {
                getView().showTipMsg("获取照片失败");
            }
        }
    }

    /**
     * Offers to open this app's system settings page after a permission was refused; the cancel
     * button has no action.
     */
    public void showPermissionDeniedDialog(){
        DialogUtil.alert(getView().getActivity(),
                R.string.alert,
                R.string.header_permission_denied,
                R.string.cancel,
                R.string.go_to_open,
                null,
                new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getView().getActivity().getPackageName(), null);
                        intent.setData(uri);
                        // NEW_TASK lets the settings activity start as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getView().getActivity().startActivity(intent);
                    }
                }).show();
    }

    @Override
    public void getIdentityVerify(String idCard, String phone) {
        // The country code is fixed to +86 for every verification request.
        IdentifyManager.getInstance().getHouseIdentityVerify(idCard, phone, "+86", new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (isViewValid()) {
                    getView().showVerifyCode(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewValid()) {
                    getView().hideLoading();
                    String msg = message;
                    // For this one server code, the server message is replaced with a fixed text
                    // saying the number is not the house owner's phone; any other code shows the
                    // server's message.
                    if(code == 40311050){
                        msg = "该手机号码不是当前房屋的业主的手机号码";
                    }
                    getView().showTipMsg(msg);
                }
            }
        });
    }

    @Override
    public void uploadFile(int position, String filePath) {
        // position is passed back untouched, so the view can tell which attachment slot finished.
        IdentifyManager.getInstance().uploadFiles(getContext(), filePath, new OnResponseCallback<Pair<String, String>>() {
            @Override
            public void onSuccess(Pair<String, String> data) {
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().showUploadUrl(position, filePath, data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                    // On failure the view still gets the slot with a null pair, which lets it
                    // clear or reset that item.
                    getView().showUploadUrl(position, filePath, null);
                }
            }
        });

    }
}
