/*
 * Local disconnect notice whose payload is a single reason byte after the parent header. packet,
 * parse and getPayloadLength all use that one byte.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class DisconnectPacket extends TLVHeaderNewPacket{
    public byte reason;

    public DisconnectPacket() {
        super();
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(reason);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        reason = buffer.get();
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_DISCONNECT;
    }

    @Override
    public int getPayloadLength() {
        return 1;
    }
}
