/*
 * Module delegate for the service page. When the app initialises the module, it registers itself
 * for user events, publishes the activity service through ComponentServiceFactory and registers
 * entity converters. On logout it clears cached park service data and releases the configured
 * service provider on the disk IO executor.
 */
package cn.aldevia.service;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.AppExecutors;
import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.service.IServicePageActivityService;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.service.bridge.IServiceProvider;
import cn.aldevia.service.converter.ElevatorConverter;
import cn.aldevia.service.converter.ElevatorDeviceConverter;
import cn.aldevia.service.converter.FaceMaterialConverter;
import cn.aldevia.service.model.ParkServiceModel;
import cn.aldevia.service.router.ServicePageActivityService;
import cn.aldevia.user.UserInfoModel;

public class ServicePageDelegate extends BaseAppDelegate implements XLinkUserListener {

    public static ServicePageConfig getServicePageConfig() {
        // The cast relies on this delegate having been created with a ServicePageConfig; any other
        // config type throws ClassCastException.
        return (ServicePageConfig)getInstance().getAppConfig();
    }

    public static ServicePageDelegate getInstance() {
        return (ServicePageDelegate) getInstance(ServicePageDelegate.class);
    }

    public ServicePageDelegate(BaseAppConfig config) {
        super(config);
    }

    @Override
    public void initModuleApp(BaseApp application) {
        super.initModuleApp(application);
        // Because registration happens here, onUserLogout can fire only after initModuleApp has
        // run.
        XLinkSDK.registerXLinkUserListener(this);

        // 初始化App模块的组件服务
        ComponentServiceFactory.getInstance().setComponentService(IServicePageActivityService.class, new ServicePageActivityService());

       initConverter();
    }

    @Override
    public void onUserLogout(LogoutReason reason) {
        removeCurrentCacheData();
    }

    public void removeCurrentCacheData() {
        // Runs on the disk IO executor, so the cache clear and provider release happen off the
        // calling thread and may finish after this method returns.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                ParkServiceModel.getInstance().clearCache();

                IServiceProvider serviceProvider = getServicePageConfig().getServiceProvider();
                // The provider is optional in the builder, so a null one is skipped.
                if (serviceProvider != null) {
                    serviceProvider.release();
                }
            }
        });
    }


    /**
     * Runs last in initModuleApp, after the activity service has been published.
     */
    public void initConverter() {
        UserInfoModel.getInstance().registerConverter();
        EntityConverter.registerConverters(FaceMaterialConverter.class, ElevatorConverter.class, ElevatorDeviceConverter.class);
    }
}
