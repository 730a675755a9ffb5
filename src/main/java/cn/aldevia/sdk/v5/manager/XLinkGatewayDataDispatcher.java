/*
 * Routes gateway data from a session to the app's gateway listeners and to SDK sub device state.
 * handleGatewayEvent first hands the raw event list to the configured gateway event listener, then
 * walks the events by type. A hardware state event is parsed, its state is stored under the sub
 * device's tag, and a state change is posted for that sub device. handlePassthrough starts a
 * response task toward the device before calling the passthrough listener. One instance is shared
 * through a lazily initialised holder class.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.XLinkGatewayDeviceManager;
import cn.aldevia.sdk.core.java.model.parse.model.XLinkSubDeviceHardwareStateChangeEventPacketParser;
import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.core.model.XLinkPassThrough;
import cn.aldevia.sdk.core.model.XLinkSubDeviceHardwareStateChangeEvent;
import cn.aldevia.sdk.v5.module.gateway.XLinkGatewayPassthroughResponseTask;
import cn.aldevia.sdk.v5.module.main.XLinkGatewayConfig;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.List;

public class XLinkGatewayDataDispatcher {
    private final static String TAG = "XLinkGatewayDataDispatcher";

    private XLinkGatewayDataDispatcher() {
    }

    /**
     * The nested Holder class is initialised on the first call, so the single instance is created
     * lazily, and JVM class initialisation makes that creation thread-safe.
     */
    public static XLinkGatewayDataDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        @NotNull
        private final static XLinkGatewayDataDispatcher INSTANCE = new XLinkGatewayDataDispatcher();
    }

    /**
     * The listener only fires when the tag resolves to an inner device and a listener is
     * configured, and it runs before any sub device state is updated. source is passed through
     * unchanged, for example 1 from the local data listener.
     */
    public void handleGatewayEvent(String gatewayTag, List<XLinkGatewayEvent> list, int source) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(gatewayTag);
        // The cast assumes the SDK was started with an XLinkGatewayConfig; any other config type
        // throws ClassCastException here.
        XLinkGatewayConfig config = (XLinkGatewayConfig) XLinkSDK.getConfig();
        if (innerDevice != null && config != null && config.getGatewayEventListener() != null) {
            config.getGatewayEventListener().onGatewayEventNotify(innerDevice, list, source);
        }

        // Event processing does not depend on a listener being registered, so sub device states
        // are still updated whenever the gateway tag is non-null.
        if (gatewayTag != null) {
            notifyGatewayEvent(gatewayTag, list);
        }
    }

    private void notifyGatewayEvent(@NotNull String gatewayTag, Collection<XLinkGatewayEvent> gatewayEvents) {
        for (XLinkGatewayEvent event : gatewayEvents) {
            // Only types 3 and 6 are routed; every other event type is skipped silently.
            switch (event.type) {
                // sub device connection state changed
                case 3:
                    handleGatewaySubDeviceConnectionStateChangedEvent(gatewayTag, event);
                    break;
                // sub device hardware state changed
                case 6:
                    handleGatewaySubDeviceHardwareStateChangedEvent(gatewayTag, event);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleGatewaySubDeviceHardwareStateChangedEvent(@NotNull String gatewayTag, XLinkGatewayEvent event) {
        try {
            // The event's value bytes carry the MAC address and pid, which together rebuild the
            // same tag the sub device is registered under.
            XLinkSubDeviceHardwareStateChangeEvent eventPayload = XLinkSubDeviceHardwareStateChangeEventPacketParser.parse(event.value);
            String subDeviceTag = CoreDeviceHelper.generateDeviceTag(eventPayload.getMacAddress(), eventPayload.getPid());
            byte subDeviceHardwareState = eventPayload.deviceState;
            XLog.d(TAG, null, "handle subdevice hardware state changed event from gateway=", gatewayTag, " with state=" + subDeviceHardwareState + ", payload=", eventPayload);
            // The state is stored before the notification is posted, so a state query triggered by
            // that notification sees the new hardware state.
            XLinkGatewayDeviceManager.getInstance().putSubDeviceHardwareState(subDeviceTag, subDeviceHardwareState);

            XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(subDeviceTag);
            // A sub device without a registered inner device still has its hardware state stored,
            // but no state change is posted.
            if (innerDevice != null) {
                XLinkDeviceManager.getInstance().notifyDeviceStateChangedBySendMsg(innerDevice);
            }
        } catch (Exception e) {
            // The catch is inside the per-event call, so a malformed payload is only printed and
            // the loop continues with the remaining events.
            e.printStackTrace();
        }
    }

    private void handleGatewaySubDeviceConnectionStateChangedEvent(@NotNull String gatewayTag, XLinkGatewayEvent event) {

    }

    public void handlePassthrough(String deviceTag, List<XLinkPassThrough> list, int source) {
        // An empty list returns before any lookup, so no response task is started; a null list
        // would throw on size().
        if (list.size() == 0) {
            return;
        }
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        XLinkGatewayConfig config = (XLinkGatewayConfig) XLinkSDK.getConfig();
        if (innerDevice != null && config != null && config.getPassThroughListener() != null) {
            // The response task goes to the same device over the local path, and it starts before
            // the listener is called, whatever the listener does with the list.
            XLinkGatewayPassthroughResponseTask task = XLinkGatewayPassthroughResponseTask.newBuilder().setSendByLocal().setXDevice(innerDevice).build();
            XLinkSDK.startTask(task);
            config.getPassThroughListener().onPassthroughListener(innerDevice, list, source);
        }
    }
}
