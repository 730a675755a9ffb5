// Stand-in for the Aliyun push SDK (not served): builds push messages from the flattened push body.
package com.alibaba.sdk.android.push.notification;

import android.content.Context;

import com.alibaba.sdk.android.push.common.util.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class e {
    private e() {
    }

    /** A notification; null when the body has no title. */
    public static c a(Context context, Map<String, String> body, String appKey, String messageId) {
        String title = body.get("title");
        if (title == null) {
            return null;
        }
        int openType = 0;
        try {
            openType = Integer.parseInt(body.get("open_type"));
        } catch (NumberFormatException ignored) {
        }
        return new c(messageId, title, body.get("summary"), extras(body.get("ext")), openType,
                body.get("activity"), body.get("url"), Boolean.parseBoolean(body.get("show_in_foreground")));
    }

    /** A custom message. */
    public static CPushMessage a(Map<String, String> body, String appKey, String messageId) {
        return new CPushMessage(messageId, appKey, body.get("title"), body.get("content"), body.get("trace_info"));
    }

    private static Map<String, String> extras(String ext) {
        if (ext == null || ext.isEmpty()) {
            return new HashMap<>();
        }
        try {
            return JSONUtils.toMap(new JSONObject(ext));
        } catch (JSONException ex) {
            return new HashMap<>();
        }
    }
}
