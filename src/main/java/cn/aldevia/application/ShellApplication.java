/*
 * Sets up the app process. onCreate runs module start-up at once, and an atomic flag makes the
 * later call from the app context start a no-op. initARouter feeds ARouter a hand-built route
 * table before the library starts; each route's group is the first segment of its path and is
 * handed to LogisticsCenter one group at a time. createShellAdapterContract builds an
 * OwnerShellAdapter from a BaseAppConfig made of string, integer and boolean resources plus the
 * installed package's version. cleanupApp only stops XLinkSDK.
 */
package cn.aldevia.application;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.aldevia.application.adapter.ShellAdapterContract;
import cn.aldevia.application.splash.view.SplashActivity;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseConfigAdapter;
import cn.aldevia.kaisa.adapter.owner.OwnerShellAdapter;
import cn.aldevia.lib.android.core.RouterConstants;
import cn.aldevia.lib.android.core.service.EventBusService;
import cn.aldevia.lib.android.core.service.ExecutorService;
import cn.aldevia.lib.android.core.service.impl.DefaultImageLoaderService;
import cn.aldevia.push.aliyun.AliyunPush;
import cn.aldevia.push.aliyun.AliyunPushMessageInitService;
import cn.aldevia.push.aliyun.third.huawei.HuaweiPushConfig;
import cn.aldevia.push.aliyun.third.vivo.VIVOPushConfig;
import cn.aldevia.push.manager.service.PushRouterConstants;
import cn.aldevia.push.manager.service.impl.DefaultPushService;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import com.aldevia.guest.smartcloud.SmartCloudGuestRouterConstant;
import com.aldevia.guest.smartcloud.ui.AppGuestMainActivity;
import com.aldevia.guest.smartcloud.ui.FragmentAppGuestEnter;
import cn.aldevia.message.view.MessageCenterActivity;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudContext;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudDeviceContext;
import com.aldevia.smartcloud.router.SmartCloudRouterConstants;
import com.aldevia.smartcloud.router.service.impl.SmartCloudMessageCenterService;
import com.aldevia.smartcloud.ui.message.SmartCloudMessageCenterActivity;
import com.jd.smartcloudmobilesdk.bridge.ui.SmartCloudSceneRecordDetailEnterFragment;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's Application. Server addresses and app keys come from res/values/server_config.xml.
 */
public class ShellApplication extends AbsShellApplication<ShellAppContext> {

    /**
     * Set by the first onStartInitApplication call and never cleared, so module start-up runs at
     * most once per process.
     */
    private final AtomicBoolean mModulesInitialized = new AtomicBoolean(false);

    @Override
    public void onCreate() {
        super.onCreate();
        // The splash reads the shell adapter while it inflates, before the app context starts.
        onStartInitApplication();
    }

    /**
     * Runs once, here from onCreate; the app context start calls it again.
     */
    @Override
    public void onStartInitApplication() {
        // compareAndSet lets exactly one caller through even when two threads race. The flag is
        // set before the parent runs, so if the parent throws, later calls still skip it.
        if (mModulesInitialized.compareAndSet(false, true)) {
            super.onStartInitApplication();
        }
    }

    @Override
    protected void initARouter() {
        // Before ARouter.init, whose start looks up its interceptor service by path.
        registerRoutes();
        // Without registerRoutes, none of the paths below would be known to ARouter, so navigation
        // and provider lookups by those paths would find no route.
        super.initARouter();
    }

