/*
 * Parses a JSON string once in the constructor and exposes its "v" version and its "attribute"
 * object. Every attribute accessor goes through getAttributes, which computes the attribute object
 * on first use and caches it.
 */
package cn.aldevia.sdk.core.helper;

import cn.aldevia.sdk.common.json.JSONException;
import cn.aldevia.sdk.common.json.JSONObject;

import java.util.Map;

public class TMLAttributeParseBuilder {
    JSONObject parsedContent = null;
    JSONObject attributesCache = null;

    public TMLAttributeParseBuilder(String jsonString) {
        try {
            // A malformed string is swallowed here, leaving parsedContent null, so isValidContent
            // returns false, getTMLVersion returns null and toString gives "{}".
            parsedContent = new JSONObject(jsonString);
        } catch (JSONException ignored) {
        }
    }

    public boolean isValidContent() {
        return parsedContent != null && parsedContent.has("v") && parsedContent.has("attribute");
    }

    public String getTMLVersion() {
        String version = null;
        if (parsedContent != null) {
            version = parsedContent.optString("v");
        }
        return version;
    }

    public boolean hasAttribute(String attribute) {
        return getAttributes().has(attribute);
    }

    public Object getAttributeValue(String key) {
        return getAttributes().opt(key);
    }

    public <T> T getAttributeValueAsTargetType(String key) {
        // The cast is unchecked, so a type mismatch only shows up as a ClassCastException where
        // the caller assigns the result.
        return (T) getAttributeValue(key);
    }

    public JSONObject getAttributes() {
        if (attributesCache == null) {
            attributesCache = parsedContent != null ? parsedContent.optJSONObject("attribute") : null;
            // Falls back to an empty object whenever optJSONObject yields null. This keeps
            // hasAttribute, getAttributeValue and getAttributesAsMap free of null checks.
            if (attributesCache == null) {
                attributesCache = new JSONObject();
            }
        }
        return attributesCache;
    }

    public Map<String, Object> getAttributesAsMap() {
        return getAttributes().toMap();
    }

    @Override
    public String toString() {
        return parsedContent != null ? parsedContent.toString() : "{}";
    }
}
