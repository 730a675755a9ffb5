/*
 * Wires the owner app together. The constructor only stores the base config, project id and
 * smart-cloud settings. initSubModuleApp later builds one config per module from that base and
 * initialises each module against the BaseApp in a fixed order. It then registers push processors
 * and binds fragment and SIP service interfaces to implementations in the ComponentServiceFactory
 * singleton. getResourceId and getGuideImages supply the mall tab icons and the guide pages, and
 * pass other resource ids to the base adapter.
 */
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
import cn.aldevia.application.constants.ShellConstants;
import cn.aldevia.kaisa.R;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IAssistantHomeInstallFragmentService;
import cn.aldevia.component.base.IAssistantHouseFragmentService;
import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.component.base.IIndexFragmentService;
import cn.aldevia.component.mall.IMallFragmentService;
import cn.aldevia.component.pjsip.IPjSipService;
import cn.aldevia.component.base.IMineFragmentService;
import cn.aldevia.component.service.IServicePageFragmentService;
import cn.aldevia.easyhome.component.adapter.mine.EasyHomeSettingAdapter;
import cn.aldevia.kaisa.adapter.service.OwnerServicePageAdapter;
import cn.aldevia.kaisa.adapter.service.OwnerServiceProvider;
import cn.aldevia.message.MessageAppDelegate;
import cn.aldevia.message.MessageConfig;
import cn.aldevia.message.adapter.OwnerMessageAdapter;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.mine.adapter.OwnerMineAdapter;
import cn.aldevia.mine.assistant.service.AssistantHouseFragmentService;
import cn.aldevia.mine.minepage.service.MinePageFragmentService;
import cn.aldevia.mine.utils.MineCommonUtil;
import cn.aldevia.park.HomePageConfig;
import cn.aldevia.park.MyApp;
import cn.aldevia.park.adapter.OwnerHomePageAdapter;
import cn.aldevia.park.modules.homepage.service.IndexFragmentService;
import cn.aldevia.pjsip.PjSipService;
import cn.aldevia.service.ServicePageConfig;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.router.ServicePageFragmentService;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.SmartHomeConfig;
import cn.aldevia.smarthome_v2_android.SmartHomePushMessageProcessor;
import cn.aldevia.smarthome_v2_android.router.AssistantHomeInstallFragmentService;
import cn.aldevia.smarthome_v2_android.router.HomeFragmentService;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya.TuyaDoorBellPushMessageProcessor;
import com.aldevia.smartcloud.SmartCloudApplication;
import com.aldevia.smartcloud.SmartCloudConfig;
import com.aldevia.smartcloud.router.SmartCloudMallFragmentService;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;

import java.util.Arrays;
import java.util.List;

/**
 * Shell adapter of the owner app: it creates the module delegates from the app's base config.
 */
public class OwnerShellAdapter extends AbsOwnerShellAdapter {

    /**
     * Every module's builder starts from createNewBuilder() on this config, so the shared base
     * settings reach all modules while each module sets its own adapter.
     */
    private final BaseAppConfig mAppConfig;

    /**
     * Given to the home page as its ad project id and to the service page as its advertisement
     * project id.
     */
    private final String mProjectId;
    private final String mSmartCloudAppKey;
    private final int mSmartCloudServer;
    /**
     * Base address of the smart-cloud server; the redirect and H5 addresses in initSubModuleApp
     * are built by appending paths to it.
     */
    private final String mSmartCloudUrl;

    /**
     * Stores values only; nothing is initialised until initSubModuleApp runs.
     */
    public OwnerShellAdapter(BaseAppConfig appConfig, String projectId, String smartCloudAppKey, int smartCloudServer,
                             String smartCloudUrl) {
        mAppConfig = appConfig;
        mProjectId = projectId;
        mSmartCloudAppKey = smartCloudAppKey;
        mSmartCloudServer = smartCloudServer;
        mSmartCloudUrl = smartCloudUrl;
    }

    /**
     * The mall tab's icons, which the base adapter does not hold.
     */
    @Override
    public int getResourceId(String resourceId) {
        // Only the two mall ids are handled here; for example, DRAWABLE_TAB_MALL_SELECTED gives
        // icon_tab_manufacture_store. Every other id, including the other tabs' icons, falls
        // through to the base. A null id throws NullPointerException from the string switch.
        switch (resourceId) {
            case ShellConstants.DRAWABLE_TAB_MALL:
                return R.drawable.icon_tab_manufacture_store_default;
            case ShellConstants.DRAWABLE_TAB_MALL_SELECTED:
                return R.drawable.icon_tab_manufacture_store;
            default:
                return super.getResourceId(resourceId);
        }
    }

    /**
     * The pages of the guide that a first launch shows.
     */
    @Override
    public List<Integer> getGuideImages() {
        // Arrays.asList gives a fixed-size list in display order, so callers cannot add or remove
        // pages.
        return Arrays.asList(R.drawable.shape_guide_page_1, R.drawable.shape_guide_page_2, R.drawable.shape_guide_page_3);
    }

