/*
 * Callback for property updates; each call carries the affected XGDevice together with the list of
 * properties reported for it.
 */
package cn.aldevia.home.sdk.module.device;

import cn.aldevia.home.sdk.module.device.model.XGDevice;
import cn.aldevia.home.sdk.module.device.model.XGDeviceProperty;

import java.util.List;

public interface DeviceDataObserver {
    void onDevicePropertiesChanged(XGDevice device, List<XGDeviceProperty> devicePropertyList);
}
