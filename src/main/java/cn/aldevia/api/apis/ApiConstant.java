/*
 * Defines the code sets exchanged with the API as constants, with one nested interface per set.
 * Interface fields are implicitly public static final, so each one is read as, for example,
 * ApiConstant.UserStatus.ENABLE. Because they are compile-time constants, their values are copied
 * into calling classes, and those classes must be recompiled after a value changes. Numbers repeat
 * across sets: USER is 1 in HomeInboxMessageCreatorType, 2 in PluginRoleType and 3 in
 * HomeUserType. A raw number therefore only has meaning together with the set it came from.
 */
package cn.aldevia.api.apis;

/**
 * Holds no methods, only nested interfaces, which are implicitly public and static, so reading a
 * value never needs an instance or an implementation.
 */
public interface ApiConstant {

    /**
     * 用户状态.
     */
    interface UserStatus {
        //激活/启用状态.
        int ENABLE = 1;
        //禁用状态.
        int DISABLE = 2;
    }

    /**
     * 用户语言类型.
     */
    interface UserLocalLangType {
        /**
         * The value is lowercase with a hyphen, and String.equals is case-sensitive, so a tag
         * received as "zh-CN" does not match it.
         */
        String ZH_CN = "zh-cn";

        /**
         * Uses the same lowercase hyphenated form as ZH_CN, and these two are the only language
         * values defined.
         */
        String EN_US = "en-us";
    }


    /**
     * 用户证件类型
     */
    interface UserCertificateType {
        //身份证.
        int ID_CARD = 1;
        //护照.
        int PASSPORT = 2;
        //军官证.
        int MILITARY_OFFICER_CARD = 3;
        //港澳通行证.
        int HONG_KONG_AND_MACAU_PASS = 4;
    }

    /**
     * 用户来源.
     */
    interface UserSource {
        // web.
        int WEB = 1;
        //android.
        int ANDROID = 2;
        // ios.
        int IOS = 3;
        // 微信.
        int WEIXIN = 4;
        // qq.
        int QQ = 5;
        // 微博.
        int WEIBO = 6;
        // facebook.
        int FACEBOOK = 7;
        // twitter.
        int TWITTER = 8;

        // 支付宝.
        int ALIPAY = 11;

        // 其他
        int OTHER = 10;
    }

    /**
     * 用户客户端类型.
     */
    interface UserClientInfoType {
        /**
         * Client types are lowercase text, so compare them with equals, because a string built at
         * run time is not the same instance as this constant.
         */
        String ANDROID = "android";
        String IOS = "ios";
        String OTHERS = "others";
    }


    /**
     * 表示 OAuth协议的版本.
     */
    interface UserOauthVersion {
        /**
         * OAuth versions are kept as text rather than numbers, so "2.0" matches V2_0 but "2" or
         * "2.00" does not.
         */
        String V1_0 = "1.0";
        String V2_0 = "2.0";
    }

    /**
     * 插件角色.
     */
    interface PluginRoleType {
        /**
         * Plugin roles run from 1 to 4 with no gaps, and none uses 0, so an int field left at its
         * default matches no role.
         */
        int MEMBER = 1;
        int USER = 2;
        int DEVICE = 3;
        int DEALER = 4;
    }

    /**
     * 家庭用户类型.
     */
    interface HomeUserType {
        //超级管理员.
        int SUPER_ADMIN = 0x1;
        //管理员.
        int ADMIN = 0x2;
        //普通用户.
        int USER = 0x3;
        //访客身份
        int VISITOR = 0x4;
    }

    /**
     * 用户加入邀请模式类型
     */
    interface HomeInvitationModeType {
        // user_id 加入方式.
        int USER_ID = 0x1;
        // 二维码扫描加入方式.
        int QR_CODE = 0x2;
    }

    /**
     * 邀请信息的状态.
     */
    interface HomeInvitationState {
        // 待确认状态.
        int PENDING = 0x0;
        //已接受.
        int ACCEPT = 0x1;
        //已拒绝.
        int DENY = 0x2;
        //已失效.
        int INVALID = 0x3;
        //已取消.
        int CANCEL = 0x4;
    }

    /**
     * 创建类型，管理员创建或者用户创建.
     */
    interface HomeType {
        // 管理员创建.
        int ADMIN_CREATE = 1;
        //普通用户创建.
        int USER_CREATE = 2;
    }

    /**
     * 家庭消息的类型.
     */
    interface HomeInboxMessageType {
        // 普通消息.
        int NORMAL = 1;
    }

    /**
     * 创建家庭消息的类型：用户创建还是设备创建.
     */
    interface HomeInboxMessageCreatorType {
        // 用户创建.
        int USER = 1;

