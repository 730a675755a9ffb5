/*
 * Holds the smart-home app settings, assembled through a fluent Builder. Each add*Flag call ORs a
 * bit into one of six int masks (scene, device, Ali channel, home, assistant, room), while the
 * set* calls store strings, switches and provider objects. build() wraps the Builder in a
 * SmartHomeConfig, and each config getter reads its value back through getBuilder(), which casts
 * the inherited builder to this Builder type. Scene item limits go into the inherited
 * dynamic-config parameters rather than into fields. The nested @IntDef annotations list the
 * constants each add method is meant to take.
 */
package cn.aldevia.smarthome_v2_android;

import androidx.annotation.IntDef;

import cn.aldevia.api.base.IAuthProcessor;
import cn.aldevia.api.base.INetworkClientProcessor;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.smarthome_v2_android.contacts.SmartHomeAdapterContract;
import cn.aldevia.smarthome_v2_android.provider.scene.ISceneIconProvider;
import cn.aldevia.smarthome_v2_android.ui.voice.contract.IVoicePlatformProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SmartHomeConfig extends BaseAppConfig {
    public SmartHomeConfig(BaseBuilder builder) {
        super(builder);
    }

    /**
     * Narrows the inherited builder to Builder so the getters below can reach its private fields;
     * if the inherited builder is any other BaseBuilder subtype, the first getter call throws
     * ClassCastException here.
     */
    @Override
    protected Builder getBuilder() {
        return (Builder) super.getBuilder();
    }

    public String getAliClientId() {
        return getBuilder().aliClientId;
    }

    public String getTuyaSchema() {
        return getBuilder().tuyaSchema;
    }

    /**
     * Returns the whole scene mask, so a caller isolates one option with a bitwise AND. For
     * example, 1280 & FLAG_SCENE_FUNCTION_HIDE_TRIGGER_WEATHER (256) is non-zero, so that option
     * is on.
     */
    public int getSceneFlag() {
        return getBuilder().sceneFlag;
    }

    public int getDeviceFlag() {
        return getBuilder().deviceFlag;
    }

    public boolean isTuyaHomeLink() {
        return getBuilder().tuyaHomeLink;
    }

    public boolean isAliHomeLink() {
        return getBuilder().aliHomeLink;
    }

    public int getAliChannelFlag() {
        return getBuilder().aliChannelFlag;
    }

    public int getHomeFlag() {
        return getBuilder().homeFlag;
    }

    public int getAssistantFlag() {
        return getBuilder().assistantFlag;
    }

    public int getRoomFlag() {
        return getBuilder().roomFlag;
    }

    /**
     * Not null unless setStyleResourceConfig was given null, since the Builder starts with a
     * default StyleResourceConfig whose two switches are false.
     */
    public StyleResourceConfig getStyleResourceConfig() {
        return getBuilder().styleConfig;
    }

    public IVoicePlatformProvider getVoiceEntranceProvider() {
        return getBuilder().voiceEntranceProvider;
    }

    public ISceneIconProvider getSceneIconProvider() {
        return getBuilder().sceneIconProvider;
    }

    /**
     * Narrows the inherited adapter to SmartHomeAdapterContract; an adapter of another type throws
     * ClassCastException here, while null passes through the cast.
     */
    @Override
    public SmartHomeAdapterContract getConfigAdapter() {
        return ((SmartHomeAdapterContract) super.getConfigAdapter());
    }

    /**
     * Collects every option before build(). The add*Flag methods only set bits and nothing here
     * clears one, so the masks can only grow, including the two scene defaults set in the
     * constructor.
     */
    public static class Builder extends BaseBuilder<Builder> {
        /**
         * Scene options take bits 0 to 10, one each, so any combination fits in sceneFlag; the
         * default mask from the constructor is 256 | 1024 = 1280.
         */
        public static final int FLAG_SCENE_EDGE_GATEWAY_MODE = 1;//边缘网关模式
        public static final int FLAG_SCENE_RESERVE_CONTENT_BACKGROUND_COLOR = 1 << 1;//保留客户端列表背景色
        public static final int FLAG_SCENE_FUNCTION_HIDE_SCENE_EXECUTE = 1<<2;//隐藏场景主动执行功能
        public static final int FLAG_SCENE_NOT_REMOVE_ACTION_AFTER_DELETE_SCENE = 1 << 3;//删除联动规则后,不移除联动服务
        public static final int FLAG_SCENE_FUNCTION_HIDE_LOG_ENTRANCE = 1 << 4;//隐藏自动化日志功能
        public static final int FLAG_SCENE_FUNCTION_HIDE_SCENE_ENABLE = 1 << 5;//隐藏 启用/禁用 联动规则
        public static final int FLAG_SCENE_FUNCTION_HIDE_PUSH_NOTIFICATION = 1 << 6;//隐藏工作提醒中消息推送功能
        public static final int FLAG_SCENE_FUNCTION_HIDE_TRIGGER_DEVICE = 1 << 7;//隐藏创建 设备,生活 触发器
        public static final int FLAG_SCENE_FUNCTION_HIDE_TRIGGER_WEATHER = 1 << 8;//隐藏天气触发器
        public static final int FLAG_SCENE_FUNCTION_HIDE_CONDITION_DEVICE = 1 << 9;//隐藏设备,生活 场景
        public static final int FLAG_SCENE_FUNCTION_HIDE_CONDITION_WEATHER = 1 << 10;//隐藏天气场景

        public static final int FLAG_HOME_MODE_MULTI_HOME = 1;//多家庭
        public static final int FLAG_HOME_MODE_DEPENDENT = 1 << 1;//从属模式
        @Deprecated
        public static final int FLAG_HOME_MODE_MULTI_GATEWAYS = 1 << 2;//多网关
        public static final int FLAG_HOME_MODE_INSTALL = 1 << 3;//家庭与安装
        public static final int FLAG_HOME_MODE_ONLY_HOME = 1 << 4;//仅有家庭
        public static final int FLAG_HOME_MINOR_PAGE = 1 << 8;//家庭次级页面
        public static final int FLAG_HOME_DISALLOW_ADD_DEVICE = 1 << 9;//禁止添加设备
        public static final int FLAG_HOME_SELECT_HOME_BY_POPUP_WINDOW = 1 << 10;//家庭管理弹窗
        public static final int FLAG_HOME_FUNCTION_SHOW_CREATE_HOME_ENTRANCE = 1 << 11;//新增创建家庭入口
        public static final int FLAG_HOME_FUNCTION_SHOW_MANAGER_SCAN_ENTRANCE = 1 << 12; // 允许签署人通过扫码成为管理员
        public static final int FLAG_HOME_FUNCTION_HIDE_MESSAGE_ENTRANCE = 1 << 13; // 隐藏设备消息入口
        public static final int FLAG_HOME_FUNCTION_DISABLE_REMOVE_HOME_MEMBERS = 1 << 14; // 禁止移除家庭成员
        public static final int FLAG_HOME_FUNCTION_DISABLE_INVITE_USER = 1 << 15; // 禁止邀请用户
        public static final int FLAG_HOME_FUNCTION_DISABLE_ENTER_HOME = 1 << 16; // 禁止进入家庭

        public static final int FLAG_CHANNEL_DEVICE_SET_PROPERTY = 1;//通道设备 操作
        public static final int FLAG_CHANNEL_DEVICE_GET_PROPERTY = 1 << 1;//通道设备 查询
        public static final int FLAG_CHANNEL_DEVICE_SYNC_PROPERTY = 1 << 2;//通道设备 同步
        public static final int FLAG_CHANNEL_DEVICE_STATE = 1 << 3;//通道设备 双控
        /**
         * Channel bits go into aliChannelFlag and device bits into deviceFlag. Because the masks
         * are separate, FLAG_CHANNEL_DEVICE_SET_PROPERTY and FLAG_DEVICE_ALI_ADD_SCAN_CODE can
         * both equal 1 without clashing.
         */
        public static final int FLAG_DEVICE_ALI_ADD_SCAN_CODE = 1;//设备添加二维码
        public static final int FLAG_DEVICE_XLINK_LOCAL_CONNECTION = 1 << 4;//本地连接的设备
        public static final int FLAG_DEVICE_DISPLAY_SINGLE_PRODUCT_SELECTION = 1 << 8;//扫码添加设备平台:single
        public static final int FLAG_DEVICE_DISPLAY_GATEWAY_SUPPORT_DEVICE_INFO = 1 << 9;//网关列表是否显示获取通道支持的子设备信息
        public static final int FLAG_DEVICE_DISPLAY_LIST_ITEM_CAN_DRAG_ORDER = 1 << 10;//设备/房间列表是否支持拖拽排序

        /**
         * Assistant and room masks have their own numbering, again starting at 1.
         */
        public static final int FLAG_ASSISTANT_DEVICE_POINT_NOT_ALLOW_DELETE = 1;// 语音: 设备查询点不允许删除，仅允许删除自定义指令
        public static final int FLAG_ASSISTANT_DEVICE_POINT_NOT_ALLOW_CUSTOM_CREATE = 1 << 1;// 语音: 设备查询点不允许自定义创建

        public static final int FLAG_ROOM_SHOW_BACKGROUND_ENTRANCE = 1; //房间是否显示背景图入口

        /**
         * Masks start at 0 (no options), except sceneFlag, which the constructor seeds; strings
         * and providers stay null until their setter runs.
         */
        private int sceneFlag;
        private int deviceFlag;
        private boolean tuyaHomeLink;
        private boolean aliHomeLink;
        private String aliClientId;

        private String tuyaSchema;
        private int aliChannelFlag;
        private int homeFlag;
        private int assistantFlag;
        private int roomFlag;

        private INetworkClientProcessor clientProcessor;
        private IAuthProcessor authProcessor;

        /**
         * The default style config is built with no setters, so both of its switches read false
         * until it is replaced.
         */
        private StyleResourceConfig styleConfig = new StyleResourceConfig.Builder().build();

        private IVoicePlatformProvider voiceEntranceProvider;

        private ISceneIconProvider sceneIconProvider;

        /**
         * super(builder) runs first, then the two weather bits are ORed in, so every Builder
         * starts with sceneFlag at 1280, and no method here removes them.
         */
        public Builder(BaseBuilder builder) {
            super(builder);
            // 默认配置项
            addSceneFlag(FLAG_SCENE_FUNCTION_HIDE_TRIGGER_WEATHER); // 默认隐藏"天气触发器"
            addSceneFlag(FLAG_SCENE_FUNCTION_HIDE_CONDITION_WEATHER); // 默认隐藏"天气条件"
        }

        public Builder setAliClientId(String aliClientId) {
            this.aliClientId = aliClientId;
            return this;
        }

        public Builder setTuyaSchema(String schema) {
            this.tuyaSchema = schema;
            return this;
        }

        /**
         * ORs the bit in, so repeats are harmless. From the default 1280, adding
         * FLAG_SCENE_FUNCTION_HIDE_SCENE_EXECUTE (4) gives 1284, and adding it again leaves 1284.
         * Several bits ORed together also work, since nothing checks for a single bit.
         */
        public Builder addSceneFlag(@SceneFlag int sceneFlag) {
            this.sceneFlag |= sceneFlag;
            return this;
        }

        public Builder setTuyaHomeLink(boolean isLinked) {
            this.tuyaHomeLink = isLinked;
            return this;
        }

        public Builder setAliHomeLink(boolean isLinked) {
            this.aliHomeLink = isLinked;
            return this;
        }

        /**
         * Follows the same OR-accumulate rule as addSceneFlag; for example, adding 1 << 8 and then
         * 1 << 10 leaves deviceFlag at 1280.
         */
        public Builder addDeviceFlag(@DeviceFlag int deviceFlag) {
            this.deviceFlag |= deviceFlag;
            return this;
        }

        public Builder addAliChannelFlag(@ChannelFlag int channelFlag) {
            this.aliChannelFlag |= channelFlag;
            return this;
        }

        public Builder addHomeFlag(@HomeFlag int homeFlag) {
            this.homeFlag |= homeFlag;
            return this;
        }

        public Builder addAssistantFlag(@AssistantFlag int assistantFlag) {
            this.assistantFlag |= assistantFlag;
            return this;
        }

        public Builder addRoomFlag(@RoomFlag int roomFlag) {
            this.roomFlag |= roomFlag;
            return this;
        }

        /**
         * Replaces both processors in one call; passing null for either stores null.
         */
        public Builder setRetrofitInitParams(INetworkClientProcessor clientProcessor, IAuthProcessor authProcessor) {
            this.clientProcessor = clientProcessor;
            this.authProcessor = authProcessor;
            return this;
        }

        /**
         * Replaces the default config outright. A null here makes getStyleResourceConfig() return
         * null, and the SmartHomeUtil helpers dereference that result.
         */
        public Builder setStyleResourceConfig(StyleResourceConfig config){
            this.styleConfig = config;
            return this;
        }

        public Builder setVoiceEntranceProvider(IVoicePlatformProvider voiceEntranceProvider) {
            this.voiceEntranceProvider = voiceEntranceProvider;
            return this;
        }

        public Builder setSceneIconProvider(ISceneIconProvider sceneIconProvider) {
            this.sceneIconProvider = sceneIconProvider;
            return this;
        }

        /**
         * Hands each limit to the inherited addDynamicConfigParam under a fixed string key instead
         * of storing it in a field of this Builder. The ints pass through as given, with no check
         * for zero or negative values.
         */
        public Builder setSceneConfigItemMaxCount(int triggerMaxCount, int limitMaxCount, int actionMaxCount){
            addDynamicConfigParam("CONFIG_KEY_SMART_HOME_SCENE_TRIGGER_MAX_COUNT",triggerMaxCount);
            addDynamicConfigParam("CONFIG_KEY_SMART_HOME_SCENE_LIMIT_MAX_COUNT",limitMaxCount);
            addDynamicConfigParam("CONFIG_KEY_SMART_HOME_SCENE_ACTION_MAX_COUNT",actionMaxCount);
            return this;
        }

        /**
         * Creates a new SmartHomeConfig from this Builder on each call, so calling it twice gives
         * two configs built from the same Builder.
         */
        @Override
        public SmartHomeConfig build() {
            return new SmartHomeConfig(this);
        }

        /**
         * SOURCE retention means these lists only steer lint and IDE checks; at run time any int
         * reaches the add methods unchanged.
         */
        @IntDef(value = {
                FLAG_SCENE_EDGE_GATEWAY_MODE,
                FLAG_SCENE_RESERVE_CONTENT_BACKGROUND_COLOR,
                FLAG_SCENE_FUNCTION_HIDE_SCENE_EXECUTE,
                FLAG_SCENE_NOT_REMOVE_ACTION_AFTER_DELETE_SCENE,
                FLAG_SCENE_FUNCTION_HIDE_LOG_ENTRANCE,
                FLAG_SCENE_FUNCTION_HIDE_SCENE_ENABLE,
                FLAG_SCENE_FUNCTION_HIDE_PUSH_NOTIFICATION,
                FLAG_SCENE_FUNCTION_HIDE_TRIGGER_DEVICE,
                FLAG_SCENE_FUNCTION_HIDE_TRIGGER_WEATHER,
                FLAG_SCENE_FUNCTION_HIDE_CONDITION_DEVICE,
                FLAG_SCENE_FUNCTION_HIDE_CONDITION_WEATHER
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface SceneFlag {
        }

        @IntDef(value = {
                FLAG_DEVICE_ALI_ADD_SCAN_CODE,
                FLAG_DEVICE_DISPLAY_SINGLE_PRODUCT_SELECTION,
                FLAG_DEVICE_DISPLAY_GATEWAY_SUPPORT_DEVICE_INFO,
                FLAG_DEVICE_DISPLAY_LIST_ITEM_CAN_DRAG_ORDER
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface DeviceFlag {
        }

        @IntDef(value = {
                FLAG_CHANNEL_DEVICE_SET_PROPERTY,
                FLAG_CHANNEL_DEVICE_GET_PROPERTY,
                FLAG_CHANNEL_DEVICE_SYNC_PROPERTY,
                FLAG_CHANNEL_DEVICE_STATE
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface ChannelFlag {
        }

        @IntDef(value = {
                FLAG_HOME_MODE_MULTI_HOME,
                FLAG_HOME_MODE_DEPENDENT,
                FLAG_HOME_MODE_MULTI_GATEWAYS,
                FLAG_HOME_MODE_INSTALL,
                FLAG_HOME_MODE_ONLY_HOME,
                FLAG_HOME_MINOR_PAGE,
                FLAG_HOME_DISALLOW_ADD_DEVICE,
                FLAG_HOME_SELECT_HOME_BY_POPUP_WINDOW,
                FLAG_HOME_FUNCTION_HIDE_MESSAGE_ENTRANCE,
                FLAG_HOME_FUNCTION_DISABLE_REMOVE_HOME_MEMBERS,
                FLAG_HOME_FUNCTION_DISABLE_INVITE_USER,
                FLAG_HOME_FUNCTION_SHOW_CREATE_HOME_ENTRANCE,
                FLAG_HOME_FUNCTION_DISABLE_ENTER_HOME,
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface HomeFlag {
        }

        @IntDef(value = {
                FLAG_ASSISTANT_DEVICE_POINT_NOT_ALLOW_DELETE,
                FLAG_ASSISTANT_DEVICE_POINT_NOT_ALLOW_CUSTOM_CREATE
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface AssistantFlag {
        }

        @IntDef(value = {
                FLAG_ROOM_SHOW_BACKGROUND_ENTRANCE,
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface RoomFlag {
        }
    }
}