    /**
     * The core delegate comes first, because the shell and every module read its config. Each
     * module that joins the app creates its delegate here.
     */
    @Override
    public void initSubModuleApp(BaseApp baseApp) {
        new BaseApplication(mAppConfig).initModuleApp(baseApp);

        // Login gets its own config: the owner login adapter and a provider offering three
        // third-party LoginWay platforms, with false as its first constructor argument.
        LoginConfig loginConfig = new LoginConfig.Builder(mAppConfig.createNewBuilder())
                .setConfigAdapter(new OwnerLoginAdapter())
                .setLoginWayProvider(new DefaultLoginWayProvider(false,
                        LoginWay.PLATFORM_WECHAT, LoginWay.PLATFORM_QQ, LoginWay.PLATFORM_ALIPAY))
                .build();
        new LoginApplication(loginConfig).initModuleApp(baseApp);

        // Kept in a local because initPushConfig runs on the same instance after initModuleApp.
        PushDelegate pushDelegate = new PushDelegate(mAppConfig);
        pushDelegate.initModuleApp(baseApp);
        pushDelegate.initPushConfig();

        // MyApp first: park's constants read it when they load.
        new MyApp(new HomePageConfig.Builder(mAppConfig.createNewBuilder()).setConfigAdapter(new OwnerHomePageAdapter())
                .setAdProjectId(mProjectId).build()).initModuleApp(baseApp);
        // The service page, message, mine and smart-home modules follow one pattern: a fresh
        // builder from the base config, a module adapter, build, then initModuleApp.
        new ServicePageDelegate(new ServicePageConfig.Builder(mAppConfig.createNewBuilder()).setConfigAdapter(new OwnerServicePageAdapter())
                .setServiceProvider(new OwnerServiceProvider()).setAdvertisementProjectId(mProjectId).build()).initModuleApp(baseApp);
        new MessageAppDelegate(new MessageConfig.Builder(mAppConfig.createNewBuilder()).setConfigAdapter(new OwnerMessageAdapter())
                .build()).initModuleApp(baseApp);
        // The mine module also gets a separate setting provider alongside its config adapter.
        new MineApplication(new MineConfig.Builder(mAppConfig.createNewBuilder()).setConfigAdapter(new OwnerMineAdapter())
                .setMineSettingProvider(new EasyHomeSettingAdapter()).build()).initModuleApp(baseApp);
        // The smart-home module adds the flag that shows the create-home entrance and a default
        // voice platform provider, named by its fully qualified class.
        new SmartHomeApplication(new SmartHomeConfig.Builder(mAppConfig.createNewBuilder()).setConfigAdapter(new KaisaHomeAdapter())
                .addHomeFlag(SmartHomeConfig.Builder.FLAG_HOME_FUNCTION_SHOW_CREATE_HOME_ENTRANCE)
                .setVoiceEntranceProvider(new cn.aldevia.smarthome_v2_android.ui.voice.DefaultVoicePlatformProvider()).build()).initModuleApp(baseApp);
        // The JD SDK's local server (3), its sign-in redirect and the smart-cloud H5 pages are on that server.
        JDSmartSDK.getInstance().setLocalServerUrl(mSmartCloudUrl);
        // Each address is mSmartCloudUrl plus a path, so a base ending in a slash yields a double
        // slash. The help and feedback addresses end with an empty query parameter.
        new SmartCloudApplication(new SmartCloudConfig.Builder(mAppConfig.createNewBuilder()).setAppKey(mSmartCloudAppKey)
                .setServer(mSmartCloudServer).setRedirectUri(mSmartCloudUrl + "/oauth/redirect")
                .setMallH5(mSmartCloudUrl + "/h5/mall").setTokenRedirectMallH5(mSmartCloudUrl + "/h5/mall/token")
                .setHelpH5(mSmartCloudUrl + "/h5/help?token=").setFeedbackH5(mSmartCloudUrl + "/h5/feedback?user_id=")
                .build()).initModuleApp(baseApp);

        // Processors are registered statically on PushDelegate, after every module above is
        // initialised.
        PushDelegate.registerPushProcessor(new SmartHomePushMessageProcessor());
        PushDelegate.registerPushProcessor(new TuyaDoorBellPushMessageProcessor());

        // The tabs and pages that MainActivity and the modules look up.
        ComponentServiceFactory factory = ComponentServiceFactory.getInstance();
        // Each tab's fragment service is bound in the shared singleton factory, keyed by its
        // interface.
        factory.setComponentService(IIndexFragmentService.class, new IndexFragmentService());
        factory.setComponentService(IServicePageFragmentService.class, new ServicePageFragmentService());
        factory.setComponentService(IHomeFragmentService.class, new HomeFragmentService());
        // The mall tab, whose icons getResourceId supplies, uses the smart-cloud module's fragment
        // service.
        factory.setComponentService(IMallFragmentService.class, new SmartCloudMallFragmentService());
        factory.setComponentService(IMineFragmentService.class, new MinePageFragmentService());
        factory.setComponentService(IAssistantHomeInstallFragmentService.class, new AssistantHomeInstallFragmentService());
        // The intercom's SIP engine, which the community home registers the house's account with.
        factory.setComponentService(IPjSipService.class, new PjSipService());
        // Checked once here, so the assistant-house fragment service is registered only if install
        // mode is on at this call.
        if (MineCommonUtil.isInstallMode()) {
            factory.setComponentService(IAssistantHouseFragmentService.class, new AssistantHouseFragmentService());
        }
    }
}
