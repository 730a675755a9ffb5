// Stand-in for the Aliyun link API client (not served): JSON parsing, handed on to Gson.
package com.aliyun.alink.apiclient.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T parseJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
