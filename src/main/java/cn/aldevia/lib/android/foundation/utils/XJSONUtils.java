/*
 * Converts between objects and JSON text with one shared Gson instance. The two jsonStrToObj
 * overloads differ only in taking a Class or a generic Type, and jsonStrToArrayList builds on the
 * Type form.
 */
package cn.aldevia.lib.android.foundation.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * JSON conversion with Gson; unparsable input gives null.
 */
public class XJSONUtils {

    private static final Gson GSON = new Gson();

    private XJSONUtils() {
    }

    public static String objToJsonStr(Object obj) {
        // org.json values are written with their own toString, because Gson would serialise their
        // internal fields instead of their JSON. A null obj gives the text "null".
        if (obj instanceof JSONObject || obj instanceof JSONArray) {
            return obj.toString();
        }
        return GSON.toJson(obj);
    }

    public static <T> T jsonStrToObj(String json, Class<T> clazz) {
        // Null or empty text returns null before Gson is called, and Gson itself returns null for
        // the text "null".
        if (XStringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T jsonStrToObj(String json, Type type) {
        if (XStringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * type is the list type, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType().
     */
    public static <T> ArrayList<T> jsonStrToArrayList(String json, Type type) {
        java.util.List<T> list = jsonStrToObj(json, type);
        // Copies into a new ArrayList, so the result has that type whatever List implementation
        // Gson created.
        return list == null ? null : new ArrayList<>(list);
    }
}
