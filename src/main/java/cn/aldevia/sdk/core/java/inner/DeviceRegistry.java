/*
 * Contract to look up a device by client id, list every known device, and remove a device by
 * client id.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.core.model.XLinkCoreDevice;

import java.util.Collection;

public interface DeviceRegistry {
    XLinkCoreDevice getDevice(String clientId);
    Collection<XLinkCoreDevice> getAllDevices();
    void removeDevice(String clientId);
}
