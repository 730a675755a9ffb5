package cn.aldevia.sdk.common.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A JSON array: an indexed list of values of the types {@link JSONObject} holds.
 */
public class JSONArray implements Iterable<Object> {

    private final List<Object> values = new ArrayList<>();

    public JSONArray() {
    }

    public JSONArray(Collection<?> collection) {
        if (collection != null) {
            for (Object value : collection) {
                values.add(JSONValues.wrap(value));
            }
        }
    }

    void add(Object value) {
        values.add(value);
    }

    public int length() {
        return values.size();
    }

    public JSONArray put(Object value) {
        values.add(JSONValues.wrap(value));
        return this;
    }

    public Object opt(int index) {
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    public Object get(int index) throws JSONException {
        Object value = opt(index);
        if (value == null) {
            throw new JSONException("No value at index " + index);
        }
        return value;
    }

    public int optInt(int index, int fallback) {
        Number result = JSONValues.toNumber(opt(index));
        return result != null ? result.intValue() : fallback;
    }

    public long getLong(int index) throws JSONException {
        Long result = JSONValues.toLong(get(index));
        if (result == null) {
            throw typeMismatch(index, "long");
        }
        return result;
    }

    public String optString(int index) {
        return optString(index, "");
    }

    public String optString(int index, String fallback) {
        Object value = opt(index);
        return value != null && value != JSONObject.NULL ? String.valueOf(value) : fallback;
    }

    @Override
    public Iterator<Object> iterator() {
        return values.iterator();
    }

    public List<Object> toList() {
        List<Object> result = new ArrayList<>(values.size());
        for (Object value : values) {
            result.add(JSONValues.unwrap(value));
        }
        return result;
    }

    private static JSONException typeMismatch(int index, String type) {
        return new JSONException("Value at " + index + " is not a " + type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JSONArray && ((JSONArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                out.append(',');
            }
            JSONValues.write(out, values.get(i));
        }
        return out.append(']').toString();
    }
}
