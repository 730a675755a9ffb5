/*
 * Module delegate that, after the base initialization, starts the Tuya home SDK with the
 * application and sets its debug mode from the app configuration.
 */
package cn.aldevia.homekit.tuya;

import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class TuyaModuleDelegate extends BaseAppDelegate {
    public TuyaModuleDelegate(BaseAppConfig appConfig) {
        super(appConfig, null);
    }

    @Override
    public void initModuleApp(BaseApp baseApp) {
        super.initModuleApp(baseApp);
        TuyaHomeSdk.init(baseApp.getApplication());
        TuyaHomeSdk.setDebugMode(getAppConfig().isDebug());
    }
}
