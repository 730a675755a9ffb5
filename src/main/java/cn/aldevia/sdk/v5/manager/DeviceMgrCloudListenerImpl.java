/*
 * Turns cloud connection changes and cloud event notifications into device-manager updates. A
 * cloud connect refreshes the online state of devices. A disconnect walks the device map and
 * disconnects each inner device. Notifications of message type 5 are parsed as property changes
 * and type 6 as subscription changes. Online/offline and subscription changes are applied to the
 * manager. Info, prop and subscription events are then passed to every registered device state
 * listener, provided the device id resolves to a known device.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.data.TraversalAction;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.model.EventNotify;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.notify.EventNotifyHelper;

class DeviceMgrCloudListenerImpl implements XLinkCloudListener {
    private final static String TAG = "DeviceMgrCloudListenerImpl";

    @Override
    public void onCloudStateChanged(CloudConnectionState cloudConnectionState) {
        XLog.d(TAG, "onCloudStateChanged: " + cloudConnectionState);
        // Any state other than CONNECTED and DISCONNECTED falls through with no action.
        switch (cloudConnectionState) {
            case CONNECTED:
                XLinkDeviceManager.getInstance().refreshAllDeviceOnlineState(null);
                break;
            case DISCONNECTED:
                //云连接断开时，提前关闭局域网连接；
                XLinkDeviceManager.getInstance().deviceMap.traverseAllMap(new TraversalAction<String, XDevice>() {
                    @Override
                    public boolean doAction(String key, XDevice device) {
                        // Only inner devices are disconnected; other XDevice kinds in the map are
                        // passed over.
                        if (XLinkInnerDevice.class.isInstance(device)) {
                            XLinkDeviceManager.getInstance().disconnectInnerDevice((XLinkInnerDevice) device);
                        }
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public void onEventNotify(EventNotify eventNotify) {
        // These stay null and 0 unless a notification below yields an event to forward.
        // Online/offline changes never set them, so those changes are applied to the manager but
        // not passed to listeners from here.
        XDevice.Event eventType = null;
        int deviceId = 0;
        if (eventNotify.messageType == 5) {
            EventNotifyHelper.DevicePropChangeNotify notify = EventNotifyHelper.parseDevicePropChangeNotify(eventNotify.payload);
            if (notify != null) {
                if (notify.type.equals("online") || notify.type.equals("offline")) {
                    DeviceChangeEvent deviceChangeEvent = DeviceChangeEvent.fromPropChangeNotify(notify);
                    XLinkDeviceManager.getInstance().applyDeviceChange(deviceChangeEvent);
                } else if (notify.type.equals("info") || notify.type.equals("prop")) {
                    // For example, type "info" gives Event.INFO and "prop" gives Event.PROPERTY;
                    // any other type leaves eventType null and nothing is forwarded.
                    eventType = notify.type.equals("info") ? XDevice.Event.INFO : XDevice.Event.PROPERTY;
                    deviceId = notify.device_id;
                }
            }
        } else if (eventNotify.messageType == 6) {
            EventNotifyHelper.SubscriptionChangeNotify notify = EventNotifyHelper.parseSubscriptionChangeNotify(eventNotify.payload);
            if (notify != null) {
                DeviceChangeEvent deviceChangeEvent = DeviceChangeEvent.fromSubscriptionNotify(notify);
                XLog.d(TAG, null, "receive a subscription changed:", notify);
                XLinkDeviceManager.getInstance().applyDeviceChange(deviceChangeEvent);
                // A sub of 0 maps to UNSUBSCRIBE and any other value, such as 1, maps to
                // SUBSCRIBE. Subscription changes are both applied to the manager and forwarded.
                eventType = notify.sub == 0 ? XDevice.Event.UNSUBSCRIBE : XDevice.Event.SUBSCRIBE;
                deviceId = notify.device_id;
            }
        }
        // A device id of 0 blocks forwarding even when an event type was set.
        if (eventType != null && deviceId != 0) {
            // The numeric id is mapped to a tag through the core SDK and then to a device.
            // Listeners are skipped when no device is registered under that tag or when no
            // listener is registered.
            String deviceTag = XLinkCoreSDK.getInstance().getDeviceTagByDeviceId(deviceId);
            XDevice device = XLinkDeviceManager.getInstance().getDevice(deviceTag);
            if (device != null && XLinkDeviceManager.getInstance().deviceStateListeners.size() != 0) {
                for (XLinkDeviceStateListener listener : XLinkDeviceManager.getInstance().deviceStateListeners) {
                    listener.onDeviceChanged(device, eventType);
                }
            }
        }
    }
}
