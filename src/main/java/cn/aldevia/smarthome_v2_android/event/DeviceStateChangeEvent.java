/*
 * Pairs an XDevice with an XDevice.State; each comes from the constructor and can be replaced on
 * its own by its setter, so the state is held apart from the device object.
 */
package cn.aldevia.smarthome_v2_android.event;

import cn.aldevia.sdk.v5.model.XDevice;

public class DeviceStateChangeEvent {
    private XDevice mXDevice;
    private XDevice.State mState;

    public DeviceStateChangeEvent(XDevice xDevice, XDevice.State state) {
        mXDevice = xDevice;
        mState = state;
    }

    public XDevice getXDevice() {
        return mXDevice;
    }

    public void setXDevice(XDevice XDevice) {
        mXDevice = XDevice;
    }

    public XDevice.State getState() {
        return mState;
    }

    public void setState(XDevice.State state) {
        mState = state;
    }
}
