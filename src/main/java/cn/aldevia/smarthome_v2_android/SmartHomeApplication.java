/*
 * Module-level application delegate. When the host calls initModuleApp, it uses its
 * SmartHomeConfig to set up this module's SDKs, API error messages, entity converters, QR code
 * parser and local-connection setting. The static getters cast the base delegate's registered
 * instance and config to this module's types, so the config passed to the constructor must be a
 * SmartHomeConfig. The base initialisation runs first. The optional SDKs follow, then the
 * registrations, and the observer and scene helpers start last.
 */
package cn.aldevia.smarthome_v2_android;

import cn.aldevia.api.base.ApiErrorDesc;
import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.base.ErrorHolder;
import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.homekit.tuya.TuyaModuleDelegate;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.smarthome_v2_android.api.converter.CurrentUserInfoConverter;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceAuthorityConverter;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceConverter;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceHome2SHBaseDeviceConverter;
import cn.aldevia.smarthome_v2_android.api.converter.HomeUserConverter;
import cn.aldevia.smarthome_v2_android.api.converter.IncompleteScene2SHSceneConverter;
import cn.aldevia.smarthome_v2_android.api.converter.RoomBackgroundConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHConditionFieldConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHDeviceAttributeConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHExtDeviceConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHHomeConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHPushConfigMapConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHRoomConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHSceneConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SmartLockUnlockRecordConverter;
import cn.aldevia.smarthome_v2_android.api.converter.ThingModel2SHThingModelConverter;
import cn.aldevia.smarthome_v2_android.api.converter.XDevice2SHBaseDeviceConverter;
import cn.aldevia.smarthome_v2_android.helper.SmartHomeQrCodeParserHandler;
import cn.aldevia.smarthome_v2_android.helper.widget.SdkObserverNewHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;

import com.aliyun.iot.aep.sdk.framework.sdk.SDKManager;
import com.aliyun.iot.aep.sdk.log.ALog;

public class SmartHomeApplication extends BaseAppDelegate {

    public static SmartHomeConfig getSmartHomeConfig() {
        // Throws ClassCastException if the config given to the constructor is not a
        // SmartHomeConfig.
        return (SmartHomeConfig) getInstance().getAppConfig();
    }

    public static SmartHomeApplication getInstance() {
        // Looks up the instance registered under this class in the base delegate and casts it.
        return (SmartHomeApplication) getInstance(SmartHomeApplication.class);
    }

    public SmartHomeApplication(BaseAppConfig baseAppConfig) {
        // The config is handed to the base class, and getAppConfig returns it later.
        super(baseAppConfig);
    }

    @Override
    public void initModuleApp(BaseApp baseApp) {
        // The base delegate's initialisation runs before any of this module's setup.
        super.initModuleApp(baseApp);
        final SmartHomeConfig config = (SmartHomeConfig) getAppConfig();

        // Each SDK is initialised only when its home-link flag is set in the config; both flags
        // may be set, and then both SDKs start.
        if (config.isAliHomeLink()) {
            initAliSdk();
        }
        if (config.isTuyaHomeLink()) {
            initTuya(baseApp);
        }
        // Error messages, converters and the QR handler are registered on every start, whatever
        // the flags are.
        initErrorCode();
        initConverter();
        initQrCodeParserHandler();
        initSDKLocalConnection(config);

        // Both helpers start only after every converter and handler above has been registered.
        SdkObserverNewHelper.getInstance().init();

        SceneHelper.getInstance().init();
    }

    private void initTuya(BaseApp baseApp) {
        // A separate module delegate is built with this module's config and runs its own
        // initModuleApp on the same base app; it is not kept in a field.
        TuyaModuleDelegate tuyaDelegate = new TuyaModuleDelegate(getAppConfig());
        tuyaDelegate.initModuleApp(baseApp);
    }

    /**
     * 初始化SDK本地连接标识
     */
    private void initSDKLocalConnection(SmartHomeConfig config) {
        // 设备标识包含 16 时允许本地连接使用默认 ticket
        final boolean flagSet = CommonUtil.containsFlag(config.getDeviceFlag(), 16);
        // Only ever sets the option to true; when the flag is absent, the device manager keeps its
        // own default.
        if (flagSet) {
            XLinkDeviceManager.getInstance().setAllowUsingDefaultTicket4LocalConnection(true);
        }
    }

