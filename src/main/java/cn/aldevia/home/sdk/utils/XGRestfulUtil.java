/*
 * Builds the Retrofit instance the API interfaces run on, from a base URL, two converters and an
 * OkHttp client. The client is assembled from an optional processor, a token interceptor and body
 * logging. getGsonBuilder registers one JSON adapter per model or enum type. These cover query
 * maps, device responses, platform and home enums, and scene triggers, conditions and actions.
 * clientType reaches only the device function adapters. createRetrofit is the sole caller of the
 * private getOkHttpClient and is where the Gson builder is turned into a Gson.
 */
package cn.aldevia.home.sdk.utils;

import cn.aldevia.home.sdk.adapter.XGJsonAdapter;
import cn.aldevia.home.sdk.module.scene.model.XGAction;
import cn.aldevia.home.sdk.module.scene.model.XGCondition;
import cn.aldevia.home.sdk.module.scene.model.XGSceneLogDetail;
import cn.aldevia.home.sdk.module.scene.model.XGTrigger;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.home.sdk.restful.adapter.XGCommonQueryJsonAdapter;
import cn.aldevia.home.sdk.restful.adapter.XGEnumJsonAdapter;
import cn.aldevia.home.sdk.restful.api.GeographyApi;
import cn.aldevia.restful.NetworkClientProcessor;
import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.CommonQuery;
import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.restful.interceptor.XLinkAccessTokenInterceptor;
import cn.aldevia.restful.json.ApplicationEnumJsonAdapter;
import cn.aldevia.restful.json.CommonQueryJsonAdapter;
import cn.aldevia.restful.json.DeviceFunctionJsonAdapter;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * XGRestfulUtil
 */

public class XGRestfulUtil {

    /**
     * Private, so the class is used only through its static methods.
     */
    private XGRestfulUtil() {
    }