        // 设备创建.
        int DEVICE = 2;
    }

    /**
     * 消息的处理状态.
     */
    interface HomeEventMessageStatus {
        //未处理.
        int UNPROCESSED = 0x0;
        //已接受.
        int ACCEPTED = 0x1;
        //已拒绝.
        int REFUSED = 0x2;
        //已失效.
        int INVALID = 0x3;
        //已取消.
        int CANCELED = 0x4;
    }

    /**
     * 用户在家庭中的角色类型.
     */
    interface HouseMemberRoleType {
        /**
         * House member roles 1 to 3 share their numbers with HomeUserType, where 1 is SUPER_ADMIN,
         * so a value from one set must not be checked against the other.
         */
        int OWNER = 1;
        int RELATIVE = 2;
        int TENANT = 3;
    }

    /**
     * <p/>
     * 用户认证者类型.
     */
    interface QrCodeAuthorizedStatus {
        /**
         * 授权请求处理中.
         */
        public static final int PROCESSING = 0;
        /**
         * 拒绝授权请求.
         */
        public static final int REFUSE = 1;
        /**
         * 接受授权请求.
         */
        public static final int GRANT = 2;

        /**
         * 扫码请求.
         */
        public static final int BEEN_SCAN = 3;
    }

    /**
     * Sort directions are lowercase, so an uppercase "ASC" taken from input does not equal ASC.
     */
    interface SortType {
        String ASC = "asc";
        String DESC = "desc";
    }

    /**
     * Declares nothing itself and inherits ASC and DESC from SortType, so OrderType.ASC and
     * SortType.ASC are the same constant and either name reads the same value.
     */
    interface OrderType extends SortType {
    }

    /**
     * 通知类型
     */
    interface UserNotifyType {
        // 通知
        int NOTIFY = 1;
        // 警告
        int WARNING = 2;
    }

    /**
     * 消息类型
     */
    interface MessageType {
        //告警消息.
        int TYPE_DEVICE_ALARM = 1;

        //设备通知消息.
        int TYPE_DEVICE_NOTIFY = 2;

        //系统广播消息.
        int TYPE_SYSTEM_BROADCAST = 3;

        //个人通知.
        int TYPE_P2P = 4;

        //家庭消息.
        int TYPE_FAMILY_MESSAGE = 5;
    }

    /**
     * 上传文件所有者类型用户，宿主设备，企业.
     */
    interface FileOwnerType {
        //用户
        int OWNER_USER = 1;

        //企业管理员
        int OWNER_ADMIN = 2;

        //企业下的设备
        int OWNER_DEVICE = 3;
    }

    /**
     * 用户广播推送方式行为类型
     */
    interface UserBroadcastActionType {
        //跳转到指定的应用标签页.
        int URL = 1;
        //执行指定命令器.
        int COMMAND = 2;
    }

    /**
     * 用户广播推送消息内容类型
     */
    interface UserBroadcastMessageType {
        //文本形式.
        int TEXT = 1;
    }

    /**
     * 允许用户读系统订阅消息类型
     */
    interface UserAlertMessageReadType {
        //读全部.
        int ALL = 1;
        //读指定日期之前的.
        int SPECIFIED = 2;
    }

    /**
     * 用户可以设定的系统消息提示方式
     */
    interface UserMessageSettingInformType {
        //仅限提示音.
        int WARNING_TONE = 1;
        //仅限震动.
        int SHOCK = 2;
    }

    /**
     * 用户推送消息打开方式
     */
    interface UserPushMessageOpenType {

        /**
         * Open types are uppercase strings that spell their own names, for example ACTIVITY is
         * "ACTIVITY", unlike the lowercase strings used for sort and client types.
         */
        String NONE = "NONE";
        String ACTIVITY = "ACTIVITY";
        String APPLICATION = "APPLICATION";
        /**
         * URL here is a String, while UserBroadcastActionType.URL is the int 1, so the same name
         * carries a different type and value in each set.
         */
        String URL = "URL";
    }

    /**
     * 用户推送消息提示方式
     */
    interface UserPushMessageNotifyType {
        //不提示.
        String NONE = "NONE";

        //提示音.
        String SOUND = "SOUND";

        //震动.
        String VIBRATE = "VIBRATE";

        //提示音和震动.
        String BOTH = "BOTH";
    }

    /**
     * 分享模式.
     */
    interface DeviceShareMode {

        /**
         * 接收用户ID接收分享.
         */
        String ACCOUNT = "app";

        /**
         * 接收用户邮箱接收分享.
         */
        String EMAIL = "email";

        /**
         * 通过二维码接收分享.
         */
        String QR_CODE = "qrcode";
    }

