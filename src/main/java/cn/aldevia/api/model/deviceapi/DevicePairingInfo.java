/*
 * Two-string pairing record, nested as the pairing field of DeviceSubscribedInfo.
 */
package cn.aldevia.api.model.deviceapi;

public class DevicePairingInfo {
    public String id;
    public String key;
}