    /**
     * The routes that ARouter serves; each part adds the pages and providers it holds.
     */
    private static void registerRoutes() {
        // ARouter's own group, named arouter, goes in first and is passed whole; the entries below
        // are each wrapped by addRoute as a one-route group.
        addRouteGroup("arouter", new ARouter$$Group$$arouter());
        addRoute(RouteType.PROVIDER, ShellAppContext.class, RouterConstants.SERVICE_APP_CONTEXT);
        addRoute(RouteType.PROVIDER, DefaultImageLoaderService.class, RouterConstants.SERVICE_IMAGE_LOADER);
        addRoute(RouteType.PROVIDER, EventBusService.class, RouterConstants.SERVICE_EVENT_BUS);
        addRoute(RouteType.PROVIDER, ExecutorService.class, RouterConstants.SERVICE_EXECUTOR);
        addRoute(RouteType.ACTIVITY, SplashActivity.class, RouterConstants.ACTIVITY_SPLASH);
        addRoute(RouteType.PROVIDER, DefaultPushService.class, RouterConstants.SERVICE_PUSH);
        addRoute(RouteType.PROVIDER, AliyunPush.class, RouterConstants.SERVICE_PUSH_CLIENT);
        addRoute(RouteType.PROVIDER, AliyunPushMessageInitService.class, PushRouterConstants.SERVICE_PUSH_MESSAGE_INIT);
        addRoute(RouteType.PROVIDER, HuaweiPushConfig.class, PushRouterConstants.THIRD_PUSH_CONFIG_HUAWEI);
        addRoute(RouteType.PROVIDER, VIVOPushConfig.class, PushRouterConstants.THIRD_PUSH_CONFIG_VIVO);
        addRoute(RouteType.FRAGMENT, FragmentAppGuestEnter.class, "/FragmentAppGuestEnter/AppGuestEnterFragment");
        addRoute(RouteType.ACTIVITY, AppGuestMainActivity.class, SmartCloudGuestRouterConstant.ACTIVITY_APP_GUEST_ENTER);
        addRoute(RouteType.ACTIVITY, MessageCenterActivity.class, RouterConstants.ACTIVITY_MESSAGE_CENTRE);
        addRoute(RouteType.ACTIVITY, SmartCloudMessageCenterActivity.class, SmartCloudRouterConstants.ACTIVITY_SMART_CLOUD_MESSAGE_CENTRE);
        addRoute(RouteType.PROVIDER, SmartCloudContext.class, SmartCloudRouterConstants.SERVICE_SMART_CLOUD_CONTEXT);
        addRoute(RouteType.PROVIDER, SmartCloudDeviceContext.class, SmartCloudRouterConstants.SERVICE_SMART_CLOUD_DEVICE_CONTEXT);
        addRoute(RouteType.PROVIDER, SmartCloudMessageCenterService.class, SmartCloudRouterConstants.SERVICE_MESSAGE_CENTRE_MESSAGE_INFO);
        addRoute(RouteType.FRAGMENT, SmartCloudSceneRecordDetailEnterFragment.class, "/CoreSmartCloudFlutterSDK/SceneRecordDetailEnterFragment");
    }

    /**
     * Registers one route whose group is the text between the leading slash and the next one. The
     * path must start with '/' and hold another '/' after it; otherwise indexOf gives -1 and
     * substring throws. Example: "/FragmentAppGuestEnter/AppGuestEnterFragment" has its second
     * slash at index 22, giving the group "FragmentAppGuestEnter".
     */
    private static void addRoute(RouteType type, Class<?> destination, String path) {
        String group = path.substring(1, path.indexOf('/', 1));
        // The group object is a lambda that puts this one RouteMeta into the atlas map ARouter
        // passes in. It declares no parameter types and uses -1 and Integer.MIN_VALUE for priority
        // and extra.
        addRouteGroup(group, atlas -> atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE)));
    }

    private static void addRouteGroup(String group, com.alibaba.android.arouter.facade.template.IRouteGroup routeGroup) {
        try {
            // Any reflective failure while loading the group is rethrown unchecked with the
            // group's name, so a bad route stops start-up instead of being dropped silently.
            LogisticsCenter.addRouteGroupDynamic(group, routeGroup);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route group " + group, e);
        }
    }

    @Override
    protected ShellAdapterContract createShellAdapterContract() {
        // Each call builds a fresh adapter and a fresh BaseAppConfig from the current resources.
        return new OwnerShellAdapter(createAppConfig(), getString(R.string.server_project_id),
                getString(R.string.server_smart_cloud_app_key), getResources().getInteger(R.integer.server_smart_cloud_index),
                getString(R.string.server_smart_cloud_url));
    }

    private BaseAppConfig createAppConfig() {
        // Every value except the version comes from resources; the two protocol URLs travel as
        // dynamic config parameters keyed by BaseConstants names rather than as builder fields.
        BaseAppConfig.BaseBuilder builder = BaseAppConfig.newBuilder()
                .appName(getString(R.string.app_name))
                .appProjectName(cn.aldevia.base.BaseConstants.APP_PROJECT_OWNER)
                .apiHost(getString(R.string.server_api_host))
                .apiPort(getResources().getInteger(R.integer.server_api_port))
                .cloudHost(getString(R.string.server_cloud_host))
                .cloudPort(getResources().getInteger(R.integer.server_cloud_port))
                .enableSSL(getResources().getBoolean(R.bool.server_enable_ssl))
                .corpId(getString(R.string.server_corp_id))
                .appId(getString(R.string.server_app_id))
                .appSecret(getString(R.string.server_app_secret))
                .addDynamicConfigParam(cn.aldevia.base.BaseConstants.APP_SERVER_PROTOCOL_URL, getString(R.string.server_service_protocol_url))
                .addDynamicConfigParam(cn.aldevia.base.BaseConstants.APP_PRIVATE_PROTOCOL_URL, getString(R.string.server_privacy_protocol_url))
                .setConfigAdapter(new BaseConfigAdapter());
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            builder.appVersionName(packageInfo.versionName).appVersionCode(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is looked up, and a failure is rethrown unchecked, so
            // build() is never reached without a version.
            throw new IllegalStateException(e);
        }
        return builder.build();
    }

    /**
     * Runs a while after the last activity is gone; the splash and the login page start the SDK
     * again.
     */
    @Override
    protected void cleanupApp() {
        // Only the SDK is stopped here; routes and the module flag stay as they are, so nothing is
        // re-registered or re-initialised when activities come back.
        XLinkSDK.stop();
    }
}
