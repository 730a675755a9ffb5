/*
 * Stores the identity fields as a plain string-keyed map, and toJSONObject builds a new JSONObject
 * from its entries on each call.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The cloud identity the activation answer carries for the device; kept as sent and handed on to
 * the device as a JSON object.
 */
public class CloudIdt extends HashMap<String, Object> {

    public JSONObject toJSONObject() {
        return new JSONObject(this);
    }
}
