/*
 * Collects attribute identifier and value pairs, then serializes them as one JSON object: the TML
 * version goes under "v" (default "2") and the attributes under "input".
 */
package cn.aldevia.sdk.core.helper;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class TMLAttributeRequestBuilder {

    private String tmlVersion = "2";

    private Map<String, Object> attributes = new HashMap<>();

    public TMLAttributeRequestBuilder addAttribute(String identifier, Object value) {
        // A repeated identifier overwrites the earlier value, and the HashMap gives no fixed key
        // order in the output.
        attributes.put(identifier, value);
        return this;
    }

    public TMLAttributeRequestBuilder setTMLVersion(String version) {
        // A version that StringUtil.isEmpty rejects is ignored, so the default "2" stays.
        if (!StringUtil.isEmpty(version)) {
            this.tmlVersion = version;
        }
        return this;
    }

    public JSONObject toJsonObj() {
        JsonBuilder builder = new JsonBuilder()
                .put("v", tmlVersion)
                .put("input", new JsonBuilder(attributes));
        return builder.toJsonObj();
    }

    public String toJsonString() {
        return toJsonObj().toString();
    }
}
