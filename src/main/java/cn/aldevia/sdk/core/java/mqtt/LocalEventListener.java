/*
 * Callbacks for local device traffic: lists of events of a given type, and data point updates for
 * a device ID and device JID.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkDeviceEvent;

import java.util.Collection;
import java.util.List;

public interface LocalEventListener {
	void onDeviceEventNotify(String deviceId, String eventType, List<XLinkDeviceEvent> events);
	void onDataPointUpdateLocal(String deviceId, String deviceJid, Collection<XLinkDataPoint> dataPoints);
}
