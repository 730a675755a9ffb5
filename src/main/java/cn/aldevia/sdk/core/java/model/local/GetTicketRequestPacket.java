/*
 * Writes and reads the local ticket request: a four-byte timestamp, a two-byte message ID and a
 * one-byte ticket type after the inherited header. The layout is fixed at seven bytes, and the
 * chained setters fill the fields before packet is called.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

/**
 * Desc: 获取票据请求 0x0010
 */
public class GetTicketRequestPacket extends TLVHeaderNewPacket {

    /**
     * 表示时间戳
     */
    public int timestamp;
    /**
     * 消息id
     */
    public short msgId;
    /**
     * 票据类型
     */
    public byte ticketType;

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ticketType = buffer.get();
    }

    @Override
    public int getPayloadLength() {
        // A 4-byte timestamp, 2-byte msgId and 1-byte ticketType give a constant 7 bytes.
        return 4 + 2 + 1;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        // The write order matches parse, so a packet built here reads back field for field.
        buffer.putInt(timestamp).putShort(msgId).put(ticketType);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_TICKET_GET;
    }

    public GetTicketRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public GetTicketRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public GetTicketRequestPacket setTicketType(byte ticketType) {
        this.ticketType = ticketType;
        return this;
    }
}
