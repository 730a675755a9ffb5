/*
 * Groups the estate API's numeric and string codes into nested interfaces, one per kind of value,
 * so callers name a code by group and constant, for example SceneState.ENABLE, which is 1. No
 * member holds state or runs logic. Every interface field is implicitly public, static and final,
 * so each value is a compile-time constant copied into the classes that read it, and changing one
 * means recompiling those classes. Numbers repeat across groups: 1 is both SceneState.ENABLE and
 * SceneType.AUTOMATIC. A bare number therefore means something only together with the group it
 * came from.
 */
package cn.aldevia.estate.api;

public interface SHApiConstant {
    interface InstallerDevicePointCreateSource {
        int CONSOLE = 1;
        int USER = 2;
    }

    interface InstallerDeviceOperationType {
        int OPT_ADD = 1;
        int OPT_REMOVE = 2;
    }

    interface HouseMemberRoleType {
        int OWNER = 1;
        int RELATIVE = 2;
        int TENANT = 3;
    }

    /**
     * Add and remove use 1 and 2 here just as in InstallerDeviceOperationType, but only this group
     * defines OVERRIDE as 3.
     */
    interface DeviceOperationType {
        int ADD = 1;
        int REMOVE = 2;
        int OVERRIDE = 3;
    }

    interface DeviceCreatorType {
        int COMPANY = 1;
        int USER = 2;
    }

    /**
     * UNKNOWN is -1 here, while DeviceSubscribedSource uses 0 for UNKNOWN. A check for an unknown
     * source must use the constant of the matching group, not a fixed number.
     */
    interface DeviceDataPointSource {
        int UNKNOWN = -1;
        int DEVICE_POST = 1;
        int DYNAMIC_CALC = 2;
        int APPLICATION_SET = 3;
    }

    /**
     * Codes run from 1 to 9 with no gaps. The unsigned U_SHORT and U_INT are numbered after
     * BYTE_ARRAY, so a code's size does not rank the width of its type.
     */
    interface DeviceDataPointType {
        int BOOLEAN = 1;
        int BYTE = 2;
        int SHORT = 3;
        int INT = 4;
        int FLOAT = 5;
        int STRING = 6;
        int BYTE_ARRAY = 7;
        int U_SHORT = 8;
        int U_INT = 9;
    }

    /**
     * States are lower-case strings and String.equals is case-sensitive, so a value such as
     * "Accept" matches none of them.
     */
    interface DeviceShareState {
        String PENDING = "pending";
        String ACCEPT = "accept";
        String DENY = "deny";
        String OVERTIME = "overtime";
        String INVALID = "invalid";
        String CANCEL = "cancel";
        String UNSUBSCRIBED = "unsubscribed";
    }

    interface DeviceShareMode {
        String QR_CODE = "qrcode";
        String ACCOUNT = "app";
        String EMAIL = "email";
    }

    interface DeviceSubscribedSource {
        int UNKNOWN = 0;
        int OUTER_NET_SCAN = 1;
        int USER_SHARE = 2;
        int QR_CODE = 3;
        int HOME_FAMILY = 4;
        int MANUALLY_ADD = 5;
        int WECHAT_PUBLIC = 6;
    }

    /**
     * These codes are upper case, while ThingModelAttributeAccess uses lower-case "r", "rw" and
     * "w". Because equals is case-sensitive, "R" from this group never equals "r" from that one,
     * and HID has no counterpart there.
     */
    interface DeviceAuthorityType {
        String R = "R";
        String W = "W";
        String HID = "HID";
        String RW = "RW";
    }

    /**
     * ADMIN is 0 and USER is 1 here, the reverse of HomeLinkDeviceSubscribedType, where USER is 0
     * and ADMIN is 1. A role number read under one group must not be decoded with the other.
     */
    interface DeviceUserSubscribedRole {
        int ADMIN = 0;
        int USER = 1;
    }

    interface HomeInboxMessageCreatorType {
        int USER = 1;
        int DEVICE = 2;
    }

    interface HomeInboxMessageType {
        int NORMAL = 1;
    }

