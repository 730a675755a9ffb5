/*
 * Shared entry-screen logic: enterApp runs the presenter's auto-login when a session or guest
 * visitor exists, otherwise it opens the login page, and showAutoLogin routes the outcome. Success
 * opens the indoor unit component page when that component is registered, else MainActivity;
 * failure opens the login component with the stored account. Subclasses call enterApp once they
 * are ready.
 */
package cn.aldevia.application.splash.view;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.application.splash.contract.SplashContract;
import cn.aldevia.application.splash.presenter.SplashPresenterImpl;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.component.ComponentModuleDelegate;
import cn.aldevia.component.base.ComponentPageBuilder;
import cn.aldevia.component.base.ILoginActivityService;
import cn.aldevia.component.indoor.IIndoorUnitActivityService;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;

public abstract class AbsEntranceActivity extends BaseActivity<SplashPresenterImpl> implements SplashContract.View {

    /**
     * Set in enterApp, so showAutoLogin only sees it after enterApp has run; it stays null when no
     * login component is registered.
     */
    private ILoginActivityService loginService;

    @Override
    protected SplashPresenterImpl createPresenter() {
        return new SplashPresenterImpl(this);
    }

    @Override
    public void showAutoLogin(boolean success) {
        if (success) {
            IIndoorUnitActivityService indoorUnitService = (IIndoorUnitActivityService) ComponentModuleDelegate.getInstance()
                    .getComponentProvider(IIndoorUnitActivityService.class);
            if (indoorUnitService != null) {
                new ComponentPageBuilder<>().setLaunchPageClazz(IIndoorUnitActivityService.class)
                        .launchPage(this);
            } else {
                startActivity(MainActivity.buildIntent(this));
            }
        } else {
            // With no login component nothing is launched on failure, yet the activity still
            // finishes below.
            if (loginService != null) {
                new ComponentPageBuilder<>().setLaunchPageClazz(ILoginActivityService.class)
                        .putParam(
                                "KEY_ACCOUNT",
                                XLinkAgent.getInstance().getUserManager().getAccount()
                        )
                        .launchPage(this);
            }
        }
        finish();
    }

    protected void enterApp() {
        loginService = (ILoginActivityService) ComponentModuleDelegate.getInstance().getComponentProvider(ILoginActivityService.class);
        if (XLinkAgent.getInstance().getUserManager().hasLogin() || UserInfo.isGuestVisitor()) {
            getPresenter().autoLogin();
        } else {
            // With no login component, this branch neither launches a page nor finishes the
            // activity.
            if (loginService != null)  {
                UserInfoModel.startLoginPageWithUserAccount(this);
                finish();
            }
        }
    }

}
