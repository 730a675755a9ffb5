/*
 * Drives the registration screen: sending an SMS verification code, loading an image captcha, and
 * submitting the registration. Input values are read from the view when each call starts, and
 * every callback writes to the view only while it is still valid. For two specific error codes, a
 * failed SMS request switches the view to image verification and loads a captcha. A successful
 * registration stores the account and opens the login page 3 seconds later.
 */
package cn.aldevia.user.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.user.R;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.RegisterContract;
import cn.aldevia.user.model.AccountModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class RegisterPresenterImpl extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {

    public RegisterPresenterImpl(RegisterContract.RegisterView view) {
        super(view);
    }

    /**
     * Sends the account and the image captcha text from the view; the captcha text matters only
     * once the image step has been shown.
     */
    @Override
    public void getNumberVerifyCode() {
        getView().showLoading();
        AccountModel.getInstance().getPhoneRegisterVerify(getView().getAccount(), getView().getImageVerifyCode())
                .subscribe(new DefaultApiObserver<String>() {

                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().sendNumberVerifyCodeResult(true);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().sendNumberVerifyCodeResult(false);
                            // Error codes 4001154 and 4001155 make the captcha image visible and
                            // fetch one; every other code only shows the error's description.
                            switch (error.getErrorCode()) {
                                case 4001154:
                                case 4001155:
                                    getView().setVerifyImgVisible(true);
                                    // getVerifyImg shows its own loading indicator and hides it
                                    // when the image load ends.
                                    getVerifyImg();
                                    break;
                                default:
                                    getView().showErrorMsg(error.getErrorDescStr());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Empty implementation: calling it sends no request and changes nothing in the view.
     */
    @Override
    public void getEmailVerifyCode() {

    }

    /**
     * Fetches a captcha string for the current account, then loads it with Glide as a bitmap.
     * Loading stays visible until the bitmap load succeeds or fails, or the captcha request fails.
     */
    @Override
    public void getVerifyImg() {
        getView().showLoading();
        AccountModel.getInstance().getPhoneRegisterCaptcha(getView().getAccount())
                .subscribe(new DefaultApiObserver<String>() {

                    @Override
                    public void onSuccess(String s) {
                        // The returned string is passed straight to Glide as the image source;
                        // getContext() is resolved when the captcha response arrives.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(s)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        if (isViewValid()) {
                                            getView().hideLoading();
                                            getView().setVerifyImg(bitmap);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        if (isViewValid()) {
                                            getView().hideLoading();
                                            getView().setVerifyImg(BitmapFactory.decodeResource(CommonUtil.getContext().getResources(), R.drawable.icon_loading_failure));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().showErrorMsg(error.getErrorDescStr());
                        }
                    }
                });
    }

    private void goLoginPage3SecondLater() {
        // Runs 3000 ms later on the UI handler, and only acts when the view is still valid
        // when it runs.
        BaseApplication.getInstance().getUiHandler().postDelayed(() -> {
            if (isViewValid()) {
                // The view is cast to BaseContract.BaseView to open the login page with the saved
                // account.
                UserInfoModel.startLoginPageWithUserAccount((BaseContract.BaseView) getView());
                getView().finishPage();
            }
        }, 3000);
    }

    /**
     * Reads account, SMS code and password from the view once, before any request, so the values
     * stay fixed even if the inputs change during the call.
     */
    @Override
    public void submit(int type) {
        getView().showLoading();
        final String account = getView().getAccount();
        final String numberVerifyCode = getView().getNumberVerifyCode();
        final String password = getView().getPassword();
        // One observer serves both registration types, so success and failure are handled the same
        // way.
        DefaultApiObserver<String> observer = new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().showErrorMsg(CommonUtil.getString(R.string.register_successfully));
                    // Saves the registered account before going to the login page, which is opened
                    // with the user's account.
                    XLinkAgent.getInstance().getUserManager().setAccount(account);
                    goLoginPage3SecondLater();
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().showErrorMsg(error.getErrorDescStr());
                }
            }
        };
        // 1: phone registration, 2: e-mail registration
        if (type == 1) {
            // Phone registration sends the account, the SMS code and the password.
            AccountModel.getInstance()
                    .phoneRegister(account, numberVerifyCode, password)
                    .subscribe(observer);
        } else if (type == 2) {
            // E-mail registration sends only the account and the password; the SMS code read above
            // is not used, and a type other than 1 or 2 sends no request.
            AccountModel.getInstance()
                    .emailRegister(account, password)
                    .subscribe(observer);
        }
    }
}
