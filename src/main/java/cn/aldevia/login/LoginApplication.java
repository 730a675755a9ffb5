/*
 * Login module delegate that hooks into app startup and user logout. initModuleApp registers the
 * delegate as the SDK user listener. It then sets up analytics and social-platform keys from
 * LoginConfig on a new background thread, and nothing waits for that thread, so setup can finish
 * after initModuleApp returns. onUserLogout stops the SDK or logs the user out depending on the
 * reason, and in most cases reopens the login page.
 */
package cn.aldevia.login;

import android.os.Process;

import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.lib.android.foundation.utils.XAppUtils;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.user.UserInfoModel;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

public class LoginApplication extends BaseAppDelegate implements XLinkUserListener {

    public LoginApplication(BaseAppConfig appConfig) {
        super(appConfig);
    }

    /**
     * Casts the registered config, so it throws ClassCastException if the app was configured with
     * anything other than a LoginConfig.
     */
    public static LoginConfig getLoginConfig() {
        return (LoginConfig) getInstance().getAppConfig();
    }

    public static LoginApplication getInstance() {
        return (LoginApplication) LoginApplication.getInstance(LoginApplication.class);
    }

    @Override
    public void initModuleApp(BaseApp application) {
        super.initModuleApp(application);
        XLinkSDK.registerXLinkUserListener(this);
        // A new thread starts on every call, and the listener is registered before it starts.
        new Thread(() -> {
            // 初始化优先级调整到后台可用级别
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            initUmeng();
        }).start();
    }

    @Override
    public void onUserLogout(LogoutReason logoutReason) {
        switch (logoutReason) {
            case TOKEN_EXPIRED:
            case SINGLE_SIGN_KICK_OFF:
                XLinkSDK.logoutAndStop();
                break;
            case USER_LOGOUT:
                XLinkAgent.getInstance().getUserManager().logout();
                break;
            default:
                break;
        }
        LogUtil.d("login out reason=>" + logoutReason);
        // The login page opens for every reason except a user-initiated logout while guest mode is
        // supported; for example, guest mode on with TOKEN_EXPIRED still opens it.
        if (!UserInfoModel.isNeedSupportGuestVisitorMode() || logoutReason != LogoutReason.USER_LOGOUT) {
            UserInfoModel.startLoginPageAsApplicationTop(logoutReason.name());
        }
    }

    private void initUmeng() {
        LoginConfig appConfig = (LoginConfig)getAppConfig();
        UMConfigure.setLogEnabled(XAppUtils.isAppDebug());
        UMConfigure.init(getContext(), appConfig.getuMengAppKey(), "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(appConfig.getWxAppId(), appConfig.getWxSecretKey());
        PlatformConfig.setQQZone(appConfig.getQqAppId(), appConfig.getQqSecretKey());
        PlatformConfig.setAlipay(appConfig.getAlipayAppId());
        // Any value other than 1 or 2 leaves both mini-program settings untouched; the Builder
        // default is 2.
        switch (appConfig.getWxMiniType()) { // 微信小程序类型：1 开发版，2 体验版，其余为正式版
            case 1:
                Config.setMiniTest();
                break;
            case 2:
                Config.setMiniPreView();
                break;
        }
    }
}
