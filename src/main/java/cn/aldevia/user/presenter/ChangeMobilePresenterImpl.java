/*
 * Runs the change-phone flow for the current user. It requests an SMS code, falls back to an image
 * captcha when the server returns one of two codes, and finally submits the new number together
 * with the code. Each request shows loading first; if the view is still valid, it then hides
 * loading and reports a Result. The captcha image is downloaded with Glide from the URL in the
 * response. The pending FutureTarget is kept in a field so it can be cleared before the next
 * captcha load and on destroy.
 */
package cn.aldevia.user.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.aldevia.api.model.userapi.user.request.RequestUserChangePhoneWithoutPassword;
import cn.aldevia.api.model.userapi.user.request.RequestUserSendChangedPhoneSmsCapcha;
import cn.aldevia.api.model.userapi.user.request.RequestUserSendChangedPhoneSmsVerifyCode;
import cn.aldevia.api.model.userapi.user.response.ResponseUserGetChangePhoneSmsCaptcha;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.modules.user.EstateUserRepository;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.contract.ChangeMobileContract;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.functions.Function;

public class ChangeMobilePresenterImpl extends BasePresenter<ChangeMobileContract.View> implements ChangeMobileContract.Presenter {

    public ChangeMobilePresenterImpl(ChangeMobileContract.View view) {
        super(view);
    }

    @Override
    public void changedMobilePhone(String phone, String verifyCode) {
        getView().showLoading();
        String userId = UserInfo.getCurrentUserId();
        RequestUserChangePhoneWithoutPassword request = new RequestUserChangePhoneWithoutPassword(phone, verifyCode);
        EstateUserRepository.getInstance().putUserChangePhoneWithoutPassword(userId, request)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            // The server's String reply is discarded, and success is reported as
                            // Result(true).
                            getView().changedMobilePhoneResult(new Result<Boolean>(true));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable ex) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().changedMobilePhoneResult(new Result<Boolean>(error));
                        }
                    }
                });
    }

    @Override
    public void getVerifyCode(final String phone, String verifyImg) {
        getView().showLoading();
        String userId = UserInfo.getCurrentUserId();
        RequestUserSendChangedPhoneSmsVerifyCode request = new RequestUserSendChangedPhoneSmsVerifyCode(phone);
        // TextUtils.isEmpty treats null and "" alike, so both leave captcha null. Any other text
        // is passed as typed.
        request.captcha = TextUtils.isEmpty(verifyImg) ? null : verifyImg;
        EstateUserRepository.getInstance().postUserSendChangePhoneSmsVerifyCode(userId, request)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().getVerifyCodeResult(new Result<Boolean>(true));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable ex) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            // The two captcha codes produce no getVerifyCodeResult. Instead, the
                            // captcha field is shown and a new image is requested for the same
                            // phone, which is why phone must be final for this anonymous class.
                            // Any other code is reported as code plus description.
                            switch (error.getErrorCode()) {
                                // an image captcha is required before the SMS can be sent
                                case 4001154:
                                case 4001155:
                                    getView().setImageVerifyCodeVisible(true);
                                    // This call shows loading again right after it was hidden, and
                                    // hides it when the image request ends.
                                    getImageVerifyCode(phone);
                                    break;
                                default:
                                    getView().getVerifyCodeResult(new Result<Boolean>(error.getErrorCode(), error.getErrorDescStr()));
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void getImageVerifyCode(String phone) {
        getView().showLoading();
        String userId = UserInfo.getCurrentUserId();
        RequestUserSendChangedPhoneSmsCapcha request = new RequestUserSendChangedPhoneSmsCapcha(phone);
        EstateUserRepository.getInstance().postUserGetChangePhoneSmsCaptcha(userId, request)
                .map(new Function<ResponseUserGetChangePhoneSmsCaptcha, Bitmap>() {
                    @Override
                    public Bitmap apply(ResponseUserGetChangePhoneSmsCaptcha response) throws Exception {
                        // The previous captcha target is released before the field is replaced, so
                        // the presenter holds at most one target at a time.
                        clearCacheBitmap();
                        cacheBitmapTarget = Glide.with(BaseApplication.getInstance().getApplicationContext())
                                .asBitmap()
                                .load(response.url)
                                .submit();
                        // get blocks the thread running this map until Glide delivers the bitmap
                        // or fails. A failure throws out of apply and ends the stream with an
                        // error instead of a Bitmap.
                        return cacheBitmapTarget.get();
                    }
                })
                .subscribe(new DefaultApiObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap data) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().getImageVerifyCodeResult(new Result<Bitmap>(data));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable e) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().getImageVerifyCodeResult(new Result<Bitmap>(error));
                        }
                    }
                });
    }

    /**
     * Latest captcha load. It is written in the map step and read by clearCacheBitmap, both before
     * each new load and on destroy.
     */
    FutureTarget<Bitmap> cacheBitmapTarget;

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The superclass runs its destroy handling first, then the Glide target is cleared, so the
        // last captcha bitmap is not held after the presenter is destroyed.
        super.onDestroy(owner);
        clearCacheBitmap();
    }

    private void clearCacheBitmap() {
        // Null until the first captcha image has been requested.
        if (cacheBitmapTarget != null) {
            Glide.with(BaseApplication.getInstance().getApplicationContext()).clear(cacheBitmapTarget);
        }
    }


}
