/*
 * Handles devices found on the local network. It builds each device's tag from its product and
 * device id. It asks the advertiser to connect to the discovered address only when the manager
 * says that tag should be connected.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.advertiser.DeviceDiscoveryHandler;
import cn.aldevia.sdk.core.advertiser.XLinkAdvertiser;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.local.TlvDeviceNotify;

class DeviceMgrDiscoveryHandleImpl extends DeviceDiscoveryHandler {
    private static final String TAG = "DeviceMgrDiscoveryHandleImpl";

    DeviceMgrDiscoveryHandleImpl() {
        super(null, null);
    }

    @Override
    protected boolean onDeviceDiscovered(String productId, String deviceId, String address, int port, TlvDeviceNotify notify) {
        String tag = CoreDeviceHelper.generateDeviceTag(productId, deviceId);
        if (XLinkDeviceManager.getInstance().shouldConnectDevice(tag)) {
            XLog.d(TAG, null, tag, " with ip/port= ", address, ":", port, " need to connect and try connect");
            XLinkAdvertiser.getInstance().requestConnectDevice(address, productId, deviceId);
        }
        // Returns true for every discovered device, whether or not a connection was requested.
        return true;
    }
}
