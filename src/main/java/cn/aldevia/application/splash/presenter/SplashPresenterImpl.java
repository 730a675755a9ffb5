/*
 * Chooses how the splash screen signs in: a stored session from the SDK user manager is resumed,
 * otherwise a guest visitor login runs when that mode is supported, otherwise the view is told
 * login failed. The logins themselves run in an AutoLoginPresenterImpl whose callbacks arrive in
 * the inner AutoLoginView, which reports the result to the splash view or, after a failed resume,
 * logs out and tries guest login.
 */
package cn.aldevia.application.splash.presenter;

import android.text.TextUtils;

import cn.aldevia.application.AbsShellApplication;
import cn.aldevia.application.splash.contract.SplashContract;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.LoginContract;
import cn.aldevia.user.presenter.AutoLoginPresenterImpl;

public class SplashPresenterImpl extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private LoginContract.AutoLoginPresenter autoPresenter;

    public SplashPresenterImpl(SplashContract.View view) {
        super(view);
        this.autoPresenter = new AutoLoginPresenterImpl(new AutoLoginView(view));
    }

    @Override
    public void autoLogin() {
        // The SDK is initialised before the user manager's stored tokens are read.
        AbsShellApplication.getInstance().initXLinkSDK();
        String lastRefreshToken = XLinkAgent.getInstance().getUserManager().getRefreshToken();
        String lastAuthorize = XLinkAgent.getInstance().getUserManager().getAuthorize();
        String lastUserIdStr = XLinkAgent.getInstance().getUserManager().getUserId();
        // An empty stored id becomes 0, which fails the id > 0 check below; a non-numeric id would
        // throw NumberFormatException.
        int lastUserId = TextUtils.isEmpty(lastUserIdStr) ? 0 : Integer.valueOf(lastUserIdStr);
        // A saved account takes priority over guest mode.
        if (!TextUtils.isEmpty(lastRefreshToken) && !TextUtils.isEmpty(lastAuthorize) && lastUserId > 0) {
            autoPresenter.loginLastAccount();
        } else if (UserInfoModel.isNeedSupportGuestVisitorMode()) {
            autoPresenter.loginGuestVisitorAccount();
        } else {
            if (isViewValid()) {
                getView().showAutoLogin(false);
            }
        }
    }

    private class AutoLoginView extends BaseContract.BaseViewImpl implements LoginContract.AutoLoginView {

        public AutoLoginView(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void setLoginLastAccountResult(Result<UserInfo> result) {
            // A failed resume clears the stored session first; when guest mode then takes over,
            // return skips reporting the failure.
            if (!result.isSuccess()) {
                XLinkAgent.getInstance().getUserManager().logout();
                if (UserInfoModel.isNeedSupportGuestVisitorMode()) {
                    autoPresenter.loginGuestVisitorAccount();
                    return;
                }
            }
            ((SplashContract.View) getViewDelegate()).showAutoLogin(result.isSuccess());
        }

        @Override
        public void setLoginGuestVisitorAccountResult(Result<UserInfo> result) {
            // Guest login ends the splash page directly, whatever the result.
            hideLoading();
            finishPage();
        }

    }
}
