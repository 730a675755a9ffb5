/*
 * Builds and reads the cloud probe request. After the header come a 2-byte message number, a flag
 * byte, a 1-byte index count and that many one-byte product indexes. The chaining setters only
 * edit fields; packet and parse write and read them in the same fixed order, and initPacketType
 * supplies the type code.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvProbeCloud extends TLVHeaderNewPacket {
    /**
     * 消息编号
     */
    public short msgId;
    /**
     * Bit 0-5：保留
     * Bit 6：指定时区时间戳，0 表示没有指定时区，1 表示指定时区
     * Bit 7：获取dp类型
     */
    public byte flag;
    /**
     * 产品索引的个数
     */
    public byte count;
    /**
     * 产品索引，count=0时没有该字段
     */
    public byte[] indexs;



    @Override
    public int getPayloadLength() {
        // Four fixed bytes plus however many index bytes are held, so three indexes give 7.
        return 2 + 1 + 1 + ByteUtil.getBytesLength(indexs);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
        buffer.put(flag);
        buffer.put(count);
        ByteUtil.putBytes(buffer, indexs);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        flag = buffer.get();
        count = buffer.get();
        // The count read just before decides how many index bytes follow.
        indexs = ByteUtil.getBytes(buffer, count);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_PROBE;
    }

    public TlvProbeCloud setUnitTimeZone(boolean isUnitTimeZone) {
     flag = ByteUtil.setBit(flag,6,isUnitTimeZone);
        return this;
    }

    public TlvProbeCloud setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public TlvProbeCloud setDpTemplate(boolean support) {
       // Bit 7 is written inverted: support=true clears it and false sets it.
       flag = ByteUtil.setBit(flag, 7, !support);
        return this;
    }

    public TlvProbeCloud setDpIndexs(int... indexs) {
        int length = indexs != null ? indexs.length : 0;
        // Null or no arguments give a count of 0 and no new index array. Each index is cut to one
        // byte with intSubLastByte.
        this.count = ByteUtil.intSubLastByte(length);
        if (this.count > 0) {
            this.indexs = new byte[length];
            for (int i = 0; i < length; i++) {
                this.indexs[i] = ByteUtil.intSubLastByte(indexs[i]);
            }
        }
        return this;
    }
}
