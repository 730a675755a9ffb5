/*
 * Builds and reads a local probe packet that asks a device for data points by index. After the
 * header handled by the TLVHeaderNewPacket base, the payload is a 4-byte timestamp, a 2-byte
 * msgId, a flag byte, a count byte and then count index bytes. getPayloadLength, packet and parse
 * all follow that same order, and the chained setters fill the fields before packing.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvProbe extends TLVHeaderNewPacket {
    /**
     * 4Byte
     */
    public int timestamp;
    /**
     * 2Byte
     */
    public short msgId;
    /**
     * 1Byte, flag
     */
    public byte flag;
    /**
     * 1byte, 探查数据点个数
     */
    public byte count;
    /**
     * 数据点 Index
     */
    public byte[] indexs;

    public TlvProbe() {
    }

    @Override
    public int getPayloadLength() {
        // Fixed 8 bytes plus the index array, so three indexes give 4+2+1+1+3 = 11.
        return 4 + 2 + 1 + 1 + ByteUtil.getBytesLength(indexs);
    }

    @Override
    public void packet(ByteBuffer byteBuffer) {
        super.packet(byteBuffer);
        byteBuffer.putInt(timestamp).putShort(msgId).put(flag).put(count);
        ByteUtil.putBytes(byteBuffer, indexs);
    }

    @Override
    public void parse(ByteBuffer byteBuffer) {
        super.parse(byteBuffer);
        timestamp = byteBuffer.getInt();
        msgId = byteBuffer.getShort();
        flag = byteBuffer.get();
        count = byteBuffer.get();
        // The count byte read just before decides how many index bytes follow, so count must be
        // read first.
        indexs = ByteUtil.getBytes(byteBuffer, count);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_PROBE;
    }

    /**
     * 0: 模板标签, 1:数据点标签
     */
    public TlvProbe setDpTemplate(boolean dpTemplate) {
        // Passing true clears bit 7 (template label) and passing false sets it (data point label),
        // while the other flag bits are kept.
        this.flag = ByteUtil.setBit(this.flag, 7, !dpTemplate);
        return this;
    }


    public TlvProbe setTimeStamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public TlvProbe setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public TlvProbe setDpIndexs(int...indexs) {
        int dpCount = indexs == null ? 0 : indexs.length;
        this.count = ByteUtil.intSubLastByte(dpCount);
        // When the count byte is zero or negative, the method returns early and indexs is left as
        // it was.
        if (this.count <= 0) {
            return this;
        }
        this.indexs = new byte[dpCount];
        for (int i = 0; i < this.indexs.length; i++) {
            this.indexs[i] = ByteUtil.intSubLastByte(indexs[i]);
        }
        return this;
    }
}
