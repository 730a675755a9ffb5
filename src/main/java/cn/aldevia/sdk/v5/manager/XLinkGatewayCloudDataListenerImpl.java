/*
 * Forwards gateway pass-through data and gateway events arriving from the cloud to
 * XLinkGatewayDataDispatcher. Each callback maps the numeric device id to a device tag through the
 * core SDK and looks up the matching inner device. Only a known inner device is dispatched, with
 * source code 2. Data for any other id is silently dropped.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.java.cloud.GatewayCloudDataListener;
import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.core.model.XLinkPassThrough;

import java.util.List;

/**
 * 网关云端通知设置
 */

public class XLinkGatewayCloudDataListenerImpl implements GatewayCloudDataListener{

    @Override
    public void onHandlePassThrough(int deviceId, List<XLinkPassThrough> passThroughs) {
        XLinkCoreSDK coreSDK = XLinkCoreSDK.getInstance();
        String deviceTag = coreSDK.getDeviceTagByDeviceId(deviceId);

        // No inner device for this tag means the pass-through data is discarded.
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            // 2: 数据来源于云端
            XLinkGatewayDataDispatcher.getInstance().handlePassthrough(innerDevice.getDeviceTag(),
                    passThroughs, 2);
        }
    }

    @Override
    public void onHandleGatewayEvent(int deviceId, List<XLinkGatewayEvent> gatewayEvents) {
        XLinkCoreSDK coreSDK = XLinkCoreSDK.getInstance();
        String deviceTag = coreSDK.getDeviceTagByDeviceId(deviceId);

        // Same lookup as for pass-through; unknown devices get no event dispatch.
        XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
        if (innerDevice != null) {
            // 2: 数据来源于云端
            XLinkGatewayDataDispatcher.getInstance().handleGatewayEvent(innerDevice.getDeviceTag(),
                    gatewayEvents, 2);
        }
    }
}
