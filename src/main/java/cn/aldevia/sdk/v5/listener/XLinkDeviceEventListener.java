/*
 * Single callback handing over a device, the list of events it reported and the source value.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.model.XLinkDeviceEvent;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.List;

/**
 * Told about the events devices report; from is the source (1 local, 2 cloud).
 */
public interface XLinkDeviceEventListener {

    void onDeviceEventNotify(XDevice device, List<XLinkDeviceEvent> events, int from);
}