    /**
     * 分享状态.
     */
    interface DeviceShareState {

        /**
         * 接收.
         */
        String ACCEPT = "accept";

        /**
         * 拒绝.
         */
        String DENY = "deny";

        /**
         * 待确认.
         */
        String PENDING = "pending";

        /**
         * 取消订阅.
         */
        String UNSUBSCRIBED = "unsubscribed";

        /**
         * 取消.
         */
        String CANCEL = "cancel";

        /**
         * 无效.
         */
        String INVALID = "invalid";

        /**
         * 超时.
         */
        String OVERTIME = "overtime";
    }

    /**
     * 设备订阅来源.
     */
    interface DeviceSubscribedSource {

        /**
         * 未知来源.
         */
        int UNKNOWN = 0;

        /**
         * 外网扫描.
         */
        int OUTER_NET_SCAN = 1;

        /**
         * 用户分享.
         */
        int USER_SHARE = 2;

        /**
         * 二维码订阅.
         */
        int QR_CODE = 3;

        /**
         * 家庭.
         */
        int HOME_FAMILY = 4;

        /**
         * 手动添加
         */
        int MANUALLY_ADD = 5;

        /**
         * 微信公众号.
         */
        int WECHAT_PUBLIC = 6;
    }

    /**
     * 设备操作类型.
     */
    interface DeviceOperationType {

        /**
         * 增加账号的某些设备属性权限.
         */
        int ADD = 1;

        /**
         * 减少账号的某些设备属性权限.
         */
        int REMOVE = 2;

        /**
         * 覆盖账号的全部设备属性权限.
         */
        int OVERRIDE = 3;
    }

    /**
     * 分享设备用户订阅角色.
     */
    interface DeviceUserSubscribedRole {

        /**
         * admin.
         */
        int ADMIN = 0;

        /**
         * general user.
         */
        int USER = 1;
    }

    /**
     * 设置权限类型.
     */
    interface DeviceAuthorityType {

        /**
         * 只读权限.
         */
        String R = "R";

        /**
         * 读写权限.
         */
        String RW = "RW";

        /**
         * 只写权限.
         */
        String W = "W";

        /**
         * 私有权限.
         */
        String HID = "HID";
    }

    /**
     * 创建来源: 企业创建，用户创建.
     */
    interface DeviceCreatorType {
        /**
         * Creator codes are 1 for COMPANY and 2 for USER, and the same two numbers mean
         * ADMIN_CREATE and USER_CREATE in HomeType.
         */
        int COMPANY = 1;
        int USER = 2;
    }


    /**
     * 数据点的数据来源: 设备上报，系统计算产生，手机应用产生.
     */
    interface DeviceDataPointSource {

        /**
         * 未知来源.
         */
        int UNKNOWN = -1;

        /**
         * 设备上报.
         */
        int DEVICE_POST = 1;

        /**
         * 动态计算.
         */
        int DYNAMIC_CALC = 2;

        /**
         * 手机产生.
         */
        int APPLICATION_SET = 3;

    }

    /**
     * 数据点类型.
     */
    interface DeviceDataPointType {

        /**
         * 布尔型.
         */
        int BOOLEAN = 1;

        /**
         * 字节型.
         */
        int BYTE = 2;

        /**
         * 短整型.
         */
        int SHORT = 3;

        /**
         * 整型.
         */
        int INT = 4;

        /**
         * 浮点型.
         */
        int FLOAT = 5;

        /**
         * 字符串.
         */
        int STRING = 6;

        /**
         * 字节数组.
         */
        int BYTE_ARRAY = 7;

        /**
         * 无符号短整型.
         */
        int U_SHORT = 8;

        /**
         * 无符号整型.
         */
        int U_INT = 9;
    }

    /**
     * Api 支持的文件类型.
     */
    interface FileType {
        /**
         * File types are lowercase extensions without a leading dot, so a name such as photo.PNG
         * only matches after it is cut to its extension and lowercased to "png".
         */
        String IMAGE_BMP = "bmp";
        String IMAGE_PNG = "png";
        String IMAGE_GIF = "gif";
        String IMAGE_SVG = "svg";
        /**
         * JPG and JPEG are separate strings, so a check against this set has to accept both to
         * cover either spelling of the extension.
         */
        String IMAGE_JPG = "jpg";
        String IMAGE_JPEG = "jpeg";
    }

    /**
     * 文件权限类型.
     */
    interface FilePermissionType {
        //企业私有.
        int CORP_PERMISSION = 1;
        //用户私有.
        int USER_PERMISSION = 2;
        //公共.
        int PUBLIC_PERMISSION = 3;
    }
}
