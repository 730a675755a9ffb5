/*
 * Logs the user out. It first unregisters push for the app's id, and only after that succeeds logs
 * out of the SDK user manager. It then either reports success to the view or, in guest visitor
 * mode, signs in a guest account and reports logout once that sign-in answers. The guest sign-in
 * runs through a lazily created AutoLoginPresenterImpl. That presenter's view is an inner adapter
 * that forwards its result to this presenter's view.
 */
package cn.aldevia.user.presenter;

import android.util.Log;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.LoginContract;
import cn.aldevia.user.contract.LogoutContract;

/**
 * Logout
 *
 */
public class LogoutPresenterImpl extends BasePresenter<LogoutContract.LogoutView> implements LogoutContract.LogoutPresenter {
    /**
     * Created on the first guest-mode logout and reused for later ones.
     */
    private LoginContract.AutoLoginPresenter autoLoginPresenter;

    public LogoutPresenterImpl(LogoutContract.LogoutView view) {
        super(view);
    }

    @Override
    public void logout() {
        UserInfoModel.getInstance().unregisterPush(BaseApplication.getInstance().getAppConfig().getAppId())
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The SDK logout is reached only after push unregistration succeeds;
                        // onFail never calls it.
                        XLinkSDK.getUserManager().logout();
                        // In guest mode the view's logoutResult waits for the guest sign-in, which
                        // GuestVisitorLoginView reports.
                        if(UserInfoModel.isNeedSupportGuestVisitorMode()){
                            if(autoLoginPresenter == null){
                                autoLoginPresenter = new AutoLoginPresenterImpl(new GuestVisitorLoginView(getView()));
                            }
                            autoLoginPresenter.loginGuestVisitorAccount();
                        } else {
                            if (!isViewValid()) return;
                            getView().logoutResult(new Result<Boolean>(true));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (isViewValid()) {
                            getView().logoutResult(new Result<Boolean>(error));
                        }
                        Log.d("unregisterAlipush", "onFailure: " + error.toString());
                    }
                });
    }

    /**
     * Turns the guest sign-in result into this presenter's logoutResult. A failed guest sign-in
     * becomes a failed logout carrying the same code and msg.
     */
    private class GuestVisitorLoginView extends BaseContract.BaseViewImpl implements LoginContract.AutoLoginView{
        public GuestVisitorLoginView(BaseContract.BaseView view) {
            super(view);
        }

        /**
         * Left empty because this presenter only starts the guest-visitor sign-in, never a
         * last-account login.
         */
        @Override
        public void setLoginLastAccountResult(Result<UserInfo> result) {
        }

        @Override
        public void setLoginGuestVisitorAccountResult(Result<UserInfo> result) {
            if(!LogoutPresenterImpl.this.isViewValid()) return;
            if(result.isSuccess()){
                LogoutPresenterImpl.this.getView().logoutResult(new Result<Boolean>(true));
            } else {
                LogoutPresenterImpl.this.getView().logoutResult(new Result<Boolean>(result.code, result.msg));
            }
        }
    }
}
