/*
 * Runs two automatic login routes for an AutoLoginView. The first signs in the stored account
 * again by refreshing its token. The second signs in a guest account through a lazily created
 * LoginPresenterImpl. The refresh route wraps an SDK task in an Observable, stores the new tokens,
 * loads the profile and reports the outcome through setLoginLastAccountResult. The guest route
 * reports through a private adapter view, which opens the next page and then forwards the result
 * to the real view.
 */
package cn.aldevia.user.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.bridge.task.XLinkTaskObserable;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.component.ComponentModuleDelegate;
import cn.aldevia.component.base.ComponentPageBuilder;
import cn.aldevia.component.indoor.IIndoorUnitActivityService;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.sdk.v5.module.http.XLinkRefreshTokenTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.LoginContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.UUID;

public class AutoLoginPresenterImpl extends BasePresenter<LoginContract.AutoLoginView>
        implements LoginContract.AutoLoginPresenter {

    /**
     * Created on the first guest login and reused afterwards, so repeated guest logins share one
     * presenter and one adapter view.
     */
    private LoginContract.LoginPresenter loginPresenter;

    public AutoLoginPresenterImpl(LoginContract.AutoLoginView view) {
        super(view);
    }

    @Override
    public void loginLastAccount() {

        final String refreshToken = XLinkAgent.getInstance().getUserManager().getRefreshToken();
        final String authCode = XLinkAgent.getInstance().getUserManager().getAuthorize();
        final String userIdStr = XLinkAgent.getInstance().getUserManager().getUserId();
        // An empty or null stored id becomes 0. A non-empty id that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException here, before any task starts.
        final int userIdInt = TextUtils.isEmpty(userIdStr) ? 0 : Integer.valueOf(userIdStr);

        // The SDK task starts only when this Observable is subscribed. The emitter is handed to
        // XLinkTaskObserable, which acts as the task's listener.
        Observable.create(new ObservableOnSubscribe<UserApi.TokenRefreshResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UserApi.TokenRefreshResponse> e) throws Exception {
                XLinkSDK.startTask(XLinkRefreshTokenTask.newBuilder()
                        .setRefreshToken(refreshToken)
                        .setAuthString(authCode)
                        .setUserId(userIdInt)
                        .setTimeout(5000)
                        .setListener(new XLinkTaskObserable<>(e))
                        .build()
                );
            }
        })
                .compose(RxSchedulers.<UserApi.TokenRefreshResponse>applySchedulers())
                .subscribe(new DefaultApiObserver<UserApi.TokenRefreshResponse>() {
                    @Override
                    public void onSuccess(UserApi.TokenRefreshResponse data) {
                        // Both new tokens are stored first. The profile is requested only after a
                        // successful refresh.
                        XLinkAgent.getInstance().getUserManager().setToken(data.accessToken);
                        XLinkAgent.getInstance().getUserManager().setRefreshToken(data.refreshToken);
                        // Unlike the outer chain, no schedulers are composed onto this inner
                        // request.
                        UserInfoModel.getInstance().getUserInfo().subscribe(new DefaultApiObserver<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                // Each callback checks isViewValid before touching the view, so a
                                // reply that arrives after the view becomes invalid is dropped.
                                if (isViewValid()) {
                                    getView().setLoginLastAccountResult(new Result<>(userInfo));
                                }
                            }

                            @Override
                            public void onFail(cn.aldevia.api.model.common.Error error, Throwable ex) {
                                if (isViewValid()) {
                                    getView().setLoginLastAccountResult(new Result<>(error));
                                }
                            }
                        });
                    }

                    // A refresh failure reports the error and skips the profile request. Each call
                    // therefore gives the view at most one result.
                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable ex) {
                        if (isViewValid()) {
                            getView().setLoginLastAccountResult(new Result<>(error));
                        }
                    }
                });
    }

    @Override
    public void loginGuestVisitorAccount() {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenterImpl(new DefaultAccountLoginView(getView()));
        }
        // A UUID string without hyphens is 32 hex characters, so this check always passes and the
        // string is cut to its first 16 characters.
        String uuid = UUID.randomUUID().toString().toLowerCase().replace("-", "");
        if (uuid.length() > 16) {
            uuid = uuid.substring(0, 16);
        }
        // The pair's first value is used as the account and its second as the password. The random
        // 16-character string fills the verify-code argument.
        loginPresenter.loginAccount(UserInfo.getGuestAccountWithPassword().first, UserInfo.getGuestAccountWithPassword().second, uuid);
    }

    /**
     * Adapter that lets LoginPresenterImpl report to an AutoLoginView. It wraps the real view as
     * its delegate, picks the page to open after a guest login, then passes the result on. Because
     * the class is static, it holds no reference to the outer presenter.
     */
    private static class DefaultAccountLoginView extends BaseContract.BaseViewImpl implements LoginContract.LoginView {

        public DefaultAccountLoginView(BaseContract.BaseView view) {
            super(view);
        }

        /**
         * loginAccount reports only through setLoginAccountResult, so this callback and
         * loginWithUserAuthorizedResult are left empty here.
         */
        @Override
        public void setVerifyImg(Bitmap bitmap) {

        }

        @Override
        public void setLoginAccountResult(Result<UserInfo> result) {
            // On failure, the SDK user session is logged out and the main page is started with
            // this adapter. On success, the indoor-unit page opens if a provider for that service
            // is registered; otherwise the main page starts with the real view.
            if (!result.isSuccess()) {
                XLinkSDK.getUserManager().logout();
                UserInfoModel.startMainPageAfterLogin(this);
            } else if (ComponentModuleDelegate.getInstance().getComponentProvider(IIndoorUnitActivityService.class) != null) {
                new ComponentPageBuilder<>().setLaunchPageClazz(IIndoorUnitActivityService.class)
                        .launchPage(BaseApplication.getInstance().getApplicationContext(), getViewDelegate());
            } else {
                UserInfoModel.startMainPageAfterLogin(getViewDelegate());
            }
            ((LoginContract.AutoLoginView) getViewDelegate()).setLoginGuestVisitorAccountResult(result);
        }

        @Override
        public void loginWithUserAuthorizedResult(Result<UserInfo> result) {
        }
    }
}
