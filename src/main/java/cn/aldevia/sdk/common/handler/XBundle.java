/*
 * Wraps a JSONObject so message data can be passed around as text. toString gives the JSON, and
 * fromString parses it back; fromString is the only way to create an instance.
 */
package cn.aldevia.sdk.common.handler;

import cn.aldevia.sdk.common.json.JSONException;
import cn.aldevia.sdk.common.json.JSONObject;

/**
 * Key-value data of a message; it travels through the platform as its JSON text.
 */
public class XBundle {

    private final JSONObject mValues;

    private XBundle(JSONObject values) {
        mValues = values;
    }

    /**
     * Rebuilds a bundle from the text of {@link #toString()}; null or malformed text gives null.
     */
    public static XBundle fromString(String text) {
        if (text == null) {
            return null;
        }
        try {
            // A JSONException from the parser becomes a null result, so callers must check for
            // null before using the bundle.
            return new XBundle(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public Object get(String key) {
        // Returns whatever the JSONObject's opt gives for the key.
        return mValues.opt(key);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
