/*
 * Module delegate that hands HomePageAdapterContract to its base class and gives static access to
 * the instance the base keeps for MyApp and to that instance's config, which getHomePageConfig
 * casts to HomePageConfig, so the delegate must be constructed with a HomePageConfig.
 */
package cn.aldevia.park;

import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.park.base.contract.HomePageAdapterContract;

/**
 * Module delegate for the community home page.
 */
public class MyApp extends BaseAppDelegate {

    public static MyApp getInstance() {
        return (MyApp) getInstance(MyApp.class);
    }

    public static HomePageConfig getHomePageConfig() {
        return (HomePageConfig) getInstance().getAppConfig();
    }

    public MyApp(BaseAppConfig appConfig) {
        super(appConfig, HomePageAdapterContract.class);
    }
}
