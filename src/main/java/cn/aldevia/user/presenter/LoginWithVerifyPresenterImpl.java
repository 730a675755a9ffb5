/*
 * Handles login by phone number and SMS code, including third-party logins that carry a phone
 * number or ticket, and the verification codes those logins need. Each login method gets a
 * ResponseUserAuth observable from AccountModel. It wraps that observable with
 * processUserAuthObservable, so a successful auth is followed by a user-detail request. On success
 * the main page is started and the view is told. The two code-sending methods share a fallback.
 * When the server fails with either of two listed codes, they show the image-code field and fetch
 * an image code. Glide then turns that image into a Bitmap for the view.
 */
package cn.aldevia.user.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserAuth;
import cn.aldevia.base.contract.Result;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.user.R;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.LoginContract;
import cn.aldevia.user.model.AccountModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 短信快捷登录
 *
 */
public class LoginWithVerifyPresenterImpl extends AbsLoginPresenterImpl<LoginContract.LoginWithVerifyView> implements LoginContract.LoginWithVerifyPresenter {
    public LoginWithVerifyPresenterImpl(LoginContract.LoginWithVerifyView view) {
        super(view);
    }

    @Override
    public void smsLogin(final String account, String securityCode) {
        // The auth resource is read from the SDK configuration on each call.
        Observable<? extends ResponseUserAuth> loginObservable = AccountModel.getInstance().smsLogin(account, securityCode, XLinkSDK.getConfig().getAuthResource());
        // The account is passed as the user name for getUserInfoDetail; the third-party flows
        // below pass null instead.
        processUserAuthObservable(account, loginObservable)
                .subscribe(new DefaultApiObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (!isViewValid()) return;
                        UserInfoModel.startMainPageAfterLogin(getView());
                        getView().smsLoginResult(new Result<>(userInfo));
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (!isViewValid()) return;
                        getView().smsLoginResult(new Result<UserInfo>(error));
                    }
                });
    }

    /**
     * Its result goes to the same view callback as thirdPartyLoginWithBindPhone, so the view
     * cannot tell the two flows apart by callback.
     */
    @Override
    public void thirdUserAuthTicket(final String account, String resourse, String openId) {
        Observable<? extends ResponseUserAuth> loginObservable = AccountModel.getInstance().thirdUserAuthTicket(account, resourse, openId);
        processUserAuthObservable(null, loginObservable)
                .subscribe(new DefaultApiObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (!isViewValid()) return;
                        UserInfoModel.startMainPageAfterLogin(getView());
                        getView().thirdPartyLoginWithBindPhoneResult(new Result<>(userInfo));
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (!isViewValid()) return;
                        getView().thirdPartyLoginWithBindPhoneResult(new Result<UserInfo>(error));
                    }
                });
    }

    @Override
    public void thirdPartyLoginWithBindPhone(String account, String securityCode, int source, String openId, String accessToken) {
        // The phone number and SMS code are sent in one request together with the third-party
        // source, openId and accessToken.
        Observable<? extends ResponseUserAuth> loginObservable = AccountModel.getInstance().thirdPartyLoginWithPhone(account, securityCode, source, openId, accessToken);
        processUserAuthObservable(null, loginObservable)
                .subscribe(new DefaultApiObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (!isViewValid()) return;
                        UserInfoModel.startMainPageAfterLogin(getView());
                        getView().thirdPartyLoginWithBindPhoneResult(new Result<>(userInfo));
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (!isViewValid()) return;
                        getView().thirdPartyLoginWithBindPhoneResult(new Result<UserInfo>(error));
                    }
                });
    }

    @Override
    public void getThirdUserAuthVerifyCode(final String account, String verifyCode) {
        AccountModel.getInstance()
                .getThirdUserAuthVerifyCode(account, verifyCode)
                .subscribe(new DefaultApiObserver<BaseStatusResponse>() {
                    @Override
                    public void onSuccess(BaseStatusResponse response) {
                        if (!isViewValid()) return;
                        // This endpoint reports success in the response body. An unsuccessful body
                        // is passed on with its code and msg, unlike sendNumberVerifyCode, which
                        // treats any success callback as sent.
                        if (response.isSuccess()) {
                            getView().sendNumberVerifyCodeResult(new Result<>(true));
                        } else {
                            getView().sendNumberVerifyCodeResult(new Result<Boolean>(response.code, response.msg));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (!isViewValid()) return;
                        // For the two codes below, no result is sent to
                        // sendNumberVerifyCodeResult. The image-code field is shown instead, and a
                        // fresh image is requested for the same account.
                        switch (error.getErrorCode()){
                            // 需要图形验证码
                            case 4001154:
                            case 4001155:
                                getView().setVerifyImgVisible(true);
                                getVerifyImageVerifyCode(account);
                                break;
                            default:
                                getView().sendNumberVerifyCodeResult(new Result<Boolean>(error));
                                break;
                        }
                    }
                });
    }

    /**
     * Any success response counts as a sent code whatever its string; only onFail can report a
     * failure.
     */
    @Override
    public void sendNumberVerifyCode(final String account, String type) {
        AccountModel.getInstance().getSmsNumberVerifyCode(account, type)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isViewValid()) return;
                        getView().sendNumberVerifyCodeResult(new Result<>(true));
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (!isViewValid()) return;
                        // This is the same fallback as in getThirdUserAuthVerifyCode: the two
                        // listed codes switch to image verification, and any other code is
                        // reported as an error.
                        switch (error.getErrorCode()){
                            // 需要图形验证码
                            case 4001154:
                            case 4001155:
                                getView().setVerifyImgVisible(true);
                                getVerifyImageVerifyCode(account);
                                break;
                            default:
                                getView().sendNumberVerifyCodeResult(new Result<Boolean>(error));
                                break;
                        }
                    }
                });
    }

    @Override
    public void getVerifyImageVerifyCode(String account) {
        // A fetch happens in two steps: the model returns an image URL, and Glide then downloads
        // it.
        AccountModel.getInstance().getSmsImgVerifyCode(account)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String imageUrl) {

                        // The view-validity check runs inside Glide's callbacks, after the image
                        // load finishes.
                        Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (!isViewValid()) return;
                                getView().getVerifyImageVerifyCodeResult(new Result<Bitmap>(resource));

                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                if (!isViewValid()) return;
                                // A failed image download still produces a successful Result,
                                // carrying the bundled failure icon, so the view shows a
                                // placeholder rather than an error.
                                Bitmap failure = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_loading_failure);
                                getView().getVerifyImageVerifyCodeResult(new Result<Bitmap>(failure));
                            }
                        });
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        // Only a failure to obtain the image URL reaches the view as an error
                        // Result.
                        if (!isViewValid()) return;
                        getView().getVerifyImageVerifyCodeResult(new Result<Bitmap>(error));
                    }
                });
    }

    /**
     * Wraps any ResponseUserAuth observable so that each emitted auth triggers getUserInfoDetail
     * with its userId, tokens and authorize value. userName may be null, as the third-party
     * callers pass.
     */
    private Observable<UserInfo> processUserAuthObservable(String userName, Observable<? extends ResponseUserAuth> observable){
        return observable.flatMap(new Function<ResponseUserAuth, ObservableSource<UserInfo>>() {
            @Override
            public ObservableSource<UserInfo> apply(ResponseUserAuth responseUserAuth) throws Exception {
                return getUserInfoDetail(userName, responseUserAuth.userId, responseUserAuth.accessToken, responseUserAuth.refreshToken, responseUserAuth.authorize);
            }
        });
    }
}
