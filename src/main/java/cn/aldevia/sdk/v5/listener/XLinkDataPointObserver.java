/*
 * Single callback carrying the device, the source value and the list of updated data points, in
 * that argument order.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.List;

/**
 * Told about updates of the data point indices it observes; from is the source (1 local, 2 cloud).
 */
public interface XLinkDataPointObserver {

    void onDataPointUpdate(XDevice device, int from, List<XLinkDataPoint> dataPoints);
}
