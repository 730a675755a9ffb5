/*
 * Password reset contract shaped like registration, with an added confirmation password. submit
 * takes no arguments, so all input comes from the view's getters.
 */
package cn.aldevia.user.contract;

import android.graphics.Bitmap;

import cn.aldevia.base.contract.BaseContract;

/**
 * 重置密码接口类
 */
public interface ResetPwdContract {
    interface View extends BaseContract.BaseView {
        String getAccount();

        String getPassword();

        String getPasswordConfirm();

        String getImageVerifyCode();

        String getNumberVerifyCode();

        int getCurrentUserId();

        void setVerifyImgVisible(boolean visible);

        void showErrorMsg(String msg);

        /**
         * Replies are plain values rather than Result, and Presenter does not extend
         * BasePresenter.
         */
        void sendNumberVerifyCodeResult(boolean result);

        void setVerifyImg(Bitmap bitmap);
    }

    interface Presenter {
        void getNumberVerifyCode();

        void getEmailVerifyCode();

        void getVerifyImg();

        void submit();

    }
}
