/*
 * Links a device id to its Info and renders both as a JSON-like string.
 */
package cn.aldevia.sdk.v5.model;

public class SubscribedInfo {

    public String device_id;
    public Info info;

    @Override
    public String toString() {
        return "{\"device_id\":\"" + device_id + "\",\"info\":" + info + '}';
    }
}
