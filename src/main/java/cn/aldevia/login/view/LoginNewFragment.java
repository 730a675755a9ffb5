/*
 * Hosts the login page: in onCreate it obtains an ILoginPageDisplay from ComponentModuleDelegate,
 * which then supplies the layout id, the bound view holder and all widget wiring. The fragment
 * acts as that display's ILoginPageAction, so the display calls back here to log in, open the SMS,
 * register or reset-password pages, or fetch third-party login ways. Login requests go to
 * LoginPresenterImpl, whose answer returns through setLoginAccountResult. pageDisplay is assigned
 * only in onCreate, so getLayoutId, initView and getTargetBindViewHolder rely on onCreate having
 * run first.
 */
package cn.aldevia.login.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.component.ComponentModuleDelegate;
import cn.aldevia.component.base.ComponentPageBuilder;
import cn.aldevia.component.indoor.IIndoorUnitActivityService;
import cn.aldevia.login.LoginApplication;
import cn.aldevia.login.bridge.ILoginWayProvider;
import cn.aldevia.login.displayinterface.login.ILoginPageAction;
import cn.aldevia.login.displayinterface.login.ILoginPageDisplay;
import cn.aldevia.login.model.LoginWay;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.LoginContract;
import cn.aldevia.user.presenter.LoginPresenterImpl;

import java.util.List;

/**
 * 默认实现的 {@link LoginContract.LoginView} 参考类，
 * 直接将 {@link cn.aldevia.base.fragment.BaseFragment} 作为结构切面注入到
 * 接口中，用于实现接口中的回调方法
 * <br/>
 */
public class LoginNewFragment
        extends BaseFragment<LoginPresenterImpl>
        implements LoginContract.LoginView, ILoginPageAction {

    private ILoginPageDisplay pageDisplay;

    /**
     * The keys "KEY_ACCOUNT" and "KEY_LOGOUT_REASON" are the same strings
     * DisplayLoginPage.initPageAction reads, so renaming one side means renaming the other.
     */
    public static Fragment newInstance(String account, XLinkUserListener.LogoutReason reason) {
        Bundle argument = new Bundle();
        argument.putString("KEY_ACCOUNT", account);
        argument.putSerializable("KEY_LOGOUT_REASON", reason);
        Fragment f = new LoginNewFragment();
        f.setArguments(argument);
        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageDisplay = ComponentModuleDelegate.getInstance().createPageDisplay(ILoginPageDisplay.class);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        XLinkSDK.start();
        // initPageAction must come before initView, because initView prefills the account and
        // shows the logout dialog from values that initPageAction stores from the arguments.
        pageDisplay.initPageAction(this, getArguments());
        pageDisplay.initView(getActivity(), this, contentView);
    }

    @Override
    protected int getLayoutId() {
        return pageDisplay.getLayoutId();
    }

    @Override
    protected Object getTargetBindViewHolder() {
        return pageDisplay;
    }

    @Override
    public void processLoginAccount(String account, String password, String callbackFlag) {
        // The loading indicator shown here is hidden again in setLoginAccountResult, on both
        // success and failure.
        showLoading();
        getPresenter().loginAccount(account, password, callbackFlag);
    }

    @Override
    public List<LoginWay> getLoginWayItems() {
        ILoginWayProvider provider = LoginApplication.getLoginConfig().getLoginWayProvider();
        // Returns null when no provider is configured; the display treats null or an empty list by
        // hiding the other-login-ways group.
        return provider != null ? provider.createConfigItems(null) : null;
    }

    @Override
    public void openSmsLoginPage(String account) {
        startActivity(LoginWithVerifyActivity.buildIntent(getActivity(), account));
    }

    @Override
    public void openRegisterPage(String account) {
        startActivity(RegisterActivity.buildIntent(getActivity(), account));
    }

    @Override
    public void openResetPasswordPage(String account) {
        startActivity(ResetPwdActivity.buildIntent(getActivity(), account));
    }

    @Override
    public void setVerifyImg(Bitmap bitmap) {

    }

    @Override
    public void setLoginAccountResult(Result<UserInfo> result) {
        hideLoading();
        // On success the next page depends on whether an indoor unit component service is
        // registered: if so its page is launched through ComponentPageBuilder, otherwise the
        // regular main page after login is started.
        if (result.isSuccess()) {
            //判断室内机组件服务是否存在
            IIndoorUnitActivityService indoorUnitActivityService = ComponentModuleDelegate.getInstance().getComponentProvider(IIndoorUnitActivityService.class);
            if (indoorUnitActivityService != null) {
                new ComponentPageBuilder()
                        .setLaunchPageClazz(IIndoorUnitActivityService.class)
                        .launchPage(BaseApplication.getInstance().getApplicationContext(), getViewDelegate());
            } else {
                UserInfoModel.startMainPageAfterLogin(getViewDelegate());
            }
            // The login page is finished after either launch, and only on success.
            finishPage();
        } else {
            // On failure the result reports its own error through this view, and the page stays
            // open.
            result.showErrorMsg(this);
        }
    }

    @Override
    public void loginWithUserAuthorizedResult(Result<UserInfo> result) {

    }

    @Override
    protected LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 交由第三方登录方式处理回调的结果
        ILoginWayProvider provider = LoginApplication.getLoginConfig().getLoginWayProvider();
        if (provider != null) {
            // Every activity result is passed to the login-way provider, which is how third-party
            // login flows started from the display receive their answer; without a provider,
            // results are ignored.
            provider.handleOnContextResult(getActivity(), null, requestCode, resultCode, data);
        }
    }

    @Override
    public BaseContract.BaseView getViewDelegate() {
        // The display reaches showTipMsg and other view calls through this delegate.
        return this;
    }

}
