/*
 * Untyped property map: Gson decides each value's Java type from the JSON.
 */
package cn.aldevia.api.model.deviceapi.response;

import java.util.HashMap;

public class ResponseDeviceGetProperites extends HashMap<String, Object> {
}
