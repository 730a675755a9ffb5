package cn.aldevia.sdk.core.advertiser;

import cn.aldevia.sdk.core.java.model.local.TlvDeviceNotify;

/**
 * A {@link DeviceNotifyHandler} that reports each matching device notify as a discovered device;
 * subclasses override {@link #onDeviceDiscovered}.
 */
public abstract class DeviceDiscoveryHandler extends DeviceNotifyHandler {

    /**
     * Empty mac and pid discover every device.
     */
    public DeviceDiscoveryHandler(String mac, String pid) {
        super(mac, pid);
    }

    @Override
    protected boolean onDeviceNotify(String mac, String pid, String host, int port, TlvDeviceNotify notify) {
        return onDeviceDiscovered(mac, pid, host, port, notify);
    }

    /**
     * @return whether the notify was consumed
     */
    protected boolean onDeviceDiscovered(String mac, String pid, String host, int port, TlvDeviceNotify notify) {
        return false;
    }
}
