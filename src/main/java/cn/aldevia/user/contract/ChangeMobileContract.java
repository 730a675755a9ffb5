/*
 * Contract for changing the bound mobile number. The Presenter takes the requests, and the View
 * gets the outcome of each one as a Result through a matching callback.
 */
package cn.aldevia.user.contract;

import android.graphics.Bitmap;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

public interface ChangeMobileContract {
    interface View extends BaseContract.BaseView {

        void getImageVerifyCodeResult(Result<Bitmap> result);

        void setImageVerifyCodeVisible(boolean visible);

        void getVerifyCodeResult(Result<Boolean> result);

        void changedMobilePhoneResult(Result<Boolean> result);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getImageVerifyCode(String mobile);

        /**
         * This takes the image verify code along with the number. setImageVerifyCodeVisible lets
         * the view show or hide that input.
         */
        void getVerifyCode(String mobile, String imageVerifyCode);

        void changedMobilePhone(String mobile, String verifyCode);
    }
}
