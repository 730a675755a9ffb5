/*
 * Single callback with a device and its updated data points; unlike XLinkDataPointObserver it
 * receives no source value.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.List;

/**
 * Told about every data point update of every device.
 */
public interface XLinkDataListener {

    void onDataPointUpdate(XDevice device, List<XLinkDataPoint> dataPoints);
}
