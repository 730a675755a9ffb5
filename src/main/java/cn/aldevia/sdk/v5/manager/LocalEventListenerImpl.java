/*
 * Routes local-network events from the core layer into the SDK. Data point updates go to the data
 * point manager, marked as coming from local. Device event notifications go to the event listener
 * held in the SDK config. The device MAC is used as the tag for the inner device lookup, and
 * events for unknown devices are dropped.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkDeviceEvent;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.v5.module.main.XLinkConfig;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import java.util.Collection;
import java.util.List;

public class LocalEventListenerImpl implements cn.aldevia.sdk.core.java.mqtt.LocalEventListener{

    private static final String logTag = "LocalEventListenerImpl";

    @Override
    public void onDataPointUpdateLocal(String proId, String deviceMac, Collection<XLinkDataPoint> dataPoints) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceMac);
        if (innerDevice != null) {
            XLog.d(logTag, "device local dps update:"+ deviceMac);
            XLinkDataPointManager.getInstance().updateDataPoints(innerDevice, CoreConstant.FROM_LOCAL, dataPoints);
        }
    }


    @Override
    public void onDeviceEventNotify(String proId, String deviceMac, List<XLinkDeviceEvent> xLinkDeviceEvents) {
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceMac);
        XLinkConfig xLinkConfig = XLinkSDK.getConfig();
        // The event is dropped silently when the device is unknown, the SDK has no config, or the
        // config has no event listener.
        if (innerDevice != null && xLinkConfig != null && xLinkConfig.getEventListener() != null) {
            xLinkConfig.getEventListener().onDeviceEventNotify(innerDevice.getDeviceHolder(), xLinkDeviceEvents, 1);
        }
    }
}
