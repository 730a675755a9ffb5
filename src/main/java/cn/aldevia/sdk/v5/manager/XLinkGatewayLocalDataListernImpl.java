/*
 * Bridges local gateway session callbacks to the gateway data dispatcher. Each callback maps the
 * session id to a device tag and forwards the list with source 1, meaning data received locally.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.local.GatewayLocalDataListener;
import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.core.model.XLinkPassThrough;

import java.util.List;

public class XLinkGatewayLocalDataListernImpl implements GatewayLocalDataListener {
    private static final String TAG = "XLinkGatewayLocalDataListernImpl";

    @Override
    public void onHandlePassThrough(String sessionId, List<XLinkPassThrough> list) {
        // The tag is looked up on each call, so data that arrives after the session is dropped
        // reaches the dispatcher with whatever tag the lookup returns.
        String deviceTag = XLinkCoreDeviceManager.getInstance().getDeviceTagBySessionId(sessionId);
        // 1: data received locally
        XLinkGatewayDataDispatcher.getInstance().handlePassthrough(deviceTag, list, 1);
    }

    @Override
    public void onHandleGatewayEvent(String sessionId, List<XLinkGatewayEvent> list) {
        String deviceTag = XLinkCoreDeviceManager.getInstance().getDeviceTagBySessionId(sessionId);
        // 1: data received locally
        XLinkGatewayDataDispatcher.getInstance().handleGatewayEvent(deviceTag, list, 1);
    }
}