    interface HomeType {
        int ADMIN_CREATE = 1;
        int USER_CREATE = 2;
    }

    /**
     * Numbering starts at 0 here, so an int field left at its Java default reads as PENDING.
     */
    interface HomeInvitationState {
        int PENDING = 0;        // 待接受
        int ACCEPT = 1;        // 接受
        int DENY = 2;        // 拒绝
        int INVALID = 3;        // 过期
        int CANCEL = 4;        // 撤销
    }

    interface HomeInvitationModeType {
        int USER_ID = 1;
        int QR_CODE = 2;
    }

    interface HomeUserType {
        int SUPER_ADMIN = 1;
        int ADMIN = 2;
        int USER = 3;
        int VISITOR = 4;
    }

    interface HomeServiceType {
        int DEFAULT_APP_SERVICE = 1;
        int INDOOR_APP_SERVICE = 2;
        int COMMERCIAL_APP_SERVICE = 3;
    }

    interface HomeServiceAssociateType {
        int PROJECT = 1;
        int HOME = 2;
    }

    interface PluginRoleType {
        int MEMBER = 1;
        int USER = 2;
        int DEVICE = 3;
        int DEALER = 4;
    }

    interface UserOauthVersion {
        String V1_0 = "1.0";
        String V2_0 = "2.0";
    }

    interface UserClientInfoType {
        String ANDROID = "android";
        String IOS = "ios";
        String OTHERS = "others";
    }

    interface UserStatus {
        int ENABLE = 1;
        int DISABLE = 2;
    }

    interface UserLocalLangType {
        String ZH_CN = "zh-cn";
        String EN_US = "en-us";
    }

    /**
     * Values 1 to 8 are consecutive and OTHER is 10; no constant in this group has the value 9.
     */
    interface UserSource {
        int WEB = 1;
        int ANDROID = 2;
        int IOS = 3;
        int WEIXIN = 4;
        int QQ = 5;
        int WEIBO = 6;
        int FACEBOOK = 7;
        int TWITTER = 8;
        int OTHER = 10;
    }

    interface UserPushMessageNotifyType {
        String NONE = "NONE";
        String SOUND = "SOUND";
        String VIBRATE = "VIBRATE";
        String BOTH = "BOTH";
    }

    interface UserPushMessageOpenType {
        String NONE = "NONE";
        String APPLICATION = "APPLICATION";
        String ACTIVITY = "ACTIVITY";
        String URL = "URL";
    }

    interface UserMessageSettingInformType {
        int WARNING_TONE = 1;
        int SHOCK = 2;
    }

    interface UserBroadcastMessageType {
        int TEXT = 1;
    }

    interface UserBroadcastActionType {
        int URL = 1;
        int COMMAND = 2;
    }

    interface UserNotifyType {
        int NOTIFY = 1;
        int WARNING = 2;
    }

    /**
     * OrderType declares nothing of its own and inherits ASC and DESC, so OrderType.ASC and
     * SortType.ASC are the same "asc" string.
     */
    interface OrderType extends SortType {
    }

    interface SortType {
        String ASC = "asc";
        String DESC = "desc";
    }

    interface MessageType {
        int TYPE_DEVICE_ALARM = 1;//设备报警
        int TYPE_DEVICE_NOTIFY = 2;//设备推送
        int TYPE_SYSTEM_BROADCAST = 3;//商家广播推送
        int TYPE_P2P = 4;//点对点用户私信消息
        int TYPE_FAMILY_MESSAGE = 5;//消息
    }

    interface SceneDisplayOption {
        String SHOW = "show";
        String HIDE = "hide";
    }

    interface SceneExecMode {
        String CLOUD = "cloud";
        String EDGE = "edge";
    }

    interface SceneWorkScheduleTimeWay {
        int TIME = 0;
        int TIME_RANGE = 1;
    }

    interface SceneExecuteReason {
        int SCHEDULE = 1;
        int AUTOMATIC = 2;
        int MANUAL = 3;
    }

    interface SceneExecuteResult {
        int ALL_SUCCESS = 1;
        int PART_SUCCESS = 2;
        int ALL_FAIL = 3;
    }

