/*
 * Inspects MQTT messages arriving from the cloud and turns gateway traffic into callbacks on a
 * GatewayCloudDataListener. handleDataFromCloudDevice picks a path from the topic alone, takes the
 * gateway id from the topic through XLinkCoreDataDispatcher, and hands the payload to one of two
 * parsers. One strips a 4-byte header and decodes a GatewayEventPacket into XLinkGatewayEvent
 * objects. The other unwraps nested TLV packets into a single XLinkPassThrough. Each path returns
 * false when the topic id or packet type does not fit or a parse throws. It returns true once
 * parsing has gone through, whether or not a listener received anything.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.TLVNewPacket;
import cn.aldevia.sdk.core.java.model.gateway.GatewayEventPacket;
import cn.aldevia.sdk.core.java.model.gateway.PassThroughG2SRequestPacket;
import cn.aldevia.sdk.core.java.mqtt.CloudDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.XLinkCoreDataDispatcher;
import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.core.model.XLinkPassThrough;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XLinkGatewayCloudDataInterceptor implements CloudDataInterceptor {

    private static final String TAG = "XLinkGatewayCloudDataInterceptor";

    /**
     * May be null. Both handlers then still parse and return true, but deliver nothing.
     */
    private GatewayCloudDataListener mListener;

    public XLinkGatewayCloudDataInterceptor(GatewayCloudDataListener listener) {
        mListener = listener;
    }

    @Override
    public boolean handleDataFromCloudDevice(int deviceId, String topic, byte[] payload) {
        XLog.d(TAG, null, "handleDataFromCloudDevice receive topic = ", topic);

        // The event test runs first, so a topic such as "$s/123/event" is treated as an event, not
        // a passthrough reply. A topic matching neither branch returns false.
        if (topic.endsWith("/event") || topic.startsWith("$v")) {
            // extractId signals an unreadable id with -1, which rejects the message.
            int gatewayId = XLinkCoreDataDispatcher.getInstance().extractId(topic);
            if (gatewayId == -1) {
                XLog.w(TAG, null, "invalid topic device id: ", topic);
                return false;
            }
            // 网关事件
            return handleGatewayEvent(gatewayId, payload);
        } else if (topic.startsWith("$s")
                || (topic.startsWith("$xlink/gateway/session/") && topic.endsWith("result"))) {
            int gatewayId = XLinkCoreDataDispatcher.getInstance().extractId(topic);
            if (gatewayId != -1) {
                // 透传的响应数据: $xlink/gateway/session/1234567/NXYsxE112/result
                return handleCloudPassthroughFromGateway(deviceId, gatewayId, payload);
            } else {
                XLog.w(TAG, null, "invalid topic session id for passthrough: ", topic);
                return false;
            }
        }

        return false;
    }

    /**
     * 处理网关事件
     */
    private boolean handleGatewayEvent(int gatewayId, byte[] payload) {
        // check packet type only
        short packetType = ByteUtil.byteToShort(payload);
        // Only the cloud gateway event type goes on; any other type returns false before the body
        // is touched.
        if (packetType != GatewayProtocol.PACKET_TYPE_CLOUD_GATEWAY_EVENT) {
            return false;
        }

        // At least one byte must follow the 4-byte header. For example, a 10-byte payload leaves a
        // 6-byte body for parsing.
        if (ByteUtil.getBytesLength(payload) <= 4) {
            return false;
        }
        // exclude packetType and packetLength
        byte[] newPayload = new byte[payload.length - 4];
        System.arraycopy(payload, 4, newPayload, 0, newPayload.length);

        try {
            GatewayEventPacket packet = ModelActionManager.parseBytes(GatewayEventPacket.class, newPayload);
            // A null parse result, an eventCount of 0, or a missing listener skips delivery but
            // still returns true below.
            if (packet != null && packet.eventCount > 0 && mListener != null) {
                List<XLinkGatewayEvent> events = new ArrayList<>();
                for (TLVFrameNewPacket frame : packet.events) {
                    // Each TLV frame maps to one event with its type, length and value copied
                    // over.
                    XLinkGatewayEvent event = new XLinkGatewayEvent(frame.packetType, frame.packetLen, frame.packetValue);
                    events.add(event);
                }
                XLog.i(TAG, null, "handleGatewayEvent() called with: ", "deviceId = ", gatewayId, ", events = ", StringUtil.collectionToString(events));
                mListener.onHandleGatewayEvent(gatewayId, events);
            }
            return true;
        } catch (Exception e) {
            // Parse failures log the whole payload in hex, header included, and report the message
            // as unhandled.
            XLog.e(TAG, null, "handleGatewayEvent parse packet fail with id=", gatewayId, " and data=", ByteUtil.bytesToHex(payload));
            return false;
        }
    }

    /**
     * 处理网关上报的透传数据
     */
    private boolean handleCloudPassthroughFromGateway(int deviceId, int gatewayId, byte[] payload) {
        // check packet type only
        short packetType = ByteUtil.byteToShort(payload);
        // Only the passthrough response type continues; anything else arriving on these topics
        // returns false.
        if (packetType != GatewayProtocol.PACKET_TYPE_GATEWAY_CLOUD_PASSTHROUGH_RESPONSE) {
            return false;
        }

        try {
            // The payload is an outer TLV packet whose value is itself a TLV packet; the inner
            // packet's type decides what happens next.
            TLVNewPacket cloudTLVPacket = ModelActionManager.parseBytes(TLVNewPacket.class, payload);
            TLVNewPacket gatewayTLVPacket = ModelActionManager.parseBytes(TLVNewPacket.class, cloudTLVPacket.payload);

            // 只处理 0x0066 类型的数据
            if (gatewayTLVPacket.packetType != GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_GATEWAY) {
                // Other inner types are consumed silently: true is returned although nothing is
                // delivered.
                return true;
            }

            // The same bytes that held the inner TLV packet are parsed again, this time as a
            // PassThroughG2SRequestPacket.
            PassThroughG2SRequestPacket g2sPacket = ModelActionManager.parseBytes(PassThroughG2SRequestPacket.class, cloudTLVPacket.payload);
            XLinkPassThrough passThrough = XLinkPassThrough.createXLinkPassThroughFromByte(g2sPacket.payloadType, g2sPacket.payload);

            if (mListener != null) {
                // Each message yields exactly one passthrough, delivered as a one-element list
                // keyed by the gateway id from the topic.
                mListener.onHandlePassThrough(gatewayId, Collections.singletonList(passThrough));
            }

            return true;
        } catch (Exception e) {
            // An exception from any of the three parses, or from dereferencing a null result, is
            // logged with the payload and returns false.
            XLog.e(TAG, e, "handleCloudPassthroughFromGateway parse packet fail with id=", gatewayId, " and data=", ByteUtil.bytesToHex(payload));
            return false;
        }
    }

}