    private void initQrCodeParserHandler() {
        // Registers the handler class, not an instance.
        QrCodeParserHandler.registerHandler(SmartHomeQrCodeParserHandler.class);
    }

    private void initAliSdk() {
        // The SDK needs the Android Application object. The two ALog classes share a simple name,
        // so the second is written fully qualified; each gets its own level.
        SDKManager.init(getApplication());
        ALog.setLevel((byte) 2);
        com.aliyun.alink.linksdk.tools.ALog.setLevel((byte) 1);
    }

    private void initErrorCode() {
        // Each ErrorHolder pairs a server error code with the message the default processor shows;
        // the messages are Chinese-only. Texts taken from string resources are resolved once,
        // here, so later locale changes do not update them. A new code is added as another
        // ErrorHolder in this call.
        ApiErrorHandler.registerNewErrorCodeMsg4DefaultProcessor(
                // 场景触发时间配置有误
                new ErrorHolder(40029019, ApiErrorDesc.createOnlyChineseErrorDesc("场景触发时间配置有误")),
                // 未找到对应场景，该场景可能已被移除
                new ErrorHolder(40429001, ApiErrorDesc.createOnlyChineseErrorDesc("未找到对应场景，该场景可能已被移除")),
                // 创建场景失败，已存在相同名称的场景
                new ErrorHolder(40029044, ApiErrorDesc.createOnlyChineseErrorDesc("创建场景失败，已存在相同名称的场景")),
                // 当前用户不属于所在家庭房屋成员，请先进行认证
                new ErrorHolder(4001427, ApiErrorDesc.createOnlyChineseErrorDesc("当前用户不属于所在家庭房屋成员，请先进行认证")),
                // 您不是当前家庭所在房屋的成员，请先进行房屋认证或到物业处登记后尝试加入
                new ErrorHolder(40311031, ApiErrorDesc.createOnlyChineseErrorDesc("您不是当前家庭所在房屋的成员，请先进行房屋认证或到物业处登记后尝试加入")),
                new ErrorHolder(40011032, ApiErrorDesc.createOnlyChineseErrorDesc(CommonUtil.getString(R.string.house_not_transfer))),
                // 当前用户已经是家庭成员
                new ErrorHolder(4001243, ApiErrorDesc.createOnlyChineseErrorDesc(CommonUtil.getString(R.string.user_is_already_home_member))),
                // 当前用户不属于该家庭
                new ErrorHolder(4041035, ApiErrorDesc.createOnlyChineseErrorDesc(CommonUtil.getString(R.string.user_not_belong_home))),
                // 当前用户不是家庭管理员
                new ErrorHolder(4031014, ApiErrorDesc.createOnlyChineseErrorDesc(CommonUtil.getString(R.string.user_is_not_the_admin_of_home))),
                // 房间不存在
                new ErrorHolder(4041052, ApiErrorDesc.createOnlyChineseErrorDesc("房间不存在")),
                new ErrorHolder(400208, ApiErrorDesc.createOnlyChineseErrorDesc("接口调用失败")),
                // 您已添加过该设备
                new ErrorHolder(4001033, ApiErrorDesc.createOnlyChineseErrorDesc("您已添加过该设备")),
                // 设备不存在
                new ErrorHolder(4041008, ApiErrorDesc.createOnlyChineseErrorDesc("设备不存在，无法进行操作"))
        );
    }

    /**
     * Converters are registered by class, and the unchecked warning from the generic Class varargs
     * is suppressed. A new converter must be added to this list to be available.
     */
    private void initConverter() {
        //noinspection unchecked
        EntityConverter.registerConverters(
                CurrentUserInfoConverter.class,
                DeviceAuthorityConverter.class,
                DeviceConverter.class,
                DeviceHome2SHBaseDeviceConverter.class,
                HomeUserConverter.class,
                RoomBackgroundConverter.class,
                SHConditionFieldConverter.class,
                SHDeviceAttributeConverter.class,
                SHExtDeviceConverter.class,
                SHHomeConverter.class,
                SHPushConfigMapConverter.class,
                SHRoomConverter.class,
                SHSceneConverter.class,
                ThingModel2SHThingModelConverter.class,
                XDevice2SHBaseDeviceConverter.class,
                IncompleteScene2SHSceneConverter.class,
                SmartLockUnlockRecordConverter.class
        );
    }
}
