/*
 * Groups the wire enums of the RESTful API; each stores one fixed value and returns it from
 * getValue(), an int for numeric fields and a String for text fields, and
 * ApplicationEnumJsonAdapter converts every one of them to and from JSON by that value. Values
 * must stay distinct within an enum, because reading returns the first constant whose value
 * matches, and the int values are mostly not the ordinals, so ordinal() cannot stand in for
 * getValue().
 */
package cn.aldevia.restful;

/**
 * RESTful 接口中使用的枚举，getValue() 为接口传输的值
 */
public class XLinkRestfulEnum {

    private XLinkRestfulEnum() {
    }

    /**
     * 设备权限
     */
    public enum DeviceAuthority {
        /**
         * Each value here is the constant's own name, and reading it back is case-sensitive, so
         * "rw" matches nothing.
         */
        R("R"), // 只读
        W("W"), // 只写
        RW("RW"), // 读写
        HID("HID"); // 私有

        private final String value;

        DeviceAuthority(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 排序方式
     */
    public enum Sort {
        /**
         * Lower-case text, so SortAdapter turns "DESC" into null rather than DESC.
         */
        ASC("asc"),
        DESC("desc");

        private final String value;

        Sort(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 用户来源
     */
    public enum UserSource {
        /**
         * Up to TWITTER each value is its ordinal plus one, but 9 is skipped: OTHER has ordinal 8
         * and value 10, and an incoming 9 reads back as null.
         */
        WEB(1),
        ANDROID(2),
        IOS(3),
        WEIXIN(4), // 微信
        QQ(5),
        WEIBO(6), // 微博
        FACEBOOK(7),
        TWITTER(8),
        OTHER(10), // 其他
        ALIPAY(11); // 支付宝

        private final int value;

        UserSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 用户状态
     */
    public enum UserStatus {
        /**
         * Only 1 and 2 exist; a 0 from the server reads back as null.
         */
        ENABLE(1),
        DISABLE(2);

        private final int value;

        UserStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 用户语言
     */
    public enum LocalLang {
        /**
         * Lower-case language tags joined by a hyphen; "zh_CN" or "zh-CN" read back as null.
         */
        ZH_CN("zh-cn"),
        EN_US("en-us");

        private final String value;

        LocalLang(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 客户端系统类型
     */
    public enum OperateSystem {
        /**
         * Each value is the lower-case name, and OTHERS stays plural on the wire as well.
         */
        ANDROID("android"),
        IOS("ios"),
        OTHERS("others");

        private final String value;

        OperateSystem(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 消息类型
     */
    public enum MessageType {
        /**
         * Numbered 1 to 5 in declaration order, so each value is its ordinal plus one.
         */
        TYPE_DEVICE_ALARM(1), // 设备报警
        TYPE_DEVICE_NOTIFY(2), // 设备推送
        TYPE_SYSTEM_BROADCAST(3), // 系统广播
        TYPE_P2P(4), // 个人通知
        TYPE_FAMILY_MESSAGE(5); // 家庭消息

        private final int value;

        MessageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 系统消息提示方式
     */
    public enum MessageInformType {
        /**
         * Only two modes exist; unlike PushMessageNotifyType there is no value for sound and
         * vibration together.
         */
        WARNING_TONE(1), // 提示音
        SHOCK(2); // 震动

        private final int value;

        MessageInformType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 分享模式
     */
    public enum ShareMode {
        /**
         * ACCOUNT goes out as "app", not as its name, so requests must be built from getValue()
         * rather than name().
         */
        ACCOUNT("app"), // 用户ID
        EMAIL("email"),
        QR_CODE("qrcode");

        private final String value;

        ShareMode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 分享状态
     */
    public enum ShareStatus {
        /**
         * Values are the lower-case names; this PENDING is a string and has nothing to do with
         * InvitationStatus.PENDING, which is the int 0.
         */
        PENDING("pending"),
        ACCEPT("accept"),
        DENY("deny"),
        OVERTIME("overtime"),
        INVALID("invalid"),
        CANCEL("cancel"),
        UNSUBSCRIBED("unsubscribed");

        private final String value;

        ShareStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 设备订阅角色
     */
    public enum DeviceSubscribeRole {
        /**
         * Starts at 0, so here ordinal and value match: ADMIN 0, USER 1.
         */
        ADMIN(0),
        USER(1);

        private final int value;

        DeviceSubscribeRole(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 设备订阅来源
     */
    public enum SubscribeSource {
        /**
         * 0 is a real constant, UNKNOWN, so an incoming 0 reads back as UNKNOWN instead of null.
         */
        UNKNOWN(0),
        OUTER_NET_SCAN(1), // 外网扫描
        USER_SHARE(2), // 用户分享
        QR_CODE(3), // 二维码订阅
        HOME_FAMILY(4), // 家庭
        MANUALLY_ADD(5), // 手动添加
        WECHAT_PUBLIC(6); // 微信公众号

        private final int value;

        SubscribeSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 数据点类型
     */
    public enum DataPointType {
        /**
         * Values 1 to 9 in declaration order; each value is its ordinal plus one.
         */
        BOOLEAN(1),
        BYTE(2),
        SHORT(3),
        INT(4),
        FLOAT(5),
        STRING(6),
        BYTE_ARRAY(7),
        U_SHORT(8),
        U_INT(9);

        private final int value;

        DataPointType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 设备创建来源
     */
    public enum CreatorType {
        COMPANY(1),
        USER(2);

        private final int value;

        CreatorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 数据点来源；UNKNOWN 排在最前，其余常量的 ordinal 与 value 相同
     */
    public enum DataPointSource {
        /**
         * -1 is UNKNOWN and no constant holds 0, so an incoming 0 reads back as null, not UNKNOWN.
         */
        UNKNOWN(-1),
        DEVICE_POST(1), // 设备上报
        DYNAMIC_CALC(2), // 动态计算
        APPLICATION_SET(3); // 手机产生

        private final int value;

        DataPointSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 文件所有者类型
     */
    public enum OwnerType {
        /**
         * Values 1 to 3; ApplicationEnumJsonAdapter handles this enum in OwerTypeAdapter.
         */
        OWNER_USER(1),
        OWNER_ADMIN(2),
        OWNER_DEVICE(3);

        private final int value;

        OwnerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 通知类型
     */
    public enum NotifyType {
        NOTIFY(1),
        WARNING(2);

        private final int value;

        NotifyType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 广播消息内容类型
     */
    public enum BroadcastMessageType {
        /**
         * The only constant, so any incoming value other than 1 reads back as null.
         */
        TEXT(1);

        private final int value;

        BroadcastMessageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 广播行为类型
     */
    public enum BroadcastActionType {
        URL(1),
        COMMAND(2);

        private final int value;

        BroadcastActionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * OAuth 版本
     */
    public enum OauthVersion {
        /**
         * Versions are kept as text, so "1.0" matches V1_0 but "1" does not.
         */
        V1_0("1.0"),
        V2_0("2.0");

        private final String value;

        OauthVersion(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 家庭创建类型
     */
    public enum HomeType {
        ADMIN_CREATE(1),
        USER_CREATE(2);

        private final int value;

        HomeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 家庭用户类型
     */
    public enum HomeUserType {
        /**
         * Four levels numbered 1 to 4 in declaration order, SUPER_ADMIN first.
         */
        SUPER_ADMIN(1),
        ADMIN(2),
        USER(3),
        VISITOR(4);

        private final int value;

        HomeUserType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 家庭邀请状态
     */
    public enum InvitationStatus {
        /**
         * Starts at 0 with PENDING; the ShareStatus constants of the same names are strings
         * instead.
         */
        PENDING(0),
        ACCEPT(1),
        DENY(2),
        INVALID(3),
        CANCEL(4);

        private final int value;

        InvitationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 家庭消息类型
     */
    public enum InboxMessageType {
        /**
         * Single constant with value 1; any other number reads back as null.
         */
        NORMAL(1);

        private final int value;

        InboxMessageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 家庭消息创建者类型
     */
    public enum MessageCreatorType {
        USER(1),
        DEVICE(2);

        private final int value;

        MessageCreatorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 家庭邀请方式
     */
    public enum InvitationType {
        /**
         * QR_CODE here is the int 2, while ShareMode.QR_CODE is the string "qrcode"; equal names
         * in different enums never share values.
         */
        USER_ID(1),
        QR_CODE(2);

        private final int value;

        InvitationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 插件角色
     */
    public enum PluginRole {
        MEMBER(1),
        USER(2),
        DEVICE(3),
        DEALER(4);

        private final int value;

        PluginRole(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 统计粒度
     */
    public enum StatisticFineness {
        /**
         * Ordered from finest to coarsest, with values 1 to 5 following that order.
         */
        HOUR(1),
        DAY(2),
        WEEK(3),
        MONTH(4),
        YEAR(5);

        private final int value;

        StatisticFineness(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 统计方式
     */
    public enum StatisticMode {
        /**
         * Values follow declaration order from MAX 1 to COUNT 5; an incoming 0 or 6 reads back as
         * null.
         */
        MAX(1),
        MIN(2),
        AVG(3),
        SUM(4),
        COUNT(5);

        private final int value;

        StatisticMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 推送消息打开方式
     */
    public enum PushMessageOpenType {
        /**
         * Values are the upper-case names, so incoming text must match them exactly.
         */
        NONE("NONE"),
        ACTIVITY("ACTIVITY"),
        APPLICATION("APPLICATION"),
        URL("URL");

        private final String value;

        PushMessageOpenType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 推送消息提示方式
     */
    public enum PushMessageNotifyType {
        /**
         * BOTH is a value of its own beside SOUND and VIBRATE, not a combination of the two.
         */
        NONE("NONE"),
        SOUND("SOUND"),
        VIBRATE("VIBRATE"),
        BOTH("BOTH");

        private final String value;

        PushMessageNotifyType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
