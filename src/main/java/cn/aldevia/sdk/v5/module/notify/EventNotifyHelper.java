/*
 * Turns raw event payloads into notification objects, and turns those objects back into JSON text.
 * Every parse method goes through parseNotifyEntityFromJson. It reads a two-byte length prefix,
 * takes that many bytes after it as a string, and hands the string to Gson to fill one of the
 * nested public-field classes. Gson matches JSON keys to field names exactly, so renaming a field
 * such as device_id or invite_code changes which key it is read from. Each toString builds a fresh
 * JsonBuilder per call and shares no state with the parsers.
 */
package cn.aldevia.sdk.v5.module.notify;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class EventNotifyHelper {


    /**
     * One entry in the history list carried by the data-point notifications. Gson creates these
     * objects while filling the dps lists, so its fields follow the same exact-name key matching
     * as the outer classes.
     */
    public static class DataPoints {

        /**
         * 检测到事件的数据点序号
         */
        public int index;

        /**
         * 事件发生时数据点的值
         */
        public Object value;

        /**
         * Unlike the outer classes, value is written through String.valueOf, so it always appears
         * as text. A number 3 parsed by Gson into an Object field arrives as a Double and shows as
         * "3.0", and a null value becomes the text "null".
         */
        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("index", index)
                    .put("value", String.valueOf(value))
                    .toString();
        }
    }

    /**
     * 数据点变化的通知消息体
     */
    public static class DataPointChangedNotify {

        /**
         * 检测到事件的数据点序号
         */
        public int index;

        /**
         * 事件发生时数据点的值
         */
        public Object value;

        /**
         * 从当前到发生事件的过程中，其它数据点的值变化的历史记录
         */
        public List<DataPoints> dps;

        /**
         * Free text read from the msg key of the payload. It stays null when the key is absent,
         * and toString writes it back under the same key.
         */
        public String msg;

        /**
         * value is passed on as whatever object Gson produced for an Object field: Double for
         * numbers, String, Boolean, a map for JSON objects or a list for arrays. dps is passed as
         * the list of DataPoints itself.
         */
        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("index", index)
                    .put("value", value)
                    .put("dps", dps)
                    .put("msg", msg)
                    .toString();
        }
    }

    /**
     * 数据点规则告警的通知消息体
     */
    public static class DataPointAlertNotify {

        /**
         * 检测到事件的数据点序号
         */
        public int index;

        /**
         * 事件发生时数据点的值
         */
        public Object value;

        /**
         * 从当前到发生事件的过程中，其它数据点的值变化的历史记录
         */
        public List<DataPoints> dps;

        /**
         * Extra text carried with the alert.
         */
        public String msg;

        /**
         * Same rendering as DataPointChangedNotify. The two classes hold identical fields and
         * differ only in which parse method produces them.
         */
        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("index", index)
                    .put("value", value)
                    .put("dps", dps)
                    .put("msg", msg)
                    .toString();
        }
    }

    /**
     * 设备分享的通知消息体
     */
    public static class DeviceShareNotify {
        /**
         * 收到分享指令
         */
        public static final int TYPE_RECV_SHARE = 0;

        /**
         * 对方接受了你的分享
         */
        public static final int TYPE_ACCEPT_SHARE = 1;

        /**
         * 对方拒绝了你的分享
         */
        public static final int TYPE_DENY_SHARE = 2;

        /**
         * 你取消了之前的分享
         */
        public static final int TYPE_CANCEL_SHARE = 3;


        /**
         * 设备ID
         */
        public int device_id;

        /**
         * 分享邀请码
         */
        public String invite_code;

        /**
         * 通知类型
         */
        public int type;

        /**
         * type is written as its int code. The TYPE_ constants above cover 0 to 3, and any other
         * code from a payload is kept as it is because nothing checks the range.
         */
        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("device_id", device_id)
                    .put("invite_code", invite_code)
                    .put("type", type)
                    .toString();
        }

        /**
         * Equality rests on invite_code alone, so two notifies with the same code but a different
         * type or device_id compare equal. For example, a HashSet holding a TYPE_RECV_SHARE notify
         * treats a later TYPE_ACCEPT_SHARE notify for the same code as a duplicate.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof DeviceShareNotify))
                return false;
            DeviceShareNotify notify = (DeviceShareNotify) o;
            return invite_code.equals(notify.invite_code);
        }

        /**
         * Derived from invite_code only, matching equals so that equal objects share a hash code.
         * Both methods call into invite_code, so it must be non-null before the object is compared
         * or hashed.
         */
        @Override
        public int hashCode() {
            return invite_code.hashCode();
        }
    }

    /**
     * 推送消息的消息体
     */
    public static class PushMsgNotify {
        /**
         * 消息类型，文字消息
         */
        public static final String MSG_TYPE_TXT = "txt";

        /**
         * 打开 url
         */
        public static final String ACTION_TYPE_URL = "url";
        /**
         * 执行 command 指令
         */
        public static final String ACTION_TYPE_CMD = "command";

        /**
         * 消息类型
         */
        public String msg_type;

        /**
         * "url"：打开url。
         * "command"：执行 command 命令
         */
        public String action_type;

        /**
         * 当 action_type == url 时表示打开的 url
         */
        public String url;

        /**
         * 当 action_type == command 时表示执行的命令
         */
        public String command;

        /**
         * 消息标题
         */
        public String title;

        /**
         * 消息内容
         */
        public String content;

        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("msg_type", msg_type)
                    .put("action_type", action_type)
                    .put("url", url)
                    .put("command", command)
                    .put("title", title)
                    .put("content", content)
                    .toString();
        }
    }

    /**
     * 设备的属性消息体
     */
    public static class DevicePropChangeNotify {
        /**
         * 设备信息变化
         */
        public static final String TYPE_INFO = "info";
        /**
         * 状态变化
         */
        public static final String TYPE_PROP = "prop";

        /**
         * 上线
         */
        public static final String TYPE_ONLINE = "online";

        /**
         * 离线
         */
        public static final String TYPE_OFFLINE = "offline";

        /**
         * Static, so Gson leaves it out when filling an instance and a payload cannot change it.
         * It is a constant for callers to compare with operator using equals.
         */
        public static final String OPERATOR_ADMINISTER = "0";


        /**
         * 设备ID
         */
        public int device_id;

        /**
         * 属性
         */
        public String type;

        /**
         * 操作这个设备的用户
         */
        public String operator;

        /**
         * Only device_id and type are written here. operator is still filled by Gson from the
         * payload.
         */
        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("device_id", device_id)
                    .put("type", type)
                    .toString();
        }
    }

    /**
     * 订阅状态变化的消息体
     */
    public static class SubscriptionChangeNotify {

        /**
         * 订阅了该设备
         */
        public static final int SUBSCRIBED = 1;

        /**
         * 没有订阅该设备
         */
        public static final int UNSUBSCRIBED = 0;

        /**
         * 设备ID
         */
        public int device_id;

        /**
         * 订阅状态
         */
        public int sub;

        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("device_id", device_id)
                    .put("sub", sub)
                    .toString();
        }
    }

    /**
     * 设备离线/上线通知的通知消息体
     */
    public static class OnlineStateChangeNotify {

        /**
         * 离线
         */
        public static final int OFFLINE = 0;

        /**
         * 在线
         */
        public static final int ONLINE = 1;

        /**
         * 设备ID
         */
        public int device_id;

        /**
         * 1表示在线，0表示离线
         */
        public int state;

        /**
         * 额外信息
         */
        public String msg;

        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("device_id", device_id)
                    .put("state", state)
                    .put("msg", msg)
                    .toString();
        }
    }

    /**
     * 设备离线/上线告警的通知消息体
     */
    public static class OnlineStateAlertNotify {

        /**
         * 离线
         */
        public static final int OFFLINE = 0;

        /**
         * 在线
         */
        public static final int ONLINE = 1;

        /**
         * 设备ID
         */
        public int device_id;

        /**
         * 1表示在线，0表示离线
         */
        public int state;

        /**
         * 额外信息
         */
        public String msg;

        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("device_id", device_id)
                    .put("state", state)
                    .put("msg", msg)
                    .toString();
        }
    }

    /**
     * 家庭设备变化的通知消息体
     */
    public static class HomeDeviceChangedNotify {
        /**
         * Constants to compare with type using equals, since Gson creates new String instances and
         * == would not match them.
         */
        public static final String TYPE_ADD = "add";
        public static final String TYPE_REMOVE = "remove";

        public int devce_id;
        public String home_id;
        public String home_name;
        public String type;

        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("home_id", home_id)
                    .put("device_id", devce_id)
                    .put("type", type)
                    .put("home_name", home_name)
                    .toString();
        }
    }

    /**
     * 家庭成员变化的通知消息体
     */
    public static class HomeMemberChangedNotify {
        public static final String TYPE_ADD = "add";
        public static final String TYPE_REMOVE = "remove";

        public int from_id;
        public String from_name;
        public String home_id;
        public String home_name;
        public String name;
        public String role;
        public String type;
        public int user_id;

        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("home_id", home_id)
                    .put("user_id", user_id)
                    .put("name", name)
                    .put("role", role)
                    .put("type", type)
                    .put("home_name", home_name)
                    .put("from_id", from_id)
                    .put("from_name", from_name)
                    .toString();
        }
    }

    /**
     * 家庭设备权限变化的通知消息体
     */
    public static class HomeDevicePermissionChangedNotify {
        /**
         * authority is a plain String, so a payload value outside these three codes is kept as it
         * is and matches none of them.
         */
        public static final String AUTHORITY_READ = "R";
        public static final String AUTHORITY_READ_WRITE = "RW";
        public static final String AUTHORITY_WRITE = "W";

        public String authority;
        public int device_id;
        public String home_id;
        public String home_name;
        public int user_id;

        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("home_id", home_id)
                    .put("device_id", device_id)
                    .put("user_id", user_id)
                    .put("authority", authority)
                    .put("home_name", home_name)
                    .toString();
        }
    }

    /**
     * 家庭成员邀请的通知消息体
     */
    public static class HomeMemberInvitedNotify {
        /**
         * opt is a plain String filled by Gson. Compare it with these constants using equals
         * rather than ==.
         */
        public static final String OPERATION_ACCEPT = "accept";
        public static final String OPERATION_DENY = "deny";
        public static final String OPERATION_INVITED = "invite";

        public int from_id;
        public String from_name;
        public String home_id;
        public String home_name;
        public String invite_id;
        public String opt;
        public int to_id;
        public String to_name;

        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("home_id", home_id)
                    .put("from_id", from_id)
                    .put("from_name", from_name)
                    .put("to_id", to_id)
                    .put("to_name", to_name)
                    .put("invite_id", invite_id)
                    .put("opt", opt)
                    .put("home_name", home_name)
                    .toString();
        }
    }

    /**
     * 家庭消息的通知消息体
     */
    public static class HomeMessageNotify {
        /**
         * type is not checked against these values during parsing, so other strings pass through
         * unchanged.
         */
        public static final String TYPE_DELETE = "delete";
        public static final String TYPE_NOTIFY = "notify";
        public static final String TYPE_SHARE = "share";

        public String content;
        public int from_id;
        public String from_name;
        public String home_id;
        public String home_name;
        public String title;
        public String type;

        @Override
        public String toString() {
            return new JsonBuilder()
                    .put("home_id", home_id)
                    .put("from_id", from_id)
                    .put("from_name", from_name)
                    .put("type", type)
                    .put("title", title)
                    .put("content", content)
                    .put("home_name", home_name)
                    .toString();
        }
    }





    /**
     * 解析数据点变化通知的消息体
     * @param value 事件的原始数据
     * @return {@link DataPointChangedNotify}, parse failed will return null
     */
    public static DataPointChangedNotify parseDataPointChangedNotify(byte[] value) {
        // Passes the class token so Gson knows which type to build. The dps entries become
        // DataPoints because Gson reads the list's element type from the field's generic
        // signature.
        return parseNotifyEntityFromJson(value, DataPointChangedNotify.class);
    }

    /**
     * 解析数据点告警通知的消息体
     * @param value 事件的原始数据
     * @return {@link DataPointAlertNotify}, parse failed will return null
     */
    public static DataPointAlertNotify parseDataPointAlertNotify(byte[] value) {
        // Same payload layout as data-point changes; only the target class differs.
        return parseNotifyEntityFromJson(value, DataPointAlertNotify.class);
    }

    /**
     * 解析设备分享通知的消息体
     * @param value 事件的原始数据
     * @return {@link DeviceShareNotify}, parse failed will return null
     */
    public static DeviceShareNotify parseDeviceShareNotify(byte[] value) {
        // The result's equals and hashCode depend on invite_code, so a payload without that key
        // yields an object that needs a check before it goes into a set or map.
        return parseNotifyEntityFromJson(value, DeviceShareNotify.class);
    }

    /**
     * 解析推送消息的消息体
     * @param value 事件的原始数据
     * @return {@link PushMsgNotify}, parse failed will return null
     */
    public static PushMsgNotify parsePushMsgNotify(byte[] value) {
        // Gson fills whichever of url and command the payload carries and leaves the other null.
        // Check action_type before reading either one.
        return parseNotifyEntityFromJson(value, PushMsgNotify.class);
    }

    /**
     * 解析设备属性变化的消息体
     * @param value 事件的原始数据
     * @return {@link DevicePropChangeNotify}, parse failed will return null
     */
    public static DevicePropChangeNotify parseDevicePropChangeNotify(byte[] value) {
        // device_id stays 0 when the payload lacks the key, because Gson leaves primitive fields
        // at their Java default.
        return parseNotifyEntityFromJson(value, DevicePropChangeNotify.class);
    }

    /**
     * 解析订阅状态变化的消息体
     * @param value 事件的原始数据
     * @return {@link SubscriptionChangeNotify}, parse failed will return null
     */
    public static SubscriptionChangeNotify parseSubscriptionChangeNotify(byte[] value) {
        // sub is compared with SUBSCRIBED and UNSUBSCRIBED. Values other than 0 and 1 pass through
        // unchecked.
        return parseNotifyEntityFromJson(value, SubscriptionChangeNotify.class);
    }

    /**
     * 解析设备在线状态变化通知的消息体
     * @param value 事件的原始数据
     * @return {@link OnlineStateChangeNotify}, parse failed will return null
     */
    public static OnlineStateChangeNotify parseOnlineStateChangeNotify(byte[] value) {
        // A missing state key leaves state at 0, which equals OFFLINE.
        return parseNotifyEntityFromJson(value, OnlineStateChangeNotify.class);
    }

    /**
     * 解析设备在线状态告警通知的消息体
     * @param value 事件的原始数据
     * @return {@link OnlineStateAlertNotify}, parse failed will return null
     */
    public static OnlineStateAlertNotify parseOnlineStateAlertNotify(byte[] value) {
        // Same payload shape as the online-state change; only the target class differs.
        return parseNotifyEntityFromJson(value, OnlineStateAlertNotify.class);
    }


    /**
     * Returns the length-prefixed string without any JSON parsing. Any exception thrown while
     * reading the prefix or the string is swallowed and turns into null.
     */
    public static String getEventNoitfyPayloadMsg(byte[] value) {
        try {
            int length = ByteUtil.byteToShort(value);
            // Text starts at offset 2, right after the prefix. For example, a prefix of 5 takes
            // bytes 2 through 6.
            return StringUtil.getStringEmptyDefault(value, 2, length);
        } catch (Exception ignore) {}
        return null;
    }

    /**
     * Generic core of every parse method. It reads the same prefixed string as
     * getEventNoitfyPayloadMsg, then deserialises it into clz with a new Gson per call, so no
     * state carries over between parses.
     */
    public static <T> T parseNotifyEntityFromJson(byte[] value, Class<T> clz) {
        // A null class gives null before the byte array is touched.
        if (clz == null) {
            return null;
        }
        // 前两个字节为消息长度，之后为 JSON 内容
        int length = ByteUtil.byteToShort(value);
        // Only JsonSyntaxException is caught below. The length read and string slicing here run
        // outside the try, so their exceptions reach the caller instead of becoming null.
        String json = StringUtil.getStringEmptyDefault(value, 2, length);
        try {
            return new Gson().fromJson(json, clz);
        } catch (JsonSyntaxException e) {
            // Malformed JSON is printed and reported as null, so callers must null-check the
            // result.
            e.printStackTrace();
        }
        return null;
    }
}
