/*
 * Presenter and view pair for house certification. The presenter picks, captures, crops and
 * uploads certificate photos, requests an identity verification and submits the certification
 * form. The view receives the verification code, the selected picture, upload URLs, identity
 * details and the success message.
 */
package cn.aldevia.mine.house.contract;

import android.content.Intent;
import android.util.Pair;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.mine.identity.model.Identity;

import java.util.List;

/**
 * @Description: 房源认证
 */
public interface HouseIdentifyContract {
    interface HouseIdentifyPresenter extends BaseContract.BasePresenter {
        //提交房源认证内容
        void submitHouseIdentify(boolean isOwner, String appId, List<String> propertyCertificate, List<String> willTypeCertificate,
                                 int idCardType, String idCard, String will, int gender, int age, String houseId, String code);

        void pickPhoto();

        void takePhoto();// 调用系统相机拍照

        void dealPick(Intent intent);// 处理图库返回的图片

        void dealCapture();// 处理相机拍出的图片

        void dealCrop(); // 处理裁剪返回的图片

        /**
         * Takes the same cropImageViewId and file that showUploadUrl receives back, so each upload
         * result can be matched to the image slot that sent it.
         */
        void uploadFile(int cropImageViewId, String file);

        void getIdentityVerify(String appId, String phone);

        @Deprecated
        void selectPicture();// 获取手机内存卡上的图片
    }

    interface HouseIdentifyView extends BaseContract.BaseView {
        BaseActivity getActivity();

        void identitySuccess(String identityMsg);

        void showVerifyCode(String verifyCode);

        void showSelectedPicture(String path);//展示图片

        void showUploadUrl(int cropImageViewId, String file, Pair<String, String> remoteUrl);

        void showIdentity(Identity identity);

    }
}
