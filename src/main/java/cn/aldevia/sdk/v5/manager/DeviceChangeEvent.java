/*
 * Value object for one device change, built from an inner device, a property-change notification
 * or a subscription notification, and tagged with a type constant. When events are merged,
 * subscription changes win: mergeFrom copies fields only from a subscription-type event. getEvent
 * reports UNSUBSCRIBE when no event was set.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.notify.EventNotifyHelper;

class DeviceChangeEvent {

    static final int TYPE_PROP_CHANGE = 1;
    static final int TYPE_SUBSCRIPTION_CHANGE = 2;

    int deviceId;
    String deviceTag;
    int type;

    boolean online;
    XDevice.Event event;

    /**
     * Copies only the id and tag, so online stays false and event stays null.
     */
    static DeviceChangeEvent fromInnerDevice(XLinkInnerDevice innerDevice, int type) {
        DeviceChangeEvent deviceEvent = new DeviceChangeEvent();
        deviceEvent.deviceId = innerDevice.getDeviceId();
        deviceEvent.deviceTag = innerDevice.getDeviceTag();
        deviceEvent.type = type;
        return deviceEvent;
    }

    static DeviceChangeEvent fromPropChangeNotify(EventNotifyHelper.DevicePropChangeNotify notify) {
        DeviceChangeEvent deviceEvent = new DeviceChangeEvent();
        deviceEvent.deviceId = notify.device_id;
        deviceEvent.type = TYPE_PROP_CHANGE;

        // Any notify type other than "online" or "offline" leaves online at its default of false.
        if ("online".equals(notify.type)) {
            deviceEvent.online = true;
        } else if("offline".equals(notify.type)) {
            deviceEvent.online = false;
        }
        return deviceEvent;
    }

    static DeviceChangeEvent fromSubscriptionNotify(EventNotifyHelper.SubscriptionChangeNotify notify) {
        DeviceChangeEvent deviceEvent = new DeviceChangeEvent();
        deviceEvent.deviceId = notify.device_id;
        deviceEvent.type = TYPE_SUBSCRIPTION_CHANGE;

        // A sub of 1 gives SUBSCRIBE and 0 gives UNSUBSCRIBE; any other value leaves event null,
        // which getEvent then reads as UNSUBSCRIBE.
        if (1 == notify.sub) {
            deviceEvent.event = XDevice.Event.SUBSCRIBE;
        } else if(notify.sub == 0) {
            deviceEvent.event = XDevice.Event.UNSUBSCRIBE;
        }
        return deviceEvent;
    }

    private DeviceChangeEvent(){}

    XDevice.Event getEvent() {
        return null == event ? XDevice.Event.UNSUBSCRIBE : event;
    }

    /**
     * Only a positive id counts, so the default of 0 returns false.
     */
    boolean hasDeviceId() {
        return deviceId > 0;
    }

    boolean isSubscribed() {
        return event == XDevice.Event.SUBSCRIBE;
    }

    /**
     * Example: merging a subscription event carrying SUBSCRIBE into a prop-change event turns this
     * one into a subscription event with the other's event, online flag, id and tag, including a
     * null tag when the source came from a notification; merging a prop-change event changes
     * nothing.
     */
    void mergeFrom(DeviceChangeEvent deviceEvent) {
        if (deviceEvent.type == TYPE_SUBSCRIPTION_CHANGE) {
            this.type = TYPE_SUBSCRIPTION_CHANGE;
            this.event = deviceEvent.event;
            this.online = deviceEvent.online;
            this.deviceId = deviceEvent.deviceId;
            this.deviceTag = deviceEvent.deviceTag;
        }
    }

    @Override
    public String toString() {
        return new JsonBuilder().put("deviceId", deviceId)
                .put("deviceTag", deviceTag)
                .put("type", type)
                .put("state", event)
                .put("isOnline", online).toString();
    }
}
