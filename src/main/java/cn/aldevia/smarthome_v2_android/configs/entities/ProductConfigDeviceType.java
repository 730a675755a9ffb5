/*
 * Groups string constants for device product types and model tags. GW, SB and SG name product
 * types, and the nested interfaces collect model-tag strings by device family: switch, curtain,
 * scene panel, fresh air, air-conditioner companion and smart lock. Every member is an interface
 * field, so it is implicitly public static final and needs no instance. Curtain also holds a
 * property ID next to its model tag.
 */
package cn.aldevia.smarthome_v2_android.configs.entities;

/**
 * 设备产品类型
 */
public interface ProductConfigDeviceType {

    /***
     * GW:gateway,网关
     */
    String GW = "GW";
    /**
     * SB:standardDevice：标准设备
     */
    String SB = "SB";
    /**
     * SG:scene group：场景分组
     */
    String SG = "SG";

    /**
     * 排除智能开关: 3路开关可以显示单控，双控，三控
     *  4路开关不支持单控、双控显示
     */
    interface Switch {

        /**
         * These are plain strings, so match them against tag values from JSON with equals, not ==.
         */
        String MODEL_TAG_SMART_SWITCH_2 = "sw2";
        String MODEL_TAG_SMART_SWITCH_3 = "sw3";
        String MODEL_TAG_SMART_SWITCH_4 = "sw4";
    }

    /**
     * 窗帘
     */
    interface Curtain {

        /**2路窗帘 dq1 属性 */
        String ALL_OPEN_STATUS = "all_open_state";

        /**二路窗帘  */
        String MODEL_TAG_CURTAIN_2 = "curtain2";
    }

    /**
     * 场景面板
     */
    interface ScenePanel {
        /**
         * 4路场景墙
         * 可以添加和环境监测传感器快速联动的类型
         */
        String MODEL_TAG_SCENE_PANEL_4 = "scene_switch_4";

        /**
         * 6路场景墙
         * 可以添加和环境监测传感器快速联动的类型
         */
        String MODEL_TAG_SCENE_PANEL_6 = "scene_switch_6";
    }

    /**
     * 新风面板 ，该tag的设备只支持手动模式，没有模式的选项
     */
    interface FreshAirPanel {
        /**
         * Same kind of model-tag string as the others; it is matched as an exact, case-sensitive
         * value.
         */
        String MODEL_TAG_FRESH_AIR_WITHOUT_MODE = "fresh_air_2";
    }


    /**
     * 空调伴侣
     */

    interface AirConditionPanel {
        /**
         * 该tag的空调伴侣没有自动风速，风速没有灰色变化
         */
        String MODEL_TAG_AIR_CONDITION_WIND_SPEED_WITHOUT_AUTO = "air_condition_2";

    }

    /**
     * 智能门锁
     */
    interface SmartLock {
        /**
         * 支持上报、支持下发
         */
        String MODEL_TAG_MANUAL_INPUT = "sl_manual";
        /**
         * 仅支持上报
         */
        String MODEL_TAG_SUPPORT_REPORT_ONLY = "sl_report_only";
        /**
         * 仅支持下发
         */
        String MODEL_TAG_SUPPORT_SEND_ONLY = "sl_send_only";
        /**
         * 自动上报，无需用户输入名字
         */
        String MODEL_TAG_AUTO_REPORT_INPUT = "sl_auto_report";

    }
}
