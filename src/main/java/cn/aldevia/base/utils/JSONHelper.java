/*
 * Wraps one shared Gson instance for turning objects into JSON and parsing JSON into a class or a
 * generic Type. Parse failures are caught, logged through LogUtil and turned into null, so a
 * caller cannot tell empty input from malformed input. getJson reads a whole asset file as UTF-8
 * text, which can then be passed to fromJson.
 */
package cn.aldevia.base.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * JSON with Gson; empty or unparsable input gives null.
 */
public class JSONHelper {

    /**
     * Gson instances are thread-safe, so all calls share this one.
     */
    private static final Gson GSON = new Gson();

    private JSONHelper() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static String map2Json(Map<String, String> map) {
        return GSON.toJson(map);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // Only JsonParseException is caught; it covers Gson's syntax and type-mismatch errors.
            // Other runtime exceptions propagate to the caller.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtil.e("JSONHelper parse error: " + e.getMessage());
            return null;
        }
    }

    /**
     * This overload is for generic targets such as a List of some class, whose element type a
     * Class cannot carry. A TypeToken's getType() supplies that Type.
     */
    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtil.e("JSONHelper parse error: " + e.getMessage());
            return null;
        }
    }

    /**
     * The text of a file in the app's assets, or null when it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        // try-with-resources closes the asset stream whether or not the read succeeds.
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(FileUtil.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e("JSONHelper cannot read asset " + fileName);
            return null;
        }
    }
}
