/*
 * Extends the core device with v5 state and event enums, a held pending share ticket byte array,
 * and connection-state getters. The state getters store nothing themselves: each asks the
 * XLinkDeviceManager singleton using this device's tag, so their answers depend entirely on what
 * the manager has recorded. The copy constructor starts from an empty device and then merges the
 * given core device's fields into it, while mergeXDevice copies only the cloud-side fields of
 * another XDevice.
 */
package cn.aldevia.sdk.v5.model;

import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;

public class XDevice extends XLinkCoreDevice {

    public enum Event {
        SUBSCRIBE,
        UNSUBSCRIBE,
        INFO,
        PROPERTY,

    }

    public enum State {
        DETACHED,
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    public XDevice() {

    }

    @Deprecated
    public XDevice(String deviceId) throws IllegalArgumentException {
        super(deviceId);
    }

    public XDevice(XLinkCoreDevice coreDevice) {
        this();
        mergeWithCoreDevice(coreDevice);
    }

    public byte[] getPendingShareTicket() {
        return mPendingShareTicket;
    }

    public void setPendingShareTicket(byte[] pendingShareTicket) {
        mPendingShareTicket = pendingShareTicket;
    }

    private byte[] mPendingShareTicket;

    public State getLocalConnectionState() {
        return XLinkDeviceManager.getInstance().getDeviceLocalState(getDeviceTag());
    }

    public State getCloudConnectionState() {
        return XLinkDeviceManager.getInstance().getDeviceCloudState(getDeviceTag());
    }

    public State getConnectionState() {
        return XLinkDeviceManager.getInstance().getDeviceConnectedState(getDeviceTag());
    }

    protected void mergeXDevice(XDevice device) {
        mergeCoreDeviceCloudField(device);
    }

}
