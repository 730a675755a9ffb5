/*
 * Holds the code values exchanged with the estate platform for elevators, smart access, houses,
 * identity checks, installers, service modules, smart locks and infrared remotes, grouped into
 * nested interfaces. Fields and nested interfaces of an interface are implicitly public static, so
 * callers read them as, for example, EstateApiConstant.HouseType.APARTMENT. Several groups reuse
 * the same numbers with different meanings, so a value only makes sense together with the group it
 * came from.
 */
package cn.aldevia.estate.api;

public interface EstateApiConstant extends SHApiConstant {

    /**
     * 阶梯梯控身份类型
     */
    interface ElevatorUserType {
        /**业主*/
        String OWNER = "OWNER";
        /**业主家属*/
        String OWNER_MEMBER = "OWNER_MEMBER";
        /**服务人员*/
        String STAFF = "STAFF";
        /**租户*/
        String TENANT = "TENANT";
        /**租户家属*/
        String TENANT_MEMBER = "TENANT_MEMBER";
        /**物业access用户*/
        String VISITOR = "VISITOR";
    }

    /**
     * 人梯对讲呼梯方式
     */
    interface ElevatorCallType {
        /**
         * Unlike most groups here, call types are strings rather than ints, so they are compared
         * with equals.
         */
        String PASSWORD = "PASSWORD";
        String BLUETOOTH = "BLUETOOTH";
        /**暂未使用*/
        String LONG_RANGE = "LONG_RANGE";
        String FACE       = "FACE";
        String QRCODE     = "QRCODE";
    }

    /**
     * Read as a code, not a boolean: 0 is the valid state and 1 the expired one.
     */
    @Deprecated
    interface ElevatorAuthorizedValidFlag {
        /**记录未过期*/
        int VALID = 0;
        /**记录已过期*/
        int EXPIRED = 1;
    }

    /**
     * Uses 1 for manual and 2 for auto, whereas the deprecated ElevatorAuthroizedType below uses 0
     * for auto and 1 for manual, so a value of 1 means opposite things in the two groups.
     */
    interface ElevatorAuthorizedMode {
        /**手动授权方式*/
        int MANUAL_AUTHORIZED = 1;
        /**自动授权方式*/
        int AUTO_AUTHORIZED = 2;
    }

    /**
     * 已授权梯控列表梯控授权类型
     */
    @Deprecated
    interface ElevatorAuthroizedType {
        /**自动授权;人脸授权，无线卡授权获取此状态*/
        int AUTO = 0;
        /**手动授权*/
        int MANUAL = 1;
    }

    /**
     * 梯控设备在线状态
     */
    interface ElevatorDeviceOnlineStatus {
        /**离线*/
        int OFFLINE = 0;
        /**在线*/
        int ONLINE = 1;
    }

    /**
     * 智慧门禁人脸人员来源渠道类型
     */
    interface SmartAccessFaceSourceChannel {
        /**未知*/
        int UNKNOW = 0;
        /**APP上传*/
        int APP = 1;
        /**系统录入*/
        int SYSTEM = 2;
    }

    /**
     * 智慧门禁人脸人员类型
     */
    interface SmartAccessFacePersonType {
        /**住户*/
        int RESIDENT = 1;
        /**访客*/
        int VISITOR = 2;
        /**工作人员*/
        int STAFF = 3;
        /**其他*/
        int OTHER = 4;
    }

    /**
     * 智慧门禁人脸扩展信息来源
     */
    interface SmartAccessExtendInfoSource {
        /**
         * Lower-case strings, unlike the upper-case string codes of the elevator groups.
         */
        String SAAS = "saas";
        String V3 = "v3";
        String OTHER = "other";
    }

    /**
     * 智慧门禁访客申请状态
     */
    interface SmartAccessVisitingState {
        /**
         * Values run 0 to 7 and 0 is CANCEL, so an int left at its default reads as a cancelled
         * visit rather than as no state.
         */
        int CANCEL = 0;
        int INVITING = 1;
        int VISITED = 2;
        int INACTIVED = 3;
        int EXPIRED = 4;
        int CONFIRM_PROCESSING = 5;
        int ALREDY_VISITED = 6;
        int VISITING = 7;
    }

