/*
 * Defines the shared string keys and integer codes of the smart home module as compile-time
 * constants in the companion object of an interface. Code refers to them by name, for example
 * SmartHomeConstant.KEY_DEVICE_ID. The groups, marked by name prefixes and short Chinese headers,
 * cover key names, resource identifiers, config keys, event names, field names and mode codes. The
 * nested WifiConfigMode annotation uses @IntDef with SOURCE retention. Lint can then flag an Int
 * that is neither WIFI_CONFIG_MODE_SMART_LINK (0) nor WIFI_CONFIG_MODE_AP_LINK (1), and the
 * annotation is dropped at compile time, so it has no runtime cost.
 */
package cn.aldevia.smarthome_v2_android

import androidx.annotation.IntDef

/**
 * The interface declares no abstract members, so implementing it adds nothing; its purpose is to
 * be a namespace for the companion's constants and the nested annotation.
 */
interface SmartHomeConstant {

    companion object {
        /**
         * Each KEY_ value repeats its constant's own name, so a value seen in logs or saved data
         * reads the same as the code; two constants with the same value would overwrite each
         * other's entries in one key-value container.
         */
        const val KEY_AREA_ID = "KEY_AREA_ID"
        const val KEY_ID = "KEY_ID"
        const val KEY_ROOM_ID = "KEY_ROOM_ID"
        const val KEY_DEVICE_POINT_ID = "KEY_DEVICE_POINT_ID"
        const val KEY_DEVICE_MAC = "KEY_DEVICE_MAC"
        const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        const val KEY_REMOTE_DEVICE = "KEY_REMOTE_DEVICE"
        const val KEY_REMOTE_INDEX = "KEY_REMOTE_INDEX"
        const val KEY_DEVICE = "KEY_DEVICE"
        const val KEY_SCENE_ID = "KEY_SCENE_ID"
        const val KEY_CONTENT = "KEY_CONTENT"
        const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"
        const val KEY_PRODUCT = "KEY_PRODUCT"
        const val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"
        const val KEY_HOME_ID = "KEY_HOME_ID"
        const val KEY_HOME_NAME = "KEY_HOME_NAME"
        const val KEY_HOUSE_ID = "KEY_HOUSE_ID"
        const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
        const val KEY_CATEGORY_NAME = "KEY_CATEGORY_NAME"
        const val KEY_WIFI_CONFIG_WAY = "KEY_WIFI_CONFIG_WAY"
        const val KEY_SCENE_TYPE = "KEY_SCENE_TYPE"
        const val KEY_ICON_RES_FAIL = "KEY_ICON_RES_FAIL"
        const val KEY_TEXT_ACTION_TEXT = "KEY_TEXT_ACTION_TEXT"
        const val KEY_TEXT_FAIL_TITLE = "KEY_TEXT_FAIL_TITLE"
        const val KEY_TEXT_FAIL_TIP = "KEY_TEXT_FAIL_TIP"
        const val KEY_START_TIME = "KEY_START_TIME"
        const val KEY_MESSAGE_TYPE = "KEY_MESSAGE_TYPE"
        const val KEY_MSG_ID = "KEY_MSG_ID"
        const val KEY_UNLOCK_WAY = "KEY_UNLOCK_WAY"
        const val KEY_CITY_ID = "KEY_CITY_ID"
        const val KEY_PROVINCE_ID = "KEY_PROVINCE_ID"
        const val KEY_OPERATOR_ID = "KEY_OPERATOR_ID"
        const val KEY_PROPERTY_ID = "KEY_PROPERTY_ID"
        const val KEY_PROPERTY_NAME = "KEY_PROPERTY_NAME"
        const val KEY_GATEWAY_ID = "KEY_GATEWAY_ID"
        const val KEY_SCENE_EDIT_FLAG = "KEY_SCENE_EDIT_FLAG"
        const val KEY_PRODUCT_CATEGORY_ARRAY = "KEY_PRODUCT_CATEGORY_ARRAY"
        const val KEY_PRODUCT_PRODUCT_ARRAY = "KEY_PRODUCT_PRODUCT_ARRAY"
        const val KEY_DEVICE_HIDE_MORE_ENTRANCE = "KEY_DEVICE_HIDE_MORE_ENTRANCE"
        const val KEY_DEVICE_IGNORE_OFFLINE_STATUS = "KEY_DEVICE_IGNORE_OFFLINE_STATUS"

        /**
         * The DATA_KEY_ values carry their own prefix, so DATA_KEY_HOME_ID ("DATA_KEY_HOME_ID")
         * and KEY_HOME_ID ("KEY_HOME_ID") never collide even if they are stored together.
         */
        const val DATA_KEY_PRODUCT_TARGET_FILTER = "DATA_KEY_PRODUCT_TARGET_FILTER"
        const val DATA_KEY_PROJECT_ID = "DATA_KEY_PROJECT_ID"
        const val DATA_KEY_INSTALL_STATUS = "DATA_KEY_INSTALL_STATUS"
        const val DATA_KEY_USER_ID = "DATA_KEY_USER_ID"
        const val DATA_KEY_PROJECT_NAME = "DATA_KEY_PROJECT_NAME"
        const val DATA_KEY_HOME_ID = "DATA_KEY_HOME_ID"
        const val DATA_KEY_REQUEST_LOCAL_CONNECTION = "DATA_KEY_REQUEST_LOCAL_CONNECTION"
        const val DATA_KEY_HOUSE_NAME = "DATA_KEY_HOUSE_NAME"
        const val DATA_KEY_HOME_ADDR = "DATA_KEY_HOME_ADDR"
        const val DATA_KEY_COMPLETED_HOUSE_NAME = "DATA_KEY_COMPLETED_HOUSE_NAME"

        /**
         * Unlike the other KEY_ constants, the value is the lowercase word "rename", so anything
         * compared against it must use that exact text.
         */
        const val KEY_DEVICE_RENAME = "rename"

        /**
         * The RES_ constants are String identifiers, not Android R.* integer ids, so a lookup must
         * map each one to an actual image, icon, colour or drawable.
         */
        const val RES_IMG_HOME_NO_ROOM = "RES_IMG_HOME_NO_ROOM"
        const val RES_IMG_HOME_NO_ROOM_DEVICE = "RES_IMG_HOME_NO_ROOM_DEVICE"
        const val RES_IMG_HOME_LOAD_FAILED = "RES_IMG_HOME_LOAD_FAILED"
        const val RES_IMG_HOME_NO_MORE_SCENE = "RES_IMG_HOME_NO_MORE_SCENE"
        const val RES_IMG_BG_NO_HOME = "RES_IMG_BG_NO_HOME"
        const val RES_IMG_BG_HOME_PAGE_TOP = "RES_IMG_BG_HOME_PAGE_TOP"
        const val RES_IMG_HOME_NO_AVAILABLE_DEVICE = "RES_IMG_HOME_NO_AVAILABLE_DEVICE"
        const val RES_IMG_HOME_NO_MEMBERS = "RES_IMG_HOME_NO_MEMBERS"
        /**
         * The stored value is "RES_IMG_ROOM_EMPTY_BACKGROUND", not the constant's own name, so a
         * lookup through this constant matches entries registered under that EMPTY text.
         */
        const val RES_IMG_ROOM_DEFAULT_BACKGROUND = "RES_IMG_ROOM_EMPTY_BACKGROUND"
        const val RES_IMG_HOME_NO_SCENE = "RES_IMG_HOME_NO_SCENE"

        /**
         * These identifiers cover tab indicator icons, the loading icon and the house role icons
         * for owner, relative and tenant.
         */
        const val RES_ICON_TAB_INDICATOR_MESSAGE_CENTER = "RES_ICON_TAB_INDICATOR_MESSAGE_CENTER"
        const val RES_ICON_TAB_INDICATOR_HOME_MAIN = "RES_ICON_TAB_INDICATOR_HOME_MAIN"
        const val RES_ICON_LOADING = "RES_ICON_LOADING"
        const val RES_ICON_HOUSE_ROLE_OWNER = "RES_ICON_HOUSE_ROLE_OWNER"
        const val RES_ICON_HOUSE_ROLE_RELATIVE = "RES_ICON_HOUSE_ROLE_RELATIVE"
        const val RES_ICON_HOUSE_ROLE_TENANT = "RES_ICON_HOUSE_ROLE_TENANT"
        const val RES_ICON_HOME_TRANSFER = "RES_ICON_HOME_TRANSFER"
        const val RES_ICON_HOME_QUIT = "RES_ICON_HOME_QUIT"
        const val RES_ICON_ROUND_SELECTED = "RES_ICON_ROUND_SELECTED"
        //通用的场景相关的icon
        //任务
        const val RES_ICON_SCENE_PUSH = "RES_ICON_SCENE_PUSH"
        /**
         * The scene icons fall into three groups, trigger (task), execute action and limit
         * condition, matching the Chinese headers around them.
         */
        const val RES_ICON_SCENE_ENABLED_ACTION = "RES_ICON_SCENE_ENABLED_ACTION"
        const val RES_ICON_SCENE_TRIGGER_TIME = "RES_ICON_SCENE_TRIGGER_TIME"
        /**
         * The misspelled DEIVCE appears in both the name and the value, so a match by value must
         * keep that spelling.
         */
        const val RES_ICON_SCENE_TRIGGER_DEIVCE = "RES_ICON_SCENE_TRIGGER_DEIVCE"
        const val RES_ICON_SCENE_TRIGGER_WEATHER_METE = "RES_ICON_SCENE_TRIGGER_WEATHER_METE"
        //执行动作
        const val RES_ICON_SCENE_EXECUTE_ACTION = "RES_ICON_SCENE_EXECUTE_ACTION"
        const val RES_ICON_SCENE_EXECUTE_SUCCESS = "RES_ICON_SCENE_EXECUTE_SUCCESS"
        const val RES_ICON_SCENE_ACTION_DEVICE = "RES_ICON_SCENE_ACTION_DEVICE"
        //限制条件
        const val RES_ICON_SCENE_LIMIT_TIME = "RES_ICON_SCENE_LIMIT_TIME"
        const val RES_ICON_SCENE_LIMIT_DEVICE = "RES_ICON_SCENE_LIMIT_DEVICE"
        const val RES_ICON_SCENE_LIMIT_WEATHER_METE = "RES_ICON_SCENE_LIMIT_WEATHER_METE"

        /**
         * The colour and drawable selector identifiers are interleaved here, so the name prefix,
         * not the position, shows the kind of resource.
         */
        const val RES_COLOR_TAB_TEXT_HOME_MAIN = "RES_COLOR_TAB_TEXT_HOME_MAIN"
        const val RES_COLOR_TAB_TINT_ICON_HOME_MAIN = "RES_COLOR_TAB_TINT_ICON_HOME_MAIN"
        const val RES_COLOR_TAB_SELECTED_TEXT_HOME_MAIN = "RES_COLOR_TAB_SELECTED_TEXT_HOME_MAIN"
        const val RES_COLOR_TAB_INDICATOR_HOME_MAIN = "RES_COLOR_TAB_INDICATOR_HOME_MAIN"
        const val RES_COLOR_TAB_BACKGROUND_HOME_MAIN = "RES_COLOR_TAB_BACKGROUND_HOME_MAIN"
        const val RES_COLOR_COOL_COLOR = "RES_COLOR_COOL_COLOR"
        const val RES_DRAWABLE_SELECTOR_ROUND_SELECT_THREE_STATE = "RES_DRAWABLE_SELECTOR_ROUND_SELECT_THREE_STATE"
        const val RES_COLOR_WARM_COLOR = "RES_COLOR_WARM_COLOR"
        const val RES_COLOR_FILTER_DEVICE_TEXT = "RES_COLOR_FILTER_DEVICE_TEXT"
        const val RES_COLOR_HOME_SCENE_TINT = "RES_COLOR_HOME_SCENE_TINT"
        const val RES_DRAWABLE_SELECTOR_ROUND_CHECK_THREE_STATE =
            "RES_DRAWABLE_SELECTOR_ROUND_CHECK_THREE_STATE"
        const val RES_DRAWABLE_SELECTOR_ROUND_FOUR_STATE =
            "RES_DRAWABLE_SELECTOR_ROUND_FOUR_STATE"

        //JSON配置
        const val JSON_CONFIG_RULE = "JSON_CONFIG_RULE"
        /**
         * These name JSON configuration entries for rules, categories and products; the JSON
         * content itself is not defined here.
         */
        const val JSON_CONFIG_CATEGORY = "JSON_CONFIG_CATEGORY"
        const val JSON_CONFIG_PRODUCT = "JSON_CONFIG_PRODUCT"

        //场景条数配置
        const val CONFIG_KEY_SMART_HOME_SCENE_TRIGGER_MAX_COUNT = "CONFIG_KEY_SMART_HOME_SCENE_TRIGGER_MAX_COUNT"
        /**
         * These keys name the configured maximum numbers of triggers, actions and limit conditions
         * in a scene; the limits themselves come from whatever holds values under these keys.
         */
        const val CONFIG_KEY_SMART_HOME_SCENE_ACTION_MAX_COUNT = "CONFIG_KEY_SMART_HOME_SCENE_ACTION_MAX_COUNT"
        const val CONFIG_KEY_SMART_HOME_SCENE_LIMIT_MAX_COUNT = "CONFIG_KEY_SMART_HOME_SCENE_LIMIT_MAX_COUNT"

        /**
         * 配网方式 设备联网
         */
        const val WIFI_CONFIG_MODE_SMART_LINK = 0

        /**
         * 配网方式 设备热点连接
         */
        const val WIFI_CONFIG_MODE_AP_LINK = 1

        //设备展示来源
        const val XNMS_DOOR_LOCK = "smart_access"
        /**
         * The device display sources are lowercase literals ("smart_access", "parkinglot") rather
         * than prefixed names, so comparisons must use these exact strings.
         */
        const val XNMS_GATE_DEVICE = "parkinglot"

        /**
         * These two RES_ identifiers follow the same naming rule as the resource groups above.
         */
        const val RES_COLOR_HOME_BACKGROUND = "RES_COLOR_HOME_BACKGROUND"
        const val RES_ICON_HOME_NO_DEVICE_PERMISSION = "RES_ICON_HOME_NO_DEVICE_PERMISSION"

        //透传属性数据
        const val DEVICE_EXTEND_PROPERTIES = "device_extend_properties"

        //门锁开门记录
        const val EVENT_DOOR_LOCK_OPEN_RECORD = "open_record"

        // 天气数据更新
        const val EVENT_WEATHER_UPDATE = "weather_update"
        //设备属性同步
        const val EVENT_DEVICE_ATTRIBUTE_SYNC = "device_attribute_sync_event"
        //设备属性改变
        const val EVENT_DEVICE_ATTRIBUTE_CHANGE = "device_attribute_change"

        //场景开关关联的场景
        const val SCENE_SWITCH_ASSOCIATE_SCENES = "associate_scenes"
        /**
         * "associate_scenes" and "scene_id" are lowercase field names for the scenes linked to a
         * scene switch, and must match byte for byte.
         */
        const val SCENE_SWITCH_ASSOCIATE_SCENE_ID = "scene_id"

        //智能门锁
        const val SMART_DOOR_MODE_SUPPORT_NONE = 0
        /**
         * The smart door lock codes run from 0 to 3, with SEND_REPORT (3) equal to SEND_ONLY (1) |
         * REPORT_ONLY (2); all four values differ, so an equality check tells each mode apart.
         */
        const val SMART_DOOR_MODE_SUPPORT_SEND_ONLY = 1
        const val SMART_DOOR_MODE_SUPPORT_REPORT_ONLY = 2
        const val SMART_DOOR_MODE_SUPPORT_SEND_REPORT = 3

        /** 停车场设备 */
        //停车场进入事件
        const val EVENT_GATE_DEVICE_PASS_IN = "pass_in_log"
        //停车场离开事件
        const val EVENT_GATE_DEVICE_PASS_OUT = "pass_out_log"
        /**
         * "plate_no" and "enter_type" are field names that sit beside the parking gate pass-in and
         * pass-out event names above.
         */
        const val FIELD_GATE_DEVICE_PLATE_NO = "plate_no"
        const val FIELD_GATE_DEVICE_ENTER_TYPE = "enter_type"
    }

    /**
     * 定义 @WifiConfigMode 为注解，只接受上面定义的几种类型
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(WIFI_CONFIG_MODE_SMART_LINK, WIFI_CONFIG_MODE_AP_LINK)
    annotation class WifiConfigMode
}
