/*
 * Wrapper holding one nested pairing object; RequestDeviceSetSubscribedInfo reuses this shape for
 * writes.
 */
package cn.aldevia.api.model.deviceapi;

public class DeviceSubscribedInfo {
    public DevicePairingInfo pairing;
}
