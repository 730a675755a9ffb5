/*
 * Performs two login flows, both ending in AbsLoginPresenterImpl.getUserInfoDetail. One authorizes
 * with platform client credentials and a login type; the other uses account, password and verify
 * code. Each first authenticates through AccountModel, then flatMaps the response into the profile
 * request, which also stores the profile as the current user. Finally it reports a Result to the
 * view callback for that flow. A failed authentication ends the chain before the profile is
 * requested, and is reported as an error Result.
 */
package cn.aldevia.user.presenter;

import cn.aldevia.api.model.userapi.auth.response.ResponseUserAuth;
import cn.aldevia.base.contract.Result;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.contract.LoginContract;
import cn.aldevia.user.model.AccountModel;
import cn.aldevia.user.model.LoginResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 只负责处理登录过程
 */
public class LoginPresenterImpl extends AbsLoginPresenterImpl<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    public LoginPresenterImpl(LoginContract.LoginView view) {
        super(view);
    }

    @Override
    public void loginWithUserAuthorized(final String account, final String password, String disPlatClientID,
                                        String disPlatClientSecret, String disPlatRedirectUri, String loginType) {
        // flatMap swaps the LoginResult for the profile Observable, copying its account, id and
        // token fields into getUserInfoDetail's arguments.
        AccountModel.getInstance().loginWithUserAuthorized(account, password, disPlatClientID, disPlatClientSecret, disPlatRedirectUri, loginType)
                .flatMap(new Function<LoginResult, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(LoginResult loginResult) throws Exception {
                        return getUserInfoDetail(loginResult.getAccount(), loginResult.getUserId(),
                                loginResult.getAccessToken(), loginResult.getRefreshToken(), loginResult.getAuthorize());
                    }
                })
                .subscribe(new DefaultApiObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        if (isViewValid()) {
                            // Results of this flow go to loginWithUserAuthorizedResult, not
                            // setLoginAccountResult. A view that implements only one of these
                            // callbacks never sees the other flow.
                            getView().loginWithUserAuthorizedResult(new Result<UserInfo>(data));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable ex) {
                        if (isViewValid()) {
                            getView().loginWithUserAuthorizedResult(new Result<UserInfo>(error));
                        }
                    }
                });
    }

    @Override
    public void loginAccount(final String account, String password, String verifyCode) {
        AccountModel.getInstance().login(account, password, verifyCode)
                .flatMap(new Function<ResponseUserAuth, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(ResponseUserAuth data) throws Exception {
                        return getUserInfoDetail(account, data.userId, data.accessToken, data.refreshToken, data.authorize);
                    }
                })
                .subscribe(new DefaultApiObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        if (isViewValid()) {
                            getView().setLoginAccountResult(new Result<UserInfo>(data));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable ex) {
                        if (isViewValid()) {
                            // A failure in either the login call or the profile request arrives
                            // here as the same kind of error Result.
                            getView().setLoginAccountResult(new Result<UserInfo>(error));
                        }
                    }
                });
    }

}
