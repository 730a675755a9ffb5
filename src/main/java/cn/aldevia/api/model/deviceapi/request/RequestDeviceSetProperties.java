/*
 * Open property map; Gson writes its entries as the keys of a single JSON object.
 */
package cn.aldevia.api.model.deviceapi.request;

import java.util.HashMap;

public class RequestDeviceSetProperties extends HashMap<String, Object> {
}
