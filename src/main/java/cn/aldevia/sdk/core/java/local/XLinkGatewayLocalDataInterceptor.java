/*
 * Routes messages that arrive from a local gateway. The inherited handler gets the first chance at
 * each message. Topics it leaves unhandled are matched by prefix and suffix to one of three
 * handlers: gateway events, sub-device sync, or pass-through results. The session id is pulled
 * from the topic and used to decrypt the payload. Each handler checks the leading 16-bit type of
 * the decrypted data before parsing, then notifies the gateway listener or the inherited sync
 * path. Any topic no path claims is logged as a warning.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.gateway.GatewayEventPacket;
import cn.aldevia.sdk.core.java.model.gateway.PassThroughG2SRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.SubDeviceOperationFrame;
import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.core.model.XLinkPassThrough;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XLinkGatewayLocalDataInterceptor extends XLinkCoreLocalDataInterceptor {

    private static final String TAG = "XLinkGatewayLocalDataInterceptor";

    /**
     * Captures the segment after the first "gateway/": "$xlink/gateway/ab12/event" gives "ab12". A
     * result topic would give "session", which is why result topics use the next pattern. When
     * nothing sits between the slashes, group 1 is null.
     */
    private final Pattern sGatewayPattern = Pattern.compile("gateway/(\\w+)?/");
    /**
     * For "$xlink/gateway/session/xyz/result" this captures "xyz".
     */
    private final Pattern sGatewayModulePattern = Pattern.compile("gateway/session/(\\w+)?/");

    /**
     * May be null; each handler checks it before calling.
     */
    private GatewayLocalDataListener mListener = null;

    public XLinkGatewayLocalDataInterceptor(GatewayLocalDataListener listener, CoreLocalDataListener subDeviceDataListener) {
        super(subDeviceDataListener);

        mListener = listener;
    }

    @Override
    public boolean handleDataFromLocalDevice(String topic, byte[] payload) {
        // Subclass routing only runs when the inherited device handling did not claim the topic.
        boolean handled = super.handleDataFromLocalDevice(topic, payload);
        if (!handled) {
            // Branches are tried in order. The event and sync branches need only the
            // "$xlink/gateway/" prefix, while the result branch also needs "session/" and the bare
            // suffix "result". If the extracted session id is empty, handled stays false.
            if (topic.startsWith("$xlink/gateway/") && topic.endsWith("/event")) {
                String sessionId = extractGatewaySession(topic);
                if (!StringUtil.isEmpty(sessionId)) {
                    handled = handleGatewayEvent(sessionId, decrpyData(sessionId, payload));
                }
            } else if (topic.startsWith("$xlink/gateway/") && topic.endsWith("/subdevice/sync")) {
                String sessionId = extractGatewaySession(topic);
                if (!StringUtil.isEmpty(sessionId)) {
                    handled = handleSubDeviceSyncDataFromGateway(sessionId, decrpyData(sessionId, payload));
                }
            } else if (topic.startsWith("$xlink/gateway/session/") && topic.endsWith("result")) {
                String sessionId = extractGatewayModuleSession(topic);
                if (!StringUtil.isEmpty(sessionId)) {
                    handled = handleLocalPassthroughFromGateway(sessionId, decrpyData(sessionId, payload));
                }
            }
        }

        // Also catches topics that matched no gateway prefix at all, not only those with an empty
        // session id.
        if (!handled) {
            XLog.w(TAG, null, "invalid topic device session id: ", topic);
        }

        return handled;
    }

    private boolean handleSubDeviceSyncDataFromGateway(String sessionId, byte[] decryptedData) {
        // Rejects data whose leading short is not 38 before attempting a full parse.
        if (null == decryptedData || ByteUtil.byteToShort(decryptedData) != 38) {
            return false;
        }

        SubDeviceOperationFrame packet = ModelActionManager.parseBytes(SubDeviceOperationFrame.class, decryptedData);
        if (null != packet && packet.packetType == 11) {
            // The session id handed on is the one carried inside the frame, not the one taken from
            // the topic.
            return handleLocalSyncFromDevice(packet.getSessionId(), packet.payload);
        }
        return false;
    }

    private boolean handleLocalPassthroughFromGateway(String sessionId, byte[] decryptedData) {
        if (null == decryptedData || ByteUtil.byteToShort(decryptedData) != GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_GATEWAY) {
            return false;
        }

        PassThroughG2SRequestPacket packet = ModelActionManager.parseBytes(PassThroughG2SRequestPacket.class, decryptedData);
        if (null == packet) {
            return false;
        }
        // Each gateway pass-through packet yields exactly one XLinkPassThrough, built from its
        // payload type and payload.
        XLinkPassThrough passThrough = XLinkPassThrough.createXLinkPassThroughFromByte(packet.payloadType, packet.payload);

        // Reads the field once, so the null check and the call use the same listener.
        GatewayLocalDataListener listener = mListener;
        if (null != listener) {
            List<XLinkPassThrough> passThroughs = Collections.singletonList(passThrough);
            listener.onHandlePassThrough(sessionId, passThroughs);
        }

        // Counted as handled even when no listener is set, so the message is not logged as a stray
        // topic.
        return true;
    }

    private boolean handleGatewayEvent(String sessionId, byte[] decryptedData) {
        if (null == decryptedData || ByteUtil.byteToShort(decryptedData) != GatewayProtocol.PACKET_TYPE_GATEWAY_EVENT) return false;

        GatewayEventPacket packet = ModelActionManager.parseBytes(GatewayEventPacket.class, decryptedData);

        // Events are delivered only if the packet parsed, reports at least one event, and a
        // listener exists. Otherwise they are dropped, yet the method still returns true.
        if (null != packet && packet.eventCount > 0 && null != mListener) {
            List<XLinkGatewayEvent> events = new ArrayList<>();
            // Iterates the parsed events list rather than eventCount, copying each TLV frame's
            // type, length and value.
            for (TLVFrameNewPacket frame: packet.events) {
                XLinkGatewayEvent event = new XLinkGatewayEvent(frame.packetType, frame.packetLen, frame.packetValue);
                events.add(event);
            }

            mListener.onHandleGatewayEvent(sessionId, events);
        }

        return true;
    }

    /**
     * Returns an empty string when the topic has no "gateway/.../" segment.
     */
    private String extractGatewaySession(String topic) {
        Matcher matcher = sGatewayPattern.matcher(topic);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    private String extractGatewayModuleSession(String topic) {
        Matcher matcher = sGatewayModulePattern.matcher(topic);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

}
