/*
 * Sets up the smart-cloud module when the host app initialises it. After the base delegate's own
 * setup, it registers a QR-code parser and then configures and starts JDSmartSDK and its Flutter
 * bridge from the module's SmartCloudConfig. Last, it starts the smart-cloud and device context
 * services it looks up through XRouter. These steps run in that fixed order inside initModuleApp.
 */
package com.aldevia.smartcloud;

import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.lib.android.core.XRouter;
import cn.aldevia.lib.android.foundation.utils.XAppUtils;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;

import com.jd.smartcloudmobilesdk.flutter.JDSmartFlutter;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudQrCodeParserHandler;
import com.aldevia.smartcloud.router.SmartCloudRouterConstants;
import com.aldevia.smartcloud.router.service.ISmartCloudContext;
import com.aldevia.smartcloud.router.service.ISmartCloudDeviceContext;

public class SmartCloudApplication extends BaseAppDelegate {

    public SmartCloudApplication(BaseAppConfig appConfig) {
        super(appConfig);
    }

    /**
     * Casts whatever the base class lookup returns for this class to SmartCloudApplication.
     */
    public static SmartCloudApplication getInstance() {
        return (SmartCloudApplication) getInstance(SmartCloudApplication.class);
    }

    @Override
    public void initModuleApp(BaseApp app) {
        super.initModuleApp(app);
        initQrCodeParserHandler();
        initJDSmartSDK();
        startSmartCloudServices();
    }

    /**
     * The smart-cloud and device contexts follow the app's events (entering a page, JD sign-in,
     * token expiry) once started.
     */
    private void startSmartCloudServices() {
        XRouter.getServiceByPath(ISmartCloudContext.class, SmartCloudRouterConstants.SERVICE_SMART_CLOUD_CONTEXT).start();
        XRouter.getServiceByPath(ISmartCloudDeviceContext.class, SmartCloudRouterConstants.SERVICE_SMART_CLOUD_DEVICE_CONTEXT).start();
    }

    private void initJDSmartSDK() {
        // The cast assumes this delegate was built with a SmartCloudConfig; any other
        // BaseAppConfig throws ClassCastException here.
        SmartCloudConfig appConfig = (SmartCloudConfig) getAppConfig();
        // The server and debug flag are set on the SDK singleton before init() is called with the
        // app key, and the Flutter bridge is initialised last.
        JDSmartSDK.getInstance().setServer(appConfig.getServer());
        JDSmartSDK.getInstance().setDebug(XAppUtils.isAppDebug());
        JDSmartSDK.getInstance().init(getApplication(), appConfig.getAppKey());
        JDSmartFlutter.init(getApplication());
    }

    private void initQrCodeParserHandler() {
        QrCodeParserHandler.registerHandler(SmartCloudQrCodeParserHandler.class);
    }

}
