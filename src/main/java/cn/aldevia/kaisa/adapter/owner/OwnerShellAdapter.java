package cn.aldevia.kaisa.adapter.owner;

import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.login.LoginApplication;
import cn.aldevia.login.LoginConfig;
import cn.aldevia.login.adapter.OwnerLoginAdapter;
import cn.aldevia.login.bridge.DefaultLoginWayProvider;
import cn.aldevia.login.model.LoginWay;
import cn.aldevia.push.PushDelegate;

/**
 * Shell adapter of the owner app: it creates the module delegates from the app's base config.
 */
public class OwnerShellAdapter extends AbsOwnerShellAdapter {

    private final BaseAppConfig mAppConfig;

    public OwnerShellAdapter(BaseAppConfig appConfig) {
        mAppConfig = appConfig;
    }

    /**
     * The core delegate comes first, because the shell and every module read its config. Each
     * module that joins the app creates its delegate here.
     */
    @Override
    public void initSubModuleApp(BaseApp baseApp) {
        new BaseApplication(mAppConfig).initModuleApp(baseApp);

        LoginConfig loginConfig = new LoginConfig.Builder(mAppConfig.createNewBuilder())
                .setConfigAdapter(new OwnerLoginAdapter())
                .setLoginWayProvider(new DefaultLoginWayProvider(false,
                        LoginWay.PLATFORM_WECHAT, LoginWay.PLATFORM_QQ, LoginWay.PLATFORM_ALIPAY))
                .build();
        new LoginApplication(loginConfig).initModuleApp(baseApp);

        PushDelegate pushDelegate = new PushDelegate(mAppConfig);
        pushDelegate.initModuleApp(baseApp);
        pushDelegate.initPushConfig();
    }
}
