/*
 * Writes and reads the reply to a ticket request: a two-byte message ID and a result byte. A
 * one-byte length and the ticket bytes follow only when the result is 0. The class has no setters,
 * so the fields are assigned directly before packet.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

/**
 * Desc: 获取票据应答 0x0011
 */
public class GetTicketResponsePacket extends TLVHeaderNewPacket {

    /**
     * 消息id
     */
    public short msgId;
    /**
     * 返回码(0:成功)
     */
    public byte ret;
    /**
     * 票据长度
     */
    public byte ticketLen;
    /**
     * 票据
     */
    public byte[] ticket;

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        ret = buffer.get();
        if (isSuccess()) {
            // The ticket length is a single byte, read only on success, and it sizes the ticket
            // read next.
            ticketLen = buffer.get();
            ticket = ByteUtil.getBytes(buffer, ticketLen);
        }
    }

    @Override
    public int getPayloadLength() {
        // For example, a 16-byte ticket gives 2 + 1 + 1 + 16 = 20. The ticket length is added here
        // without checking ret.
        return 2 + 1 + 1 + ticketLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).put(ret);
        if (isSuccess()) {
            buffer.put(ticketLen);
            ByteUtil.putBytes(buffer, ticket);
        }
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_TICKET_GET_RESULT;
    }

    public boolean isSuccess() {
        return ret == 0;
    }
}
