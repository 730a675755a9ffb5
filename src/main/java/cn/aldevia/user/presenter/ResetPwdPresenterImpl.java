/*
 * Drives the password-reset screen through the account model. The view supplies the account, image
 * captcha, SMS code and new password, and each action shows loading, makes one AccountModel
 * request and reports back through the view. If the SMS code request fails with one of the listed
 * captcha codes, the presenter shows the captcha image and fetches a new one through getVerifyImg.
 * A successful submit opens the login page and closes this page. Callbacks check that the view is
 * still attached before using it, since responses can arrive after the page has gone.
 */
package cn.aldevia.user.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.user.R;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.ResetPwdContract;
import cn.aldevia.user.model.AccountModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ResetPwdPresenterImpl extends BasePresenter<ResetPwdContract.View> implements ResetPwdContract.Presenter {

    public ResetPwdPresenterImpl(ResetPwdContract.View view) {
        super(view);
    }

    @Override
    public void getNumberVerifyCode() {
        // Loading is shown before the request, and each observer path below hides it again, so any
        // new branch must do the same.
        getView().showLoading();
        AccountModel.getInstance().getPhoneRetrieveVerify(getView().getAccount(), getView().getImageVerifyCode())
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showErrorMsg(CommonUtil.getString(R.string.verify_send_successfully));
                            // The result flag is reported in both outcomes; on failure it is false
                            // and is sent before the error code is examined.
                            getView().sendNumberVerifyCodeResult(true);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().sendNumberVerifyCodeResult(false);
                            // Only the two listed codes take the captcha path; any other code just
                            // shows the server's description and leaves the image as it was.
                            switch (error.getErrorCode()){
                                // captcha errors: show and reload the verify image
                                case 4001154:
                                case 4001155:
                                    getView().setVerifyImgVisible(true);
                                    // getVerifyImg shows loading again and hides it in its own
                                    // callbacks.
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

    @Override
    public void getVerifyImg() {
        getView().showLoading();
        // The captcha request uses the account alone, and the string it returns is handed to Glide
        // as the image source.
        AccountModel.getInstance().getPhoneRetrieveCaptcha(getView().getAccount())
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()){
                            getView().hideLoading();
                        }
                        //加载验证码图片
                        Glide.with(getContext()).asBitmap().load(s).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (getView() == null) {
                                    return;
                                }
                                getView().setVerifyImg(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                if (getView() == null) {
                                    return;
                                }
                                // If the download fails, a bundled placeholder drawable is decoded
                                // and shown so the image slot is not left blank.
                                getView().setVerifyImg(BitmapFactory.decodeResource(CommonUtil.getContext().getResources(), R.drawable.icon_loading_failure));
                            }
                        });
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        getView().showErrorMsg(error.getErrorDescStr());
                    }
                });
    }

    @Override
    public void submit() {
        getView().showLoading();
        // The reset uses the SMS code, not the image captcha, together with the account and the
        // new password.
        AccountModel.getInstance().retrievePassword(getView().getAccount(), getView().getNumberVerifyCode(), getView().getPassword())
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()){
                            getView().hideLoading();
                            getView().showErrorMsg(CommonUtil.getString(R.string.reset_password_successfully));
                            // The login page is opened before finishPage, while this view still
                            // exists. The view is cast to BaseView, so it must implement that type
                            // or the cast throws.
                            UserInfoModel.startLoginPageWithUserAccount((BaseContract.BaseView) getView());
                            getView().finishPage();
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (isViewValid()){
                            getView().hideLoading();
                            getView().showErrorMsg(error.getErrorDescStr());
                        }
                    }
                });
    }

    @Override
    public void getEmailVerifyCode() {
    }
}
