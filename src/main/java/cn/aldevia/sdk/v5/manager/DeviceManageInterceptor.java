/*
 * Declares hooks an implementer supplies for device management: four take a device tag, three take
 * an XLinkInnerDevice, two map such a device to an XDevice.State, and two return a boolean
 * decision.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.core.CoreCallbackMarker;
import cn.aldevia.sdk.v5.model.XDevice;

public interface DeviceManageInterceptor extends CoreCallbackMarker {
    
    void release();

    
    void removeDevice(String targetDeviceTag);

    
    XDevice.State interceptDeviceLocalState(XLinkInnerDevice targetDevice);

    
    XDevice.State interceptDeviceCloudState(XLinkInnerDevice targetDevice);

    
    void connectedDevice(String targetDeviceTag);

    
    void disconnectedDevice(String targetDeviceTag);

    
    boolean interceptLocalConnection(String targetDeviceTag);

    
    boolean handleDeviceLocalStateChanged(XLinkInnerDevice innerDevice, boolean definiteDis);
}