    /**
     * 智慧门禁员工类型
     */
    interface SmartAccessResidentType {
        /**
         * 业主及家属
         */
        int RESIDENT = 1;
        /**
         * 访客
         */
        int VISITOR = 2;
        /**
         * 员工
         */
        int STAFF = 3;
    }

    /**
     * 访客人员认证状态过期时间类型
     */
    interface SmartAccessVisitorAuthExpiredTime {
        /**到期时间*/
        int TIME_RANGE  = 1;
        /**访问时段*/
        int PERIOD      = 2;
    }

    /**
     * 访客人员预约时开门方式
     */
    interface SmartAccessVisitorAppointmentOpenStyle {
        /**短信*/
        int SMS     = 1;
        /**条码*/
        int PAPER   = 2;
    }

    /**
     * 添加外来人员 被拜访人员类型
     */
    interface SmartAccessVisitorEmployeeType {
        /**住户*/
        int RESIDENT = 1;
        /**员工*/
        int STAFF    = 2;
    }

    /**
     * 外来人员申请权限时区分出行方式
     */
    interface SmartAccessVisitingWay {
        /**步行*/
        int PEOPLE = 1;
        /**有车出行*/
        int CAR    = 2;
    }

    /**
     * 智慧门禁访客类型
     */
    interface SmartAccessVisitorType {
        /* 参数值类型：数字；参数合法值：1-宅配； 2-食品外卖；3-快递；4-搬运工；5-亲戚朋友；6-其他*/
        /**宅配*/
        int COURIER = 1;
        /**食品外卖*/
        int FOOD_DELIVERY_MAN = 2;
        /**快递*/
        int DELIVIERY_MAN = 3;
        /**搬运工*/
        int PORTER = 4;
        /**亲戚朋友*/
        int RELETIVE = 5;
        /**其他*/
        int OTHER = 6;
    }

    /**
     * 视频监控相关动作命令
     */
    interface VideoMonitorActionType {
        /** 获取视频动作*/
        String STREAM_START = "stream_start";

        /** 保持视频动作*/
        String STREAM_TOUCH = "stream_touch";
    }

    /** 房产：房屋证件类型 */
    interface HouseCertificateType {
        /**
         * Starts at 1, so 0 matches no constant in this group.
         */
        int MANAGEMENT_DESK = 1;
        int VERIFY_CODE = 2;
    }

    /** 房产：房屋区域类型 */
    interface HouseAreaType {
        /**
         * Unlike the certificate types, area types include 0 as an explicit NOTHING value.
         */
        int NOTHING = 0;
        int RENT = 1;
        int EQUIPMENT = 2;
    }

    /** 业主端获取房屋生效状态 */
    interface HouseCertificateState {
        /**
         * Only SUCCEED is positive and only UNPROCESSED is zero; the three negative codes are
         * declared out of numeric order (-2, -3, -1), so compare by value, not by declaration
         * order.
         */
        int CANCELED = -2;
        int EXIT = -3;
        int FAILED = -1;
        int UNPROCESSED = 0;
        int SUCCEED = 1;
    }

    /**
     * Source codes run 1 to 3; 0 is not a defined source.
     */
    interface HouseUserSource {
        int REVIEW = 1;
        int CONSOLE = 2;
        int INVITE = 3;
    }

    /** 房产：安装类型 */
    interface HouseInstallType {
        int INSTALL_PREVIOUSLY = 1;
        int INSTALL_AFTER = 2;
    }

    /** 房产：房屋类型 */
    interface HouseType {
        int FAMILY_HOUSE = 1;
        int EQUIPMENT_HOUSE = 2;
        int APARTMENT = 3;
        int COMMERCIAL_HOUSE = 4;
    }

    /** 实名证件类型 */
    interface IdentifyCertificateType {
        int ID_CARD = 1;
        int PASSPORT = 2;
        int MILITARY_OFFICER_CARD = 3;
        int HONG_KONG_AND_MACAU_PASS = 4;
    }

    /** 实名认证处理结果 */
    interface IdentifyCertificateState {
        /**
         * Identity results start at 1 for UNPROCESSED, whereas HouseCertificateState uses 0 for
         * unprocessed and 1 for success, so a 1 means different states in the two groups.
         */
        int UNPROCESSED = 1;
        int SUCCEED = 2;
        int FAILED = 3;
    }

