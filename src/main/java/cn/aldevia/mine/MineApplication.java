/*
 * Sets up the mine module when the host app initializes it: it registers the house-identify
 * activity service, gives the AMap key from MineConfig to AMap's ServiceSettings, initializes
 * PinyinUtil, subscribes to cloud events, registers entity converters and adds error-code
 * messages. The static accessors look up the delegate by its class and cast its config, so the
 * module must have been created with a MineConfig. Cloud notices reach onEventNotify, which turns
 * a member-added notice about the current user into a RefreshSortedHouseIdentifyEvent on the
 * default EventBus.
 */
package cn.aldevia.mine;

import android.util.Log;

import cn.aldevia.api.base.ApiErrorDesc;
import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.base.ErrorHolder;
import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.base.utils.PinyinUtil;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IHouseIdentifyActivityService;
import cn.aldevia.house.HouseModel;
import cn.aldevia.mine.api.converter.GeographyDetail2CityConverter;
import cn.aldevia.mine.api.converter.House2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseArea2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseBuilding2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseFloor2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseIdentifyConverter;
import cn.aldevia.mine.api.converter.HouseProject2ProjectConverter;
import cn.aldevia.mine.api.converter.HouseUnit2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.UserIdentifyCertificate2IdentifyConverter;
import cn.aldevia.mine.event.RefreshSortedHouseIdentifyEvent;
import cn.aldevia.mine.router.HouseIdentifyActivityServiceImpl;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.model.EventNotify;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.module.notify.EventNotifyHelper;
import cn.aldevia.user.UserInfoModel;

import com.amap.api.services.core.ServiceSettings;

import org.greenrobot.eventbus.EventBus;

public class MineApplication extends BaseAppDelegate implements XLinkCloudListener {

    /**
     * The cast throws ClassCastException if the delegate was built with any BaseAppConfig other
     * than MineConfig.
     */
    public static MineConfig getMineConfig() {
        return (MineConfig) getInstance().getAppConfig();
    }

    public static MineApplication getInstance() {
        return (MineApplication) getInstance(MineApplication.class);
    }

    public MineApplication(BaseAppConfig config) {
        super(config);
    }

    @Override
    public void initModuleApp(BaseApp application) {
        super.initModuleApp(application);
        ComponentServiceFactory.getInstance()
                .setComponentService(IHouseIdentifyActivityService.class, new HouseIdentifyActivityServiceImpl());
        MineConfig mineConfig = (MineConfig) getAppConfig();
        // The key comes from Builder.aMapKey, which is an empty string unless the host called
        // aMapKey, and is passed on unchecked.
        ServiceSettings.getInstance().setApiKey(mineConfig.getAMapKey());
        PinyinUtil.init(getContext());
        initSDKObserver();
        initConverterRegister();
        initErrorCode();
    }

    private void initSDKObserver() {
        XLinkSDK.registerXLinkCloudListener(this);
    }

    private void initErrorCode() {
        // Each ErrorHolder pairs a server error code with a description in Chinese only; the first
        // two read their text from string resources and the other four use literal text.
        ApiErrorHandler.registerNewErrorCodeMsg4DefaultProcessor(
                new ErrorHolder(4001380,
                        ApiErrorDesc.createOnlyChineseErrorDesc(getApplication().getString(R.string.identity_repeat_tips))),
                new ErrorHolder(40311044,
                        ApiErrorDesc.createOnlyChineseErrorDesc(getApplication().getString(R.string.house_identify_repeat))),
                new ErrorHolder(40011043,
                        ApiErrorDesc.createOnlyChineseErrorDesc("您已提交该房屋认证申请，不能重复提交")),
                new ErrorHolder(40311050,
                        ApiErrorDesc.createOnlyChineseErrorDesc("用户不属于该房屋业主")),
                new ErrorHolder(40411021,
                        ApiErrorDesc.createOnlyChineseErrorDesc("操作失败，认证记录不存在")),
                new ErrorHolder(40411002,
                        ApiErrorDesc.createOnlyChineseErrorDesc("房间不存在"))
        );
    }

    /**
     * Converters are registered by class rather than by instance, and the user and house models
     * then register their own converters.
     */
    private void initConverterRegister() {
        // Level
        EntityConverter.registerConverters(
                HouseArea2LevelContactEntityConverter.class,
                HouseBuilding2LevelContactEntityConverter.class,
                HouseFloor2LevelContactEntityConverter.class,
                House2LevelContactEntityConverter.class,
                HouseUnit2LevelContactEntityConverter.class,
                GeographyDetail2CityConverter.class,
                HouseIdentifyConverter.class,
                HouseProject2ProjectConverter.class,
                UserIdentifyCertificate2IdentifyConverter.class);
        UserInfoModel.getInstance().registerConverter();
        HouseModel.getInstance().registerConverter();
    }

    @Override
    public void onCloudStateChanged(CloudConnectionState cloudConnectionState) {
    }

    @Override
    public void onEventNotify(EventNotify eventNotify) {
        // Any message type other than 12 reaches default and is dropped.
        int msgType = eventNotify.messageType;
        switch (msgType) {
            // home member changed
            case 12:
                byte[] json = eventNotify.payload;
                EventNotifyHelper.HomeMemberChangedNotify notifyEntity =
                        EventNotifyHelper.parseNotifyEntityFromJson(json, EventNotifyHelper.HomeMemberChangedNotify.class);
                if (notifyEntity != null) {
                    String homeId = notifyEntity.home_id;
                    int userId = notifyEntity.user_id;
                    String type = notifyEntity.type;
                    // homeId is only logged and plays no part in the decision below.
                    Log.d("devlog", "onEventNotify: homeId = " + homeId);
                    // A refresh is posted only when user_id equals the id from
                    // getUserManager().getAppId() and the type is exactly "add"; removals and
                    // changes to other users post nothing.
                    if (userId == XLinkSDK.getUserManager().getAppId() && StringUtil.equals("add", type)) {
                        EventBus.getDefault().post(new RefreshSortedHouseIdentifyEvent());
                    }
                }
                break;
            default:
                break;
        }
    }
}
