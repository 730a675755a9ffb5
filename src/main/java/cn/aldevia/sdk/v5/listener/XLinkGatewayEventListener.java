/*
 * Single callback receiving the gateway device, the list of gateway events it reported and the
 * source value.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.List;

/**
 * Told about the events a gateway reports; from is the source (1 local, 2 cloud).
 */
public interface XLinkGatewayEventListener {

    void onGatewayEventNotify(XDevice gateway, List<XLinkGatewayEvent> events, int from);
}
