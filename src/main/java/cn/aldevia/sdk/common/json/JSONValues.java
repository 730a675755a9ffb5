package cn.aldevia.sdk.common.json;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Shared conversions for {@link JSONObject} and {@link JSONArray}: parsing through the platform
 * org.json tokener, wrapping of Java values and JSON text output.
 */
final class JSONValues {

    private JSONValues() {
    }

    static Object parse(String json) throws JSONException {
        if (json == null) {
            throw new JSONException("json text is null");
        }
        try {
            return fromPlatform(new org.json.JSONTokener(json).nextValue());
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    private static Object fromPlatform(Object value) {
        if (value instanceof org.json.JSONObject) {
            org.json.JSONObject src = (org.json.JSONObject) value;
            JSONObject dest = new JSONObject();
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                dest.putValue(key, fromPlatform(src.opt(key)));
            }
            return dest;
        }
        if (value instanceof org.json.JSONArray) {
            org.json.JSONArray src = (org.json.JSONArray) value;
            JSONArray dest = new JSONArray();
            for (int i = 0; i < src.length(); i++) {
                dest.add(fromPlatform(src.opt(i)));
            }
            return dest;
        }
        if (value == org.json.JSONObject.NULL) {
            return JSONObject.NULL;
        }
        return value;
    }

    /**
     * Turns maps, collections and arrays into JSON containers; other values stay as they are.
     */
    static Object wrap(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value == JSONObject.NULL
                || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return value;
        }
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value);
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                array.add(wrap(Array.get(value, i)));
            }
            return array;
        }
        return value;
    }

    static void write(StringBuilder out, Object value) {
        if (value == null || value == JSONObject.NULL) {
            out.append("null");
        } else if (value instanceof JSONObject || value instanceof JSONArray) {
            out.append(value.toString());
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            try {
                out.append(org.json.JSONObject.numberToString((Number) value));
            } catch (org.json.JSONException e) {
                out.append("null");
            }
        } else {
            out.append(org.json.JSONObject.quote(value.toString()));
        }
    }

    static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            if ("true".equalsIgnoreCase((String) value)) {
                return Boolean.TRUE;
            }
            if ("false".equalsIgnoreCase((String) value)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    static Long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        Number number = toNumber(value);
        return number != null ? number.longValue() : null;
    }

    static String toString(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return String.valueOf(value);
    }

    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).toMap();
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).toList();
        }
        return value == JSONObject.NULL ? null : value;
    }
}