    /**
     * authProvider matters only when tokenRefreshEnable is true, since the token interceptor is
     * its only user. Retrofit.Builder rejects a base URL with path segments that does not end in
     * "/". The API paths begin with "/", so Retrofit resolves them against the host and drops any
     * path in baseUrl.
     */
    public static Retrofit createRetrofit(String baseUrl, int clientType, XLinkAuthProvider authProvider, NetworkClientProcessor processor, boolean localLogEnable, boolean tokenRefreshEnable) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
        ;
        // Retrofit asks converter factories in the order they were added. The scalars factory
        // comes first and claims String and primitive types, so Call<String> endpoints such as
        // clearSceneLog get the raw body text. Every other type falls through to Gson. Putting
        // Gson first would make it try to parse those bodies as JSON strings.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        // A fresh GsonBuilder is made on each call, so every Retrofit gets its own Gson carrying
        // all the adapters below.
        builder.addConverterFactory(GsonConverterFactory.create(getGsonBuilder(clientType).create()));
        builder.client(getOkHttpClient(authProvider, processor, localLogEnable, tokenRefreshEnable));
        return builder.build();
    }

    /**
     * Returns the builder rather than a Gson so callers can add settings before create().
     * registerTypeAdapter matches the exact class only, not subclasses. Registering the same class
     * twice keeps the later adapter, so a new registration for an already listed type replaces the
     * earlier one.
     */
    public static GsonBuilder getGsonBuilder(int clientType) {
        GsonBuilder builder = new GsonBuilder();

        // commons, device, user, plugin
        builder.registerTypeAdapter(CommonQuery.Query.class, new XGCommonQueryJsonAdapter.XGQueryAdapter())
                .registerTypeAdapter(CommonQuery.Order.class, new CommonQueryJsonAdapter.OrderAdapter())
                .registerTypeAdapter(DeviceApi.ProductVDeviceResponse.class, new DeviceFunctionJsonAdapter.ProductVDeviceAdapter(clientType))
                .registerTypeAdapter(DeviceApi.DeviceSnapshotResponse.Snapshot.class, new DeviceFunctionJsonAdapter.DeviceSnapshotAdapter(clientType))
                .registerTypeAdapter(DeviceApi.ShareDeviceRequest.class, new DeviceFunctionJsonAdapter.ShareDeviceAdapter())
        ;

        // Each platform enum gets its own adapter, which Gson uses for that enum in place of its
        // default mapping by constant name.
        builder.registerTypeAdapter(XLinkRestfulEnum.DeviceAuthority.class, new ApplicationEnumJsonAdapter.DeviceAuthorityAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.Sort.class, new ApplicationEnumJsonAdapter.SortAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.UserSource.class, new ApplicationEnumJsonAdapter.UserSourceAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.UserStatus.class, new ApplicationEnumJsonAdapter.UserStatusAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.LocalLang.class, new ApplicationEnumJsonAdapter.LocalLangAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.OperateSystem.class, new ApplicationEnumJsonAdapter.OperateSystemAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.MessageType.class, new ApplicationEnumJsonAdapter.MessageTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.MessageInformType.class, new ApplicationEnumJsonAdapter.MessageInformTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.ShareMode.class, new ApplicationEnumJsonAdapter.ShareModeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.ShareStatus.class, new ApplicationEnumJsonAdapter.ShareStatusAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.DeviceSubscribeRole.class, new ApplicationEnumJsonAdapter.DeviceSubscribeRoleAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.SubscribeSource.class, new ApplicationEnumJsonAdapter.SubscribeSourceAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.DataPointType.class, new ApplicationEnumJsonAdapter.DataPointTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.CreatorType.class, new ApplicationEnumJsonAdapter.CreatorTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.DataPointSource.class, new ApplicationEnumJsonAdapter.DataPointSourceAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.OwnerType.class, new ApplicationEnumJsonAdapter.OwerTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.NotifyType.class, new ApplicationEnumJsonAdapter.NotifyTypeAdapter())

                //plugin
                .registerTypeAdapter(XLinkRestfulEnum.BroadcastMessageType.class, new ApplicationEnumJsonAdapter.BroadcastMessageTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.BroadcastActionType.class, new ApplicationEnumJsonAdapter.BroadcastActionTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.OauthVersion.class, new ApplicationEnumJsonAdapter.OauthVersionAdapter())
        ;

        // 家庭相关
        builder.registerTypeAdapter(XLinkRestfulEnum.HomeType.class, new ApplicationEnumJsonAdapter.HomeTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.HomeUserType.class, new ApplicationEnumJsonAdapter.HomeUserTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.InvitationStatus.class, new ApplicationEnumJsonAdapter.InvitationStatusAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.InboxMessageType.class, new ApplicationEnumJsonAdapter.InboxMessageTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.MessageCreatorType.class, new ApplicationEnumJsonAdapter.MessageCreatorTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.InvitationType.class, new ApplicationEnumJsonAdapter.InvitationTypeAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.PluginRole.class, new ApplicationEnumJsonAdapter.PluginRoleAdapter())

                .registerTypeAdapter(XLinkRestfulEnum.StatisticFineness.class, new ApplicationEnumJsonAdapter.StatisticFinenessAdapter())
                .registerTypeAdapter(XLinkRestfulEnum.StatisticMode.class, new ApplicationEnumJsonAdapter.StatisticModeAdapter())
        ;

        // This SDK's own enums, such as SceneType, SceneStatus and UserCertificateType used by the
        // scene and user request classes, are mapped through XGEnumJsonAdapter.
        builder
                .registerTypeAdapter(XGRestfulEnum.HouseCertificateStatus.class, new XGEnumJsonAdapter.HouseCertificationStatusAdapter())
                .registerTypeAdapter(XGRestfulEnum.SceneType.class, new XGEnumJsonAdapter.SceneTypeAdapter())
                .registerTypeAdapter(XGRestfulEnum.SceneStatus.class, new XGEnumJsonAdapter.SceneStatusAdapter())
                .registerTypeAdapter(XGRestfulEnum.ConditionCompareType.class, new XGEnumJsonAdapter.ConditionCompareTypeAdapter())
                .registerTypeAdapter(XGRestfulEnum.ConditionType.class, new XGEnumJsonAdapter.ConditionTypeAdapter())
                .registerTypeAdapter(XGRestfulEnum.ActionExecuteType.class, new XGEnumJsonAdapter.ActionExecuteTypeAdapter())
                .registerTypeAdapter(XGRestfulEnum.SceneExecuteReason.class, new XGEnumJsonAdapter.SceneExecuteReasonAdapter())
                .registerTypeAdapter(XGRestfulEnum.WorkScheduleTimeWay.class, new XGEnumJsonAdapter.WorkScheduleTimeWayAdapter())
                .registerTypeAdapter(XGRestfulEnum.UserCertificateStatus.class, new XGEnumJsonAdapter.UserCertificationStatusAdapter())
                .registerTypeAdapter(XGRestfulEnum.UserCertificateType.class, new XGEnumJsonAdapter.UserCertificateTypeAdapter())
                .registerTypeAdapter(XGRestfulEnum.RoomDeviceOperation.class, new XGEnumJsonAdapter.RoomDeviceOperationAdapter())
                .registerTypeAdapter(XGRestfulEnum.HouseType.class, new XGEnumJsonAdapter.HouseTypeAdapter())
                .registerTypeAdapter(XGRestfulEnum.CertificateFileType.class, new XGEnumJsonAdapter.CertificateFileTypeAdapter())
                .registerTypeAdapter(XGRestfulEnum.ExtSource.class, new XGEnumJsonAdapter.ExtSourceAdapter())
                .registerTypeAdapter(XGRestfulEnum.HouseUserType.class, new XGEnumJsonAdapter.HouseUserTypeAdapter())
                .registerTypeAdapter(XGRestfulEnum.HomeLinkRoleType.class, new XGEnumJsonAdapter.HomeLinkRoleTypeAdapter())
        ;

        // Trigger, condition and action each have one adapter for the scene model and a separate
        // one for the XGSceneLogDetail form. Changing one adapter does not affect the other. The
        // triggers lists of CreateSceneRequest and UpdateSceneRequest are written through
        // SceneTriggerAdapter.
        builder.registerTypeAdapter(XGTrigger.class, new XGJsonAdapter.SceneTriggerAdapter())
                .registerTypeAdapter(XGCondition.class, new XGJsonAdapter.SceneConditionAdapter())
                .registerTypeAdapter(XGAction.class, new XGJsonAdapter.SceneActionAdapter())
                .registerTypeAdapter(XGSceneLogDetail.Trigger.class, new XGJsonAdapter.SceneLogTriggerAdapter())
                .registerTypeAdapter(XGSceneLogDetail.Condition.class, new XGJsonAdapter.SceneLogConditionAdapter())
                .registerTypeAdapter(XGSceneLogDetail.Action.class, new XGJsonAdapter.SceneLogActionAdapter())
                .registerTypeAdapter(GeographyApi.GeographyResponse.class, new XGJsonAdapter.GeographyResponseAdapter())
        ;


        return builder;
    }

    /**
     * The processor first edits the raw builder, then the token and logging interceptors are
     * appended. OkHttp runs application interceptors in the order they were added. So the logger
     * sees each request as changed by everything before it, and sees each response before the
     * token interceptor does.
     */
    private static OkHttpClient getOkHttpClient(XLinkAuthProvider authProvider, NetworkClientProcessor processor, boolean localLogEnable, boolean tokenRefreshEnable) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null processor leaves the default client settings untouched.
        if (processor != null) {
            processor.processorClient(builder);
        }
        if (tokenRefreshEnable) {
            builder.addInterceptor(new XLinkAccessTokenInterceptor(authProvider));
        }
        if (localLogEnable) {
            // Level BODY logs request and response lines, headers and full bodies, which means
            // each body is read into memory for logging.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY); // 需要打开body
            builder.addInterceptor(httpLoggingInterceptor);
        }

        return builder.build();
    }


}
