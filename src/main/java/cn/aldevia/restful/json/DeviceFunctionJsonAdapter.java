/*
 * Gson adapters for device payloads. Two deserializers flatten device records in which the
 * data-point values sit under numeric-string keys beside the named fields. A third adapter
 * serializes the share-device request. Both deserializers read the named fields through shared
 * helpers that accept missing or null keys. They then call readDataPoints with a limit fixed when
 * the adapter is built. The share serializer writes each key by hand so that optional fields can
 * be left out.
 */
package cn.aldevia.restful.json;

import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.restful.api.app.DeviceApi;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备相关结构的 Gson 转换。虚拟设备与快照中，数据点以其索引 "0"、"1"… 为键与其它字段并列，
 * 读取时收集到 dataPoints 中，只读取小于数据点数量上限的索引。
 */
public class DeviceFunctionJsonAdapter {

    /**
     * Only the keys "0" to dataPointCount-1 are looked up, so keys at or above the limit are
     * ignored, and a limit of zero or less gives an empty map. Primitives are stored by their
     * string form and objects or arrays as their JSON text; missing or null keys are skipped. For
     * example, with a limit of 3 and {"0":true,"1":null,"2":{"a":1},"5":7}, the result is
     * {"0":"true","2":"{"a":1}"}.
     */
    private static Map<String, String> readDataPoints(JsonObject object, int dataPointCount) {
        Map<String, String> dataPoints = new HashMap<>();
        for (int index = 0; index < dataPointCount; index++) {
            JsonElement element = object.get(String.valueOf(index));
            if (element != null && !element.isJsonNull()) {
                dataPoints.put(String.valueOf(index), element.isJsonPrimitive() ? element.getAsString() : element.toString());
            }
        }
        return dataPoints;
    }

    private static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A missing key and an explicit JSON null both map to null.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static boolean getBoolean(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A missing or null key reads as false, so an absent flag and false give the same result.
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    private static long getLong(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A missing or null key reads as 0, so callers can't tell an absent id from zero.
        return element == null || element.isJsonNull() ? 0 : element.getAsLong();
    }

    public static class ProductVDeviceAdapter implements JsonDeserializer<DeviceApi.ProductVDeviceResponse> {
        private final int dataPointCount;

        /**
         * The limit is read from the XLinkApiConfig singleton once, when the adapter is built.
         * Because the field is final, a later config change does not affect an adapter that is
         * already registered.
         */
        public ProductVDeviceAdapter() {
            this(XLinkApiConfig.getInstance().getDataPointCount());
        }

        public ProductVDeviceAdapter(int dataPointCount) {
            this.dataPointCount = dataPointCount;
        }

        @Override
        public DeviceApi.ProductVDeviceResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            DeviceApi.ProductVDeviceResponse response = new DeviceApi.ProductVDeviceResponse();
            // Each field is filled from its snake_case key. Any keys other than these and the
            // numbered data points are not copied into the response.
            response.cmId = getString(object, "cm_id");
            response.online = getBoolean(object, "online");
            response.ip = getString(object, "ip");
            response.lastLogin = getString(object, "last_login");
            response.lastLogout = getString(object, "last_logout");
            response.lastUpdate = getString(object, "last_update");
            response.onlineCount = getLong(object, "online_count");
            response.deviceId = (int) getLong(object, "device_id");
            response.dataPoints = readDataPoints(object, dataPointCount);
            return response;
        }
    }

    public static class DeviceSnapshotAdapter implements JsonDeserializer<DeviceApi.DeviceSnapshotResponse.Snapshot> {
        private final int dataPointCount;

        /**
         * Uses the same construction-time limit as ProductVDeviceAdapter.
         */
        public DeviceSnapshotAdapter() {
            this(XLinkApiConfig.getInstance().getDataPointCount());
        }

        public DeviceSnapshotAdapter(int dataPointCount) {
            this.dataPointCount = dataPointCount;
        }

        @Override
        public DeviceApi.DeviceSnapshotResponse.Snapshot deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            DeviceApi.DeviceSnapshotResponse.Snapshot snapshot = new DeviceApi.DeviceSnapshotResponse.Snapshot();
            snapshot.cmId = getString(object, "cm_id");
            snapshot.ip = getString(object, "ip");
            snapshot.lastOnline = getString(object, "last_online");
            snapshot.lastOffline = getString(object, "last_offline");
            snapshot.lastUpdate = getString(object, "last_update");
            snapshot.online = getBoolean(object, "online");
            // The _id key is stored as a string, whatever its JSON primitive type.
            snapshot.id = getString(object, "_id");
            snapshot.snapshotDate = getString(object, "snapshot_date");
            snapshot.deviceId = (int) getLong(object, "device_id");
            snapshot.ruleId = (int) getLong(object, "rule_id");
            snapshot.dataPoints = readDataPoints(object, dataPointCount);
            return snapshot;
        }
    }

    /**
     * 分享请求：user、open_id、extend 为空时不写出，其余字段总是写出
     */
    public static class ShareDeviceAdapter implements JsonSerializer<DeviceApi.ShareDeviceRequest> {

        @Override
        public JsonElement serialize(DeviceApi.ShareDeviceRequest src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            if (src.user != null) {
                object.addProperty("user", src.user);
            }
            // mode and authority go through the context, so any adapter registered for their types
            // decides their JSON form.
            object.add("mode", context.serialize(src.mode));
            object.addProperty("user_id", src.userId);
            object.addProperty("device_id", src.deviceId);
            if (src.openId != null) {
                object.addProperty("open_id", src.openId);
            }
            if (src.extend != null) {
                object.addProperty("extend", src.extend);
            }
            object.addProperty("expire", src.expire);
            object.add("authority", context.serialize(src.authority));
            // The openIdSource field is written under the key source and is left out when null.
            if (src.openIdSource != null) {
                object.add("source", context.serialize(src.openIdSource));
            }
            return object;
        }
    }
}
