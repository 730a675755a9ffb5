/*
 * Builds and parses a device connect request: after the TLV header come msgId, protocolVersion,
 * connectedPort and gatewayId, a fixed 2 + 1 + 2 + 1 = 6 bytes. There are no setters; the public
 * fields are assigned directly before packet, and parse fills them in the same order.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvDeviceConnect extends TLVHeaderNewPacket {
    public short msgId;
    public byte protocolVersion;
    public short connectedPort;
    public byte gatewayId;

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId)
                .put(protocolVersion)
                .putShort(connectedPort)
                .put(gatewayId);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        protocolVersion = buffer.get();
        connectedPort = buffer.getShort();
        gatewayId = buffer.get();
    }

    @Override
    public int getPayloadLength() {
        return 6;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.XLINK_PACKET_TYPE_LOCAL_REQUEST_CONNECT_DEVICE;
    }
}
