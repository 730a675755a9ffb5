// Stand-in for the app's cloud (a server that commands devices): the data points of the products the app's assets know.
package localcloud.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a fixed table of data-point fields for each product id, built once in the static block,
 * and renders it two ways. template() gives a flat data-point list with REST type codes.
 * thingModel() gives attributes plus one set service and one sync event, whose entries copy each
 * attribute without default or access. An unknown product id gives an empty field list, so both
 * come back empty rather than failing. An enumerated field gets min 0 and max one less than its
 * label count, and the Tuya lock entry shares the smart_lock list.
 */
public final class Products {

    /** Wire type codes of a data point (the SDK's DataPointValueType order). */
    public static final int BOOL = 0, BYTE = 1, SHORT = 2, USHORT = 3, INT = 4, UINT = 5, FLOAT = 8, STRING = 10, BYTES = 11;

    public static final class Field {
        public final int index;
        public final String name;
        public final String cn;
        public final int type;
        public final long min;
        public final long max;
        public final String def;
        /** Labels of an enumerated integer, by value; null for a plain number. */
        String[] labels;

        Field(int index, String name, String cn, int type, long min, long max, String def) {
            this.index = index;
            this.name = name;
            this.cn = cn;
            this.type = type;
            this.min = min;
            this.max = max;
            this.def = def;
        }
    }

    private static final Map<String, List<Field>> FIELDS = new HashMap<>();

    static {
        FIELDS.put("gateway", Arrays.asList(
                f(0, "AlarmDuration", "报警时长", INT, 0, 600, "60"), f(1, "AlarmVolume", "报警音量", INT, 0, 100, "50"),
                f(2, "Arightness", "亮度", INT, 0, 100, "50"), f(3, "ProtectionType", "防护类型", INT, 0, 2, "0"),
                f(4, "ProtectionAlarm", "防护警报", INT, 1, 2, "1"), f(5, "Version", "版本", STRING, 0, 0, "1.0.0"),
                b(6, "OTA", "OTA升级", "false"), b(7, "Reset", "一键复位", "false")));
        FIELDS.put("smart_light", Arrays.asList(
                b(0, "PowerSwitch", "开关", "false"), f(1, "Brightness", "亮度", INT, 0, 100, "80"),
                f(2, "ColorTemperature", "色温", INT, 2700, 6500, "4000"), f(3, "ColorRGB", "颜色", INT, 0, 0xFFFFFF, "16777215")));
        FIELDS.put("smart_switch", Arrays.asList(b(0, "PowerSwitch_1", "电源开关_1", "false"), b(1, "PowerSwitch_2", "电源开关_2", "false")));
        FIELDS.put("curtain", Arrays.asList(
                e(0, "CurtainOperation", "开关/停止", "2", "关闭", "打开", "停止"), f(1, "CurtainPosition", "窗帘位置", INT, 0, 100, "0")));
        FIELDS.put("air_condition", Arrays.asList(
                b(0, "PowerSwitch", "开关", "false"), f(1, "TargetTemperature", "目标温度", FLOAT, 16, 32, "26"),
                f(2, "CurrentTemperature", "当前温度", FLOAT, -20, 60, "28"), e(3, "WorkMode", "模式", "1", "自动", "制冷", "制热", "送风", "除湿"),
                e(4, "WindSpeed", "风速", "0", "自动", "静音", "低速", "中速", "高速", "最大"), b(5, "VerticalSwitch", "上下风向", "false"),
                b(6, "HorizontalSwitch", "左右风向", "false"), b(7, "ChildLock", "童锁", "false"),
                f(8, "Countdown", "倒计时", FLOAT, 0, 24, "0")));
        FIELDS.put("standard_smart_socket", Collections.singletonList(b(0, "PowerSwitch", "开关", "false")));
        FIELDS.put("smart_lock", Arrays.asList(
                f(0, "DoorState", "门状态", INT, 0, 1, "0"), f(1, "Electricity", "电量", INT, 0, 100, "90"),
                f(2, "BatteryState", "电池状态", INT, 0, 2, "0"), b(3, "LowBatteryAlarm", "低电量报警", "false"),
                f(4, "SignalStrength", "信号强度", INT, 0, 100, "80"), b(5, "UnlockFingerprint", "指纹开锁", "false"),
                b(6, "UnlockPassword", "密码开锁", "false"), b(7, "UnlockCard", "门卡开锁", "false"),
                b(8, "UnlockTemporary", "临时密码开锁", "false"), b(9, "UnlockKey", "机械钥匙开锁", "false"),
                e(10, "DoorbellVolume", "门铃音量", "2", "静音", "低", "中", "高"), e(11, "KeyTone", "按键音", "2", "静音", "低", "中", "高")));
        // a lock linked through the Tuya cloud: its product id is the corp id + the catalog id
        FIELDS.put(CloudStore.CORP_ID + "tuya_smart_lock", FIELDS.get("smart_lock"));
        FIELDS.put("door_sensor", Arrays.asList(b(0, "ContactState", "门磁状态", "false"), f(1, "Electricity", "电量", INT, 0, 100, "90")));
    }