    interface SceneState {
        int DISABLE = 0;
        int ENABLE = 1;
    }

    interface SceneCreateSource {
        int CONSOLE = 1;
        int USER = 2;
    }

    interface SceneType {
        int AUTOMATIC = 1;
        int MANUAL = 2;
    }

    /**
     * The explicit public final modifiers add nothing, because interface fields are always public,
     * static and final. These constants behave like those in every other group.
     */
    interface SceneActionVideoNoticeIocDisplayType {
        public final int POPUP_SCREEN = 1;
        public final int POPUP_DIALOG = 2;
    }

    interface SceneActionVideoNoticeTargetType {
        public final int CONSOLE = 1;
        public final int APP = 2;

    }

    interface SceneActionType {
        String ORDER = "order";
        String INVOKE_SERVICE = "invoke_service";
        String PLACE_HOLD = "place_hold";
        String EXEC_SCENE = "scene";
        String NOTIFICATION = "notification";
        String SCENE_ENABLE = "scene_enable";
    }

    interface SceneActionExecType {
        String BATCH = "batch";
    }

    interface SceneConditionEventState {
        int UNPROCESSED = 1;
        int PROCESSING = 2;
        int PROCESSED = 3;
    }

    interface SceneConditionType {
        String EVENT = "event";
        String TML_ATTRIBUTE = "tml_attribute";
        String TIME_RANGE = "time_range";
    }

    interface SceneConditionOperationType {
        String AND = "and";
        String OR = "or";
    }

    interface SceneThingState {
        int NORMAL = 1;
        int DELTE = 2;
        int UNSUBSCRIBED = 3;
        int REMOVE_FROM_HOME = 4;
        int REMOVE_FROM_PROJECT = 5;
        int DEVICE_RESET = 6;
    }

    /**
     * The values are the operator symbols themselves, so a stored operator string can be matched
     * directly, for example ">=" equals GREAT_OR_EQUAL.
     */
    interface SceneExtraConditionCompareType {
        String EQUAL = "=";
        String UNEQUAL = "!=";
        String GREAT_THAN = ">";
        String GREAT_OR_EQUAL = ">=";
        String LESS_THAN = "<";
        String LESS_OR_EQUAL = "<=";
    }

    interface SceneTriggerType {
        String MANUAL = "manual";
        String TIMER = "timer";
        String EVENT = "event";
        String THING_MODEL = "tml";
    }

    interface HomeLinkDeviceSubscribedType {
        int USER = 0;
        int ADMIN = 1;
    }

    /**
     * The hex literals 0x00 and 0x01 are simply the ints 0 and 1.
     */
    interface HomeLinkExtDeviceSource {
        int ALI = 0x00;
        int OTHER = 0x01;
    }

    interface HomeLinkOperateSubDevicesMode {
        String MODE_ASYNC = "async";
        String MODE_SYNC = "sync";
    }

    /**
     * Array type names are the scalar name with "array" appended, for example INT_32 "int32" gives
     * ARRAY_INT_32 "int32array". ENUM_UINT_8 follows the same pattern with "enum", giving
     * "uint8enum".
     */
    interface ThingModelAttributeType {
        String INI_16 = "int16";
        String UINT_32 = "uint32";
        String UINT_16 = "uint16";
        String UINT_8 = "uint8";
        String INT_32 = "int32";
        String INT_64 = "int64";
        String STRING = "string";
        String FLOAT = "float";
        String DOUBLE = "double";
        String BOOL = "bool";
        String STRUCT = "struct";
        String ARRAY_INT_16 = "int16array";
        String ARRAY_INT_32 = "int32array";
        String ARRAY_INT_64 = "int64array";
        String ARRAY_FLOAT = "floatarray";
        String ARRAY_DOUBLE = "doublearray";
        String ARRAY_BOOL = "boolarray";
        String ARRAY_STRING = "stringarray";
        String DATE = "date";
        String ENUM_UINT_8 = "uint8enum";
        String ARRAY_BYTE = "bytearray";
    }

    interface ThingModelAttributeAccess {
        String R = "r";
        String RW = "rw";
        String W = "w";
    }

}
