/*
 * Starts a sub-device refresh when a gateway device becomes connected and stops it when that
 * gateway disconnects. Running actions are kept per device tag in mGatewayRefreshSubDevsMap, whose
 * writes are guarded by its own lock. Entries leave the map on a success report, on a disconnect,
 * or through stopAllRefreshAction. mLastConnectionStates remembers each tag's last state, so
 * repeated CONNECTED reports start nothing.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;
import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GatewayStateListenerImpl implements XLinkDeviceStateListener {
    private final Map<String, GatewayRefreshSubDeviceAction> mGatewayRefreshSubDevsMap = new HashMap<>();
    private final RefreshSubDeviceResultListener mRefreshListener = new RefreshSubDevicesListenerImpl();

    /**
     * The last state seen for any gateway.
     */
    private XDevice.State mLastConnectionState = XDevice.State.DISCONNECTED;

    /**
     * The last state seen for each gateway, keyed by device tag.
     */
    private final Map<String, XDevice.State> mLastConnectionStates = new ConcurrentHashMap<>();

    @Override
    public void onDeviceStateChanged(XDevice device, XDevice.State state) {
        String deviceTag = device.getDeviceTag();
        int deviceType = XLinkGatewayDeviceHelper.getDeviceTypeByDevTag(deviceTag);
        // type 1 is a gateway device
        if (deviceType == 1) {
            // The decision uses the device's current connection state, not the state argument.
            // States other than CONNECTED and DISCONNECTED change nothing.
            XDevice.State connState = device.getConnectionState();
            if (connState == XDevice.State.DISCONNECTED) {
                mLastConnectionState = XDevice.State.DISCONNECTED;
                mLastConnectionStates.put(deviceTag, XDevice.State.DISCONNECTED);
                GatewayRefreshSubDeviceAction action;
                synchronized (mGatewayRefreshSubDevsMap) {
                    action = mGatewayRefreshSubDevsMap.remove(deviceTag);
                }
                if (action != null) {
                    action.stopRefreshSubDevices();
                }
            } else if (connState == XDevice.State.CONNECTED
                    && mLastConnectionStates.get(deviceTag) != XDevice.State.CONNECTED) {
                mLastConnectionState = XDevice.State.CONNECTED;
                mLastConnectionStates.put(deviceTag, XDevice.State.CONNECTED);
                // An action still held for this tag, such as one retrying after a failure, is kept
                // instead of starting a second one.
                if (!mGatewayRefreshSubDevsMap.containsKey(deviceTag)) {
                    GatewayRefreshSubDeviceAction action = new GatewayRefreshSubDeviceAction(deviceTag, mRefreshListener);
                    action.startRefreshSubDevices();
                    synchronized (mGatewayRefreshSubDevsMap) {
                        mGatewayRefreshSubDevsMap.put(deviceTag, action);
                    }
                }
            }
        }
    }

    @Override
    public void onDeviceChanged(XDevice device, XDevice.Event event) {

    }

    /**
     * Stops every held action and empties the map under the same lock.
     */
    public void stopAllRefreshAction() {
        synchronized (mGatewayRefreshSubDevsMap) {
            for (GatewayRefreshSubDeviceAction action : mGatewayRefreshSubDevsMap.values()) {
                action.stopRefreshSubDevices();
            }
            mGatewayRefreshSubDevsMap.clear();
        }
    }

    private class RefreshSubDevicesListenerImpl implements RefreshSubDeviceResultListener {
        @Override
        public void onRefreshResult(boolean success, @NotNull String gatewayTag) {
            // A failed attempt leaves its action in the map because the action retries itself;
            // only a success or a disconnect removes it.
            if (success) {
                synchronized (mGatewayRefreshSubDevsMap) {
                    mGatewayRefreshSubDevsMap.remove(gatewayTag);
                }
            }
        }
    }
}
