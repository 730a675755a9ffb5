/*
 * Acts as a mostly pass-through device-manage interceptor: it claims no local state changes or
 * connections, reports each device's own local state, and reports a device's cloud state only
 * while the cloud connection is up. The constructor registers an auto-connect listener with the
 * device manager singleton, and release() removes that same listener, so release() must be called
 * to unregister it.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.v5.model.XDevice;

public class XLinkCoreDeviceManageInterceptor implements DeviceManageInterceptor {

    private static final String LOG_TAG = "XLinkCoreDeviceManageInterceptor";

    /**
     * One listener instance is kept so that the object added in the constructor is the same one
     * removed in release().
     */
    private final AutoConnectStateListener deviceStateListener = new AutoConnectStateListener();

    public XLinkCoreDeviceManageInterceptor(){
        XLinkDeviceManager.getInstance().addDeviceStateListener(deviceStateListener);
    }

    @Override
    public boolean handleDeviceLocalStateChanged(XLinkInnerDevice device, boolean isConnected) {
        return false;
    }

    @Override
    public boolean interceptLocalConnection(String deviceTag) {
        return false;
    }

    @Override
    public XDevice.State interceptDeviceLocalState(XLinkInnerDevice device) {
        return device != null ? device.getLocalState() : XDevice.State.DISCONNECTED;
    }

    @Override
    public void connectedDevice(String deviceTag) {
        // nothing
    }

    @Override
    public void disconnectedDevice(String deviceTag) {
        // nothing
    }

    @Override
    public XDevice.State interceptDeviceCloudState(XLinkInnerDevice device) {
        // Cloud state is gated on the cloud link: while it is down every device reads
        // DISCONNECTED, even one whose own cloud state is CONNECTED.
        if (XLinkCloudConnectionManager.getInstance().isCloudConnected()) {
            return device != null ? device.getCloudState() : XDevice.State.DISCONNECTED;
        } else {
            return XDevice.State.DISCONNECTED;
        }
    }

    @Override
    public void removeDevice(String deviceTag) {
        // nothing
    }

    @Override
    public void release() {
        XLinkDeviceManager.getInstance().removeDeviceStateListener(deviceStateListener);
    }
}
