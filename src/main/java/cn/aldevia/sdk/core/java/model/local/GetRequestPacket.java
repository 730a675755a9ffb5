/*
 * Writes and reads the local data point Get request: a four-byte timestamp, a two-byte message ID
 * and a flag byte after the inherited header. Bit 7 of the flag asks for data points without
 * template information. setDataPointNoneTemplate changes only that bit, while setFlag replaces the
 * whole byte.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

/**
 * Desc: Get请求 0x000e
 */
public class GetRequestPacket extends TLVHeaderNewPacket {

    /**
     * 表示时间戳
     */
    public int timestamp;
    /**
     * 消息id
     */
    public short msgId;
    /**
     * 标志位(bit7: 数据点不带模板信息)
     */
    public byte flag;


    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        flag = buffer.get();
    }

    @Override
    public int getPayloadLength() {
        // The payload is a 4-byte timestamp, a 2-byte msgId and a 1-byte flag, 7 bytes in all.
        return 4 + 2 + 1;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        // The order matches parse, which reads timestamp, msgId and then flag.
        buffer.putInt(timestamp).putShort(msgId).put(flag);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_DATA_POINT_GET;
    }

    public GetRequestPacket setDataPointNoneTemplate(boolean noneTemplate) {
        // Only bit 7 is set or cleared and the other bits are kept. Because setFlag overwrites the
        // whole byte, call it before this method or this bit is lost.
        flag = ByteUtil.setBit(flag, 0x7, noneTemplate);
        return this;
    }

    public GetRequestPacket setFlag(byte flag) {
        this.flag = flag;
        return this;
    }

    public GetRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public GetRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
