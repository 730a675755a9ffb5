/*
 * Encodes a cloud ticket request whose whole body is the 2-byte message id. setMsgId returns this
 * for chaining, and getPayloadLength is fixed at 2 to match what packet writes.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class GetTicketRequestPacket extends TLVHeaderNewPacket {

    public short msgId;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_TICKET_GET;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
    }

    public GetTicketRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    @Override
    public int getPayloadLength() {
        return 2;
    }
}