    /** 实名认证：认证方式支持范围 */
    interface IdentifyCerticateSupportedWayFlag {
        int AUTO = 1;
        int MANUAL = 2;
    }

    /** 安装员-对接客户的二级承包商的安装状态 */
    interface InstallerHouseStatus {
        /** 未安装 */
        int UNINSTALL = 0;
        /** 在安装中 */
        int INSTALLING = 1;
        /** 已安装 */
        int INSTALLED = 2;
        /** 已交付 */
        int DELIVERED = 3;
    }

    /** 住户类型类型 */
    interface ResidentTypeInHouse {
        /**
         * Resident roles here are numbered 1 to 9 and do not line up with SmartAccessResidentType;
         * e.g. VISITOR is 8 here but 2 there, and STAFF is 3 in SmartAccessResidentType but 2 in
         * SmartAccessVisitorEmployeeType, so convert through the names, not the numbers.
         */
        int OWNER = 1;
        int RELATIVE = 2;
        int TENANT = 3;
        int OWNER_MEMBER = 4;
        int TENANT_MEMBER = 5;
        int PARKING_SPACE_TENANT = 6;
        int BUSINESS_TENANT = 7;
        int VISITOR = 8;
        int SPECIAL_PERSON = 9;
    }

    interface ServiceTerminal {
        /** 管理平台 */
        int TERMINAL_MANAGER_PLATFORM = 0;
        /** 轻松助手 */
        int TERMINAL_EASY_ASSISTANT = 1;
        /** IOC平台 */
        int TERMINAL_IOC_PLATFORM = 2;
        /** 业主app */
        int TERMINAL_APP_OWNER = 3;
    }

    /**
     * Page types start at 1, while the neighbouring terminal, implementation, availability and
     * open-type groups start at 0.
     */
    interface ServicePageType {
        /** 平台的页面 */
        int TYPE_PLATFORM = 1;
        /** 核心能力的页面 */
        int TYPE_CUSTOM = 2;
        /** 其他 第三方页面 */
        int TYPE_THIRD_PARTY = 3;
    }

    interface ServiceModuleImplementationType {
        /** h5 形式 */
        int TYPE_H5_IMPLEMENTATION = 0;
        /** 原生形式 */
        int TYPE_NATIVE_IMPLEMENTATION = 1;
    }

    /**
     * 0 is the normal state, so an int left at its default of 0 reads as available.
     */
    interface ServiceModuleAvailableState {
        /** 正常 */
        int STATE_AVAILABLE_NORMAL = 0;
        /** 异常 */
        int STATE_AVAILABLE_ABNORMAL = 1;
    }

    interface ServiceApplicationOpenType {
        /** 新页面 */
        int TYPE_OPEN_NEW_PAGE = 0;
        /** 当前页面 */
        int TYPE_OPEN_CURRENT_PAGE = 1;
    }

    /**
     * Names and wire values differ: ENTERED is sent as "INPUTED", ENTERING as "INPUTING" and
     * UNENTERED as "NOT_INPUT", so match incoming data against these constants, not against the
     * field names.
     */
    interface SmartLockUnlockWayEntryStatus {
        /** 已经输入 */
        String ENTERED = "INPUTED";
        /** 正在输入 */
        String ENTERING = "INPUTING";
        /** 尚未输入 */
        String UNENTERED = "NOT_INPUT";
    }

    /**
     * Lock types are upper-case tokens, whereas the status codes in SmartLockLockStatusCode are
     * lower-case with an unlock_ prefix, so PASSWORD here never equals unlock_password there.
     */
    interface SmartLockLockType {
        /** 密码解锁 */
        String PASSWORD = "PASSWORD";
        /** 卡片 */
        String CARD = "CARD";
        /** 机械钥匙 */
        String MACHINE_KEY = "MACHINE_KEY";
        /** 指纹 */
        String FINGERPRINT = "FINGERPRINT";
    }

    interface SmartLockPasswordType {
        /** 一次性密码 */
        String ONCE = "ONCE";
        /** 多次使用密码 */
        String MULTI = "MULTI";
    }

