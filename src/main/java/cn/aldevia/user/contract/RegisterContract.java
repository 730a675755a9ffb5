/*
 * Registration contract where the view supplies all input through getters. The presenter methods
 * take no arguments, except submit, which takes userType.
 */
package cn.aldevia.user.contract;

import android.graphics.Bitmap;

import cn.aldevia.base.contract.BaseContract;

public interface RegisterContract {
    interface RegisterView extends BaseContract.BaseView {
        String getAccount();

        String getPassword();

        String getImageVerifyCode();

        String getNumberVerifyCode();

        int getCurrentUserId();

        /**
         * Replies use plain values and a Bitmap rather than Result, and RegisterPresenter does not
         * extend BasePresenter.
         */
        void setVerifyImgVisible(boolean visible);

        void showErrorMsg(String msg);

        void sendNumberVerifyCodeResult(boolean result);

        void setVerifyImg(Bitmap bitmap);
    }

    interface RegisterPresenter {
        void getNumberVerifyCode();

        void getEmailVerifyCode();

        void getVerifyImg();

        void submit(int userType);

    }
}
