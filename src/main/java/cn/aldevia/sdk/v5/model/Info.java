/*
 * Wraps a device's pairing data and renders it as a JSON-like string.
 */
package cn.aldevia.sdk.v5.model;

public class Info {
    public Pairing pairing;

    @Override
    public String toString() {
        return "{\"pairing\":" + pairing + "}";
    }
}
