package cn.aldevia.sdk.common;

import cn.aldevia.sdk.common.json.JSONException;
import cn.aldevia.sdk.common.json.JSONObject;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Chained builder of a {@link JSONObject}; put never throws, and a value that JSON cannot hold
 * (NaN, infinity) is left out.
 */
public class JsonBuilder {

    private final JSONObject mJson;

    public JsonBuilder() {
        mJson = new JSONObject();
    }

    public JsonBuilder(Map<?, ?> map) {
        mJson = new JSONObject(map);
    }

    private JsonBuilder(JSONObject json) {
        mJson = json;
    }

    public static JsonBuilder newJsonBuilder() {
        return new JsonBuilder();
    }

    /**
     * Builds the JSON of any object through its fields (Gson); null gives an empty object.
     */
    public static <T> JsonBuilder toJson(T obj) {
        if (obj == null) {
            return new JsonBuilder();
        }
        String json = new Gson().toJson(obj);
        try {
            return new JsonBuilder(new JSONObject(json));
        } catch (JSONException e) {
            return new JsonBuilder().put("value", json);
        }
    }

    public JsonBuilder put(String key, Object value) {
        try {
            mJson.put(key, value instanceof JsonBuilder ? ((JsonBuilder) value).mJson : value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    /**
     * Puts the value only when it is not null.
     */
    public JsonBuilder putNotNull(String key, Object value) {
        return value != null ? put(key, value) : this;
    }

    public JsonBuilder putBytesToHex(String key, byte[] bytes) {
        return put(key, ByteUtil.bytesToHex(bytes));
    }

    public JsonBuilder putNotNullBytesToHex(String key, byte[] bytes) {
        return bytes != null ? putBytesToHex(key, bytes) : this;
    }

    public JSONObject toJsonObj() {
        return mJson;
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
