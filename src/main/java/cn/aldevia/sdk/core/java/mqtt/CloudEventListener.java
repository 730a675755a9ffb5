/*
 * Callbacks for data from the cloud side: event notifications, system events, TML notifications,
 * and data point updates for a device ID tagged with an int type.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.core.model.XLinkCoreEventNotify;
import cn.aldevia.sdk.core.model.XLinkCoreSysEvent;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkTMLNotify;

import java.util.List;

public interface CloudEventListener {
    void onEventNotify(XLinkCoreEventNotify coreEventNotify);
    void onSysEvent(XLinkCoreSysEvent coreSysEvent);
    void onTMLDataNotify(XLinkTMLNotify tmlNotify);
    void onDataPointUpdateCloud(int type, String deviceId, List<XLinkDataPoint> dataPoints);
}