    interface SmartLockLockStatusCode {
        /** 密码解锁 */
        String UNLOCK_PASSWORD = "unlock_password";
        /** 指纹解锁 */
        String UNLOCK_FINGERPRINT = "unlock_fingerprint";
        /** 动态密码解锁 */
        String UNLOCK_DYNAMIC = "unlock_dynamic";
        /** 钥匙解锁 */
        String UNLOCK_KEY = "unlock_key";
        /** IC卡解锁 */
        String UNLOCK_CARD = "unlock_card";
        /** 身份证解锁 */
        String UNLOCK_IDENTITY_CARD = "unlock_identity_card";
        /** 人脸解锁 */
        String UNLOCK_FACE = "unlock_face";
        /** 门锁临时开门 */
        String UNLOCK_TEMPORARY = "unlock_temporary";
        /** 门锁紧急开门 */
        String UNLOCK_EMERGENCY = "unlock_emergency";
    }

    /** 红外遥控-->设备分类 */
    interface InfraredControlRemoteCategory {
        /** 机顶盒 */
        String SETTOP_BOX = "1";
        /** 电视 */
        String TV = "2";
        /** 网络盒子 */
        String NETWORK_BOX = "3";
        /** DVD */
        String DVD = "4";
        /** 空调 */
        String AIRCONDITION = "5";
        /** 投影 */
        String PROJECTOR = "6";
        /** 音响 */
        String SOUND = "7";
        /** 风扇 */
        String FAN = "8";
        /** 摄像机 */
        String CAMERA = "9";
        /** 灯光 */
        String LIGHT = "10";
        /** 空气净化器 */
        String AIR_PURIFIER = "11";
        /** 热水器 */
        String WATER_HEATER = "12";
    }

    /** 红外遥控-->是否IPTV */
    interface InfraredControlIPTVType {
        /**
         * Like InfraredControlRemoteCategory, these are digit strings compared with equals, so "1"
         * here is not the int 1 and LIGHT is the two-character "10".
         */
        String NOT_IPTV = "0";
        String IPTV = "1";
    }

    /** 红外遥控-->风扇 */
    interface InfraredControlFanCommand {
        /** 开机 */
        String POWER_ON = "PowerOn";
        /** 关机 */
        String POWER_Off = "PowerOff";
        /** 摇头 */
        String SWING = "Swing";
        /** 负离子 */
        String NAGATIVELON = "Negativelon";
        /** 调速 */
        String SPEED = "Speed";
        /** 定时 */
        String TIMING = "Timing";
    }

    /** 红外遥控-->空调 */
    interface InfraredControlAirConditionCommand {
        /** 开机 */
        String POWER_ON = "PowerOn";
        /** 关机 */
        String POWER_Off = "PowerOff";

        /**
         * Mode codes are M followed by a digit 0 to 4, nested so callers write
         * InfraredControlAirConditionCommand.Model.COLD; the power commands above repeat the fan
         * group's values.
         */
        interface Model {
            /** 制冷 */
            String COLD = "M0";
            /** 制热 */
            String HEAT = "M1";
            /** 自动 */
            String AUTO = "M2";
            /** 送风 */
            String WIND = "M3";
            /** 除湿 */
            String DEHUMIDIFY = "M4";
        }

        /**
         * Fan speeds use F0 to F3, with F0 the automatic setting rather than the lowest speed.
         */
        interface Speed {
            /** 自动 */
            String AUTO = "F0";
            /** 一级 */
            String LOW = "F1";
            /** 二级 */
            String MIDDLE = "F2";
            /** 三级 */
            String HIGH = "F3";
        }
    }

    /** 红外遥控-->电视 */
    interface InfraredControlTVCommand {
        /**
         * TV commands are sent as these literal strings; channel and volume steps carry a trailing
         * + or -.
         */
        String POWER = "Power";
        String MENU = "Menu";
        String BACK = "Back";
        String OK = "OK";
        String CHANNEL_UP = "Channel+";
        String CHANNEL_DOWN = "Channel-";
        String VOLUME_UP = "Volume+";
        String VOLUME_DOWN = "Volume-";
        String UP = "Up";
        String DOWN = "Down";
        String LEFT = "Left";
        String RIGHT = "Right";
    }
}
