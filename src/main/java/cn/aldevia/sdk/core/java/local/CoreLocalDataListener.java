/*
 * Receives decoded local data for a device: thing-model attribute publishes, event reports, data
 * point updates and device events. XLinkCoreLocalDataInterceptor calls the last two and passes the
 * session id as devTag.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkDeviceEvent;
import cn.aldevia.sdk.core.model.XLinkTMLAttributePublish;
import cn.aldevia.sdk.core.model.XLinkTMLEventReport;

import java.util.List;

public interface CoreLocalDataListener {
    void onHandleTMLAttributePublish(String devTag, XLinkTMLAttributePublish cmd);
    void onHandleTMLEventReport(String devTag, XLinkTMLEventReport event);
    void onHandleDataPointUpdate(String devTag, List<XLinkDataPoint> list);
    void onHandleDeviceEvent(String devTag, List<XLinkDeviceEvent> list);
}
