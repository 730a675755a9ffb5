package cn.aldevia.sdk.common.json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object: an ordered map of names to values (String, Number, Boolean, JSONObject,
 * JSONArray or {@link #NULL}).
 */
public class JSONObject {

    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            return o == this || o == null;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    private final LinkedHashMap<String, Object> nameValuePairs = new LinkedHashMap<>();

    public JSONObject() {
    }

    public JSONObject(Map<?, ?> map) {
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    nameValuePairs.put(String.valueOf(entry.getKey()), JSONValues.wrap(entry.getValue()));
                }
            }
        }
    }

    public JSONObject(String json) throws JSONException {
        Object value = JSONValues.parse(json);
        if (!(value instanceof JSONObject)) {
            throw new JSONException("not a json object: " + json);
        }
        nameValuePairs.putAll(((JSONObject) value).nameValuePairs);
    }

    void putValue(String name, Object value) {
        nameValuePairs.put(name, value);
    }

    /**
     * A null value removes the name.
     */
    public JSONObject put(String name, Object value) throws JSONException {
        if (name == null) {
            throw new JSONException("name is null");
        }
        if (value == null) {
            nameValuePairs.remove(name);
            return this;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new JSONException("forbidden numeric value: " + value);
            }
        }
        nameValuePairs.put(name, JSONValues.wrap(value));
        return this;
    }

    public Object remove(String name) {
        return nameValuePairs.remove(name);
    }

    public boolean has(String name) {
        return nameValuePairs.containsKey(name);
    }

    public int length() {
        return nameValuePairs.size();
    }

    public Iterator<String> keys() {
        return nameValuePairs.keySet().iterator();
    }

    public Set<String> keySet() {
        return nameValuePairs.keySet();
    }

    public Object opt(String name) {
        return name == null ? null : nameValuePairs.get(name);
    }

    public Object get(String name) throws JSONException {
        Object value = opt(name);
        if (value == null) {
            throw new JSONException("No value for " + name);
        }
        return value;
    }

    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    public boolean optBoolean(String name, boolean fallback) {
        Boolean result = JSONValues.toBoolean(opt(name));
        return result != null ? result : fallback;
    }

    public int getInt(String name) throws JSONException {
        Number result = JSONValues.toNumber(get(name));
        if (result == null) {
            throw typeMismatch(name, "int");
        }
        return result.intValue();
    }

    public int optInt(String name) {
        return optInt(name, 0);
    }

    public int optInt(String name, int fallback) {
        Number result = JSONValues.toNumber(opt(name));
        return result != null ? result.intValue() : fallback;
    }

    public long getLong(String name) throws JSONException {
        Long result = JSONValues.toLong(get(name));
        if (result == null) {
            throw typeMismatch(name, "long");
        }
        return result;
    }

    public long optLong(String name) {
        return optLong(name, 0L);
    }

    public long optLong(String name, long fallback) {
        Long result = JSONValues.toLong(opt(name));
        return result != null ? result : fallback;
    }

    public String getString(String name) throws JSONException {
        Object value = get(name);
        if (value == NULL) {
            throw typeMismatch(name, "String");
        }
        return String.valueOf(value);
    }

    public String optString(String name) {
        return optString(name, "");
    }

    public String optString(String name, String fallback) {
        Object value = opt(name);
        return value != null && value != NULL ? String.valueOf(value) : fallback;
    }

    public JSONObject getJSONObject(String name) throws JSONException {
        Object value = get(name);
        if (!(value instanceof JSONObject)) {
            throw typeMismatch(name, "JSONObject");
        }
        return (JSONObject) value;
    }

    public JSONObject optJSONObject(String name) {
        Object value = opt(name);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public JSONArray getJSONArray(String name) throws JSONException {
        Object value = get(name);
        if (!(value instanceof JSONArray)) {
            throw typeMismatch(name, "JSONArray");
        }
        return (JSONArray) value;
    }

    public JSONArray optJSONArray(String name) {
        Object value = opt(name);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    /**
     * Nested objects and arrays become maps and lists.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : nameValuePairs.entrySet()) {
            result.put(entry.getKey(), JSONValues.unwrap(entry.getValue()));
        }
        return result;
    }

    private static JSONException typeMismatch(String name, String type) {
        return new JSONException("Value at " + name + " is not a " + type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JSONObject && ((JSONObject) o).nameValuePairs.equals(nameValuePairs);
    }

    @Override
    public int hashCode() {
        return nameValuePairs.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, Object> entry : nameValuePairs.entrySet()) {
            if (!first) {
                out.append(',');
            }
            first = false;
            out.append(org.json.JSONObject.quote(entry.getKey())).append(':');
            JSONValues.write(out, entry.getValue());
        }
        return out.append('}').toString();
    }
}
