/*
 * Task that completes with an XDevice once the links its connection flags ask for are connected.
 * onStart checks that a device was given and registers a state listener with the device manager,
 * and onStop removes it. execute resolves the flags and either finishes at once, when the wanted
 * links are already up, or asks the manager to connect. It then stores the flags under the device
 * tag. While connecting, each CONNECTED event for the same tag runs the check again, so the result
 * is set once the links come up.
 */
package cn.aldevia.sdk.v5.module.connection;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.task.XLinkTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.util.DeviceHelper;

public class XLinkConnectDeviceTask extends XLinkTask<XDevice> {
    private static final String TAG = "XLinkConnectDeviceTask";
    /**
     * Sentinel meaning the caller set no flags, so ensureConnected takes the manager's stored
     * flags or the default 12.
     */
    private static final int NO_FLAGS = -1;

    /**
     * A single instance, so the object added in onStart is the same one removed in onStop.
     */
    private final DeviceStateListenerImpl stateListener = new DeviceStateListenerImpl();

    private XLinkConnectDeviceTask(Builder builder) {
        super(builder);
    }

    @Override
    public void onStart(Task<XDevice> proxy) {
        super.onStart(proxy);
        Builder builder = (Builder) getBuilder();
        if (builder.device == null) {
            setError(new XLinkCoreException(400405));
        }
        XLinkDeviceManager.getInstance().addDeviceStateListener(stateListener);
    }

    @Override
    public void execute() throws Exception {
        Builder builder = (Builder) getBuilder();
        int flags = ensureConnected(builder.connectionFlags, builder.device);
        // Stores the resolved flags, including a chosen default, under the device tag, so a later
        // task left at NO_FLAGS reuses them through getDeviceConnectionFlag.
        XLinkDeviceManager.getInstance().setDeviceConnectionFlags(builder.device.getDeviceTag(), flags);
    }

    @Override
    public void onStop(Task<XDevice> proxy, Task.Result<XDevice> result) {
        XLinkDeviceManager.getInstance().removeDeviceStateListener(stateListener);
    }

    /**
     * Returns the resolved flags. It sets the task result and returns early when the wanted links
     * are connected, otherwise it only requests a connection and leaves the result to a later
     * listener call.
     */
    private int ensureConnected(int flags, XDevice device) {
        if (flags == NO_FLAGS) {
            if (XLinkDeviceManager.getInstance().containsKey(device.getDeviceTag()))
                // get existed device flag
                flags = XLinkDeviceManager.getInstance().getDeviceConnectionFlag(device.getDeviceTag());
            else
                // if not existing, use the default connection flags
                flags = 12;
        }
        // Bits 4 or 1 ask for local and bits 8 or 2 ask for cloud. Default 12 sets 4 and 8, so
        // both are true; flags 5 give local only.
        boolean localConnected = (flags & 4) > 0 || (flags & 1) > 0;
        boolean cloudConnected = (flags & 8) > 0 || (flags & 2) > 0;
        XLog.d(TAG, null,
                device.getDeviceTag(),
                " requests to connect with localConnected=", localConnected, ",cloudConnected=", cloudConnected
        );
        // When both links are asked for, both states must be CONNECTED; one connected link is not
        // enough.
        if (localConnected && cloudConnected) {
            if (device.getCloudConnectionState() == XDevice.State.CONNECTED && device.getLocalConnectionState() == XDevice.State.CONNECTED) {
                setResult(device);
                return flags;
            }
        } else if (localConnected) {
            if (device.getLocalConnectionState() == XDevice.State.CONNECTED) {
                setResult(device);
                return flags;
            }
        } else if (cloudConnected) {
            if (device.getCloudConnectionState() == XDevice.State.CONNECTED) {
                setResult(device);
                return flags;
            }
        } else if (device.getConnectionState() == XDevice.State.CONNECTED) {
            setResult(device);
            return flags;
        }
        // Reached whenever the wanted links are not all connected, including on each listener
        // re-check, so connectDevice can be called more than once.
        XLinkDeviceManager.getInstance().connectDevice(device, flags);
        return flags;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends Task.Builder<XLinkConnectDeviceTask, Builder, XDevice> {
        private XDevice device;
        private int connectionFlags = NO_FLAGS;

        Builder() {
            // Default timeout of 30 000 ms, which setTimeout calls on the builder can override.
            setTimeout(30 * 1000);
        }

        /**
         * @param device 要连接的设备，如果设备管理器中已存在该设备则使用已存在的对象
         * @return Builder
         */
        public Builder setXDevice(XDevice device) {
            // Uses the device manager's instance when it already holds this device, so the
            // connection states read in ensureConnected come from that object.
            this.device = DeviceHelper.getDeviceIfExistInDeviceMgr(device);
            return this;
        }

        public Builder setConnectionFlags(int flags) {
            this.connectionFlags = flags;
            return this;
        }

        @Override
        public XLinkConnectDeviceTask build() {
            return new XLinkConnectDeviceTask(this);
        }
    }

    private class DeviceStateListenerImpl implements XLinkDeviceStateListener {
        @Override
        public void onDeviceChanged(XDevice device, XDevice.Event event) {
        }

        @Override
        public void onDeviceStateChanged(XDevice device, XDevice.State state) {
            Builder builder = (Builder) getBuilder();
            // Only a CONNECTED state for the task's own device tag triggers a re-check with the
            // builder's flags; other devices and states are ignored.
            if (builder.device.getDeviceTag().equals(device.getDeviceTag()) && state == XDevice.State.CONNECTED) {
                ensureConnected(builder.connectionFlags, builder.device);
            }
        }
    }
}
