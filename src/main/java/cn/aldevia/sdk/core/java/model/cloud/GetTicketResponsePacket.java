/*
 * Carries the reply to a ticket request: a 2-byte message id, a 1-byte result where 0 means
 * success, and the ticket bytes.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class GetTicketResponsePacket extends TLVHeaderNewPacket {

    public short msgId;
    public byte ret;
    public byte[] ticket;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_TICKET_GET_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // The 3 covers msgId and ret, and the ticket adds its own length.
        return 3 + ByteUtil.getBytesLength(ticket);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).put(ret);
        ByteUtil.putBytes(buffer, ticket);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        ret = buffer.get();
        // On read the ticket is always taken as exactly 4 bytes, whatever length was written.
        ticket = ByteUtil.getBytes(buffer, 4);
    }

    public boolean isSuccess() {
        return ret == 0;
    }
}
