/*
 * Receives pass-through data and gateway events from a local gateway, each batch delivered as a
 * list together with the gateway tag.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.core.model.XLinkPassThrough;

import java.util.List;

public interface GatewayLocalDataListener {
    void onHandlePassThrough(String gatewayTag, List<XLinkPassThrough> list);

    void onHandleGatewayEvent(String gatewayTag, List<XLinkGatewayEvent> list);
}
