/*
 * Feeds a gateway event packet, serialized by ModelActionManager, into the local data interceptor
 * on a gateway event topic. The interceptor decodes it and passes the events to the listener given
 * at construction, which the test records. Decryption is overridden to return the payload as it
 * is, so the packet goes in unencrypted.
 */
package cn.aldevia.sdk.core.java.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.gateway.GatewayEventPacket;
import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.core.model.XLinkPassThrough;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Messages a gateway publishes on the local network. */
public class XLinkGatewayLocalDataInterceptorTest {

    @Test
    public void gatewayEventIsReportedHandled() {
        final List<XLinkGatewayEvent> received = new ArrayList<>();
        // Only the event callback records anything; pass-through data is ignored here.
        XLinkGatewayLocalDataInterceptor interceptor = new XLinkGatewayLocalDataInterceptor(new GatewayLocalDataListener() {
            @Override
            public void onHandlePassThrough(String gatewayTag, List<XLinkPassThrough> list) {
            }

            @Override
            public void onHandleGatewayEvent(String gatewayTag, List<XLinkGatewayEvent> list) {
                received.addAll(list);
            }
        }, null) {
            @Override
            protected byte[] decrpyData(String sessionId, byte[] sessionPayload) {
                // no session key here: the test sends the packet in the clear
                return sessionPayload;
            }
        };
        GatewayEventPacket event = new GatewayEventPacket();
        // eventCount is set to match the single frame in events.
        event.eventCount = 1;
        event.events = Collections.singletonList(new TLVFrameNewPacket().setPayload(new byte[]{1}));

        // The topic carries the gateway tag "abc123" and ends in "/event"; true means the
        // interceptor handled the message.
        assertTrue(interceptor.handleDataFromLocalDevice("$xlink/gateway/abc123/event",
                ModelActionManager.packetModel2Bytes(event)));
        // The one event frame must reach the listener as exactly one event.
        assertEquals(1, received.size());
    }
}