    private Products() {
    }

    private static Field f(int index, String name, String cn, int type, long min, long max, String def) {
        return new Field(index, name, cn, type, min, max, def);
    }

    private static Field e(int index, String name, String cn, String def, String... labels) {
        Field f = new Field(index, name, cn, INT, 0, labels.length - 1, def);
        f.labels = labels;
        return f;
    }

    private static Field b(int index, String name, String cn, String def) {
        return new Field(index, name, cn, BOOL, 0, 1, def);
    }

    public static List<Field> fields(String productId) {
        List<Field> list = FIELDS.get(productId);
        return list != null ? list : Collections.<Field>emptyList();
    }

    public static Field field(String productId, String name) {
        for (Field f : fields(productId)) {
            if (f.name.equals(name)) {
                return f;
            }
        }
        return null;
    }

    /** The REST code of a wire type (XLinkRestfulEnum.DataPointType). */
    static int restType(int type) {
        switch (type) {
            case BOOL: return 1;
            case BYTE: return 2;
            case SHORT: return 3;
            case USHORT: return 8;
            case UINT: return 9;
            case FLOAT: return 5;
            case STRING: return 6;
            case BYTES: return 7;
            default: return 4;
        }
    }

    /** GET /v2/product/{product_id}/datapoints */
    public static JsonArray template(String productId) {
        JsonArray list = new JsonArray();
        for (Field f : fields(productId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "dp" + f.index);
            o.addProperty("index", f.index);
            o.addProperty("type", restType(f.type));
            o.addProperty("name", f.name);
            o.addProperty("field_name", f.cn);
            o.addProperty("description", f.cn);
            o.addProperty("symbol", "");
            o.addProperty("min", f.min);
            o.addProperty("max", f.max);
            o.addProperty("default_value", f.def);
            o.addProperty("is_read", true);
            o.addProperty("is_write", true);
            o.addProperty("is_system", false);
            o.addProperty("is_collect", false);
            o.addProperty("source", 1);
            JsonObject ui = new JsonObject();
            ui.addProperty("control", true);
            ui.addProperty("state", true);
            o.add("ui_visible", ui);
            list.add(o);
        }
        return list;
    }

    /**
     * GET /v2/things/device_tml: the same fields as a thing model, with the attribute set service
     * (inputs) and the attribute sync event (extras) that scenes build their actions and triggers from.
     */
    public static JsonObject thingModel(String productId) {
        JsonArray attributes = new JsonArray();
        JsonArray inputs = new JsonArray();
        JsonArray extras = new JsonArray();
        for (Field f : fields(productId)) {
            JsonObject name = new JsonObject();
            name.addProperty("cn", f.cn);
            name.addProperty("en", f.name);
            JsonObject type = new JsonObject();
            type.addProperty("type", f.type == BOOL ? "bool" : f.type == STRING ? "string" : f.type == FLOAT ? "float" : "int32");
            JsonObject specs = new JsonObject();
            if (f.type == BOOL) {
                specs.addProperty("0", "关");
                specs.addProperty("1", "开");
            } else if (f.labels != null) {
                for (int i = 0; i < f.labels.length; i++) {
                    specs.addProperty(String.valueOf(i), f.labels[i]);
                }
            }
            type.add("specs", specs);
            JsonObject a = new JsonObject();
            a.addProperty("field", f.name);
            a.add("field_name", name);
            a.add("type", type);
            if (f.type != BOOL && f.type != STRING) {
                a.addProperty("min", f.min);
                a.addProperty("max", f.max);
            }
            JsonObject field = a.deepCopy();
            JsonObject extend = new JsonObject();
            extend.addProperty("isDp", true);
            field.add("extend", extend);
            inputs.add(field);
            extras.add(field);
            a.addProperty("default", f.def);
            a.addProperty("access", "rw");
            attributes.add(a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("xnms", "localcloud." + productId);
        o.add("attributes", attributes);
        o.add("services", one("service", "device_attribute_set_service", "input", inputs));
        o.add("events", one("event", "device_attribute_sync_event", "extra", extras));
        o.add("metadata", new JsonObject());
        return o;
    }

    private static JsonArray one(String key, String id, String listKey, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty(key, id);
        o.add(listKey, list);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
