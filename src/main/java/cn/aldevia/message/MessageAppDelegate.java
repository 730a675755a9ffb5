/*
 * Sets up the message module when the app starts. initModuleApp first runs the base setup, then
 * registers the module's entity converters, then binds each message-related component interface to
 * a new service object in the shared ComponentServiceFactory, so other modules can look the
 * services up by interface. getInstance and getMessageConfig give static access to this delegate
 * and to its config.
 */
package cn.aldevia.message;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.ISceneLogActivityService;
import cn.aldevia.component.message.IDeviceAlarmActivityService;
import cn.aldevia.component.message.IMessageCenterFragmentService;
import cn.aldevia.component.message.IMessageNoticeActivityService;
import cn.aldevia.component.message.ISceneLogFragmentService;
import cn.aldevia.component.message.ISocialArticleActivityService;
import cn.aldevia.message.converter.ParkMessageConverter;
import cn.aldevia.message.converter.ParkMessageDataConverter;
import cn.aldevia.message.converter.SHSceneLogDetailConverter;
import cn.aldevia.message.service.DeviceAlarmActivityService;
import cn.aldevia.message.service.IMessageService;
import cn.aldevia.message.service.MessageCenterFragmentService;
import cn.aldevia.message.service.MessageNoticeActivityService;
import cn.aldevia.message.service.MessageService;
import cn.aldevia.message.service.SceneLogActivityService;
import cn.aldevia.message.service.SceneLogFragmentService;
import cn.aldevia.message.service.SocialArticleActivityService;

/**
 * 消息中心业务组件初始化
 */

public class MessageAppDelegate extends BaseAppDelegate {

    /**
     * Looks the delegate up by its class through BaseAppDelegate and casts the result, so the
     * object stored under this class must be a MessageAppDelegate.
     */
    public static MessageAppDelegate getInstance() {
        return (MessageAppDelegate) getInstance(MessageAppDelegate.class);
    }

    /**
     * The cast holds only if the delegate was built with a MessageConfig, for example one made by
     * MessageConfig.Builder.build(). Any other BaseAppConfig makes this throw ClassCastException.
     */
    public static MessageConfig getMessageConfig() {
        return (MessageConfig) getInstance().getAppConfig();
    }

    public MessageAppDelegate(BaseAppConfig appConfig) {
        super(appConfig);
    }

    @Override
    public void initModuleApp(BaseApp baseApp) {
        super.initModuleApp(baseApp);
        // Converters are registered before any service is bound, so they are already in place when
        // a service is first used.
        initConverter();
        // Each call binds one interface to a fresh instance. IMessageService is this module's own
        // interface, while the others come from the shared component package.
        ComponentServiceFactory.getInstance().setComponentService(IMessageCenterFragmentService.class, new MessageCenterFragmentService());
        ComponentServiceFactory.getInstance().setComponentService(ISocialArticleActivityService.class, new SocialArticleActivityService());
        ComponentServiceFactory.getInstance().setComponentService(IDeviceAlarmActivityService.class, new DeviceAlarmActivityService());
        ComponentServiceFactory.getInstance().setComponentService(IMessageNoticeActivityService.class, new MessageNoticeActivityService());
        ComponentServiceFactory.getInstance().setComponentService(IMessageService.class, new MessageService());
        ComponentServiceFactory.getInstance().setComponentService(ISceneLogActivityService.class, new SceneLogActivityService());
        ComponentServiceFactory.getInstance().setComponentService(ISceneLogFragmentService.class, new SceneLogFragmentService());

    }

    private void initConverter() {
        // Passes converter classes, not instances, and registers all three in one call.
        EntityConverter.registerConverters(ParkMessageConverter.class, ParkMessageDataConverter.class,SHSceneLogDetailConverter.class);
    }

}
