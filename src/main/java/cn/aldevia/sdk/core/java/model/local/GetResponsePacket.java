/*
 * Writes and reads the reply to a local Get request. The timestamp, message ID and result are
 * always present. Only when the result is 0 do a flag byte and its optional parts follow: a
 * length-prefixed name when bit 7 is set, then raw data points when bit 6 is set. The data points
 * have no length prefix and run to the end of the packet as given by the inherited packetLen.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

/**
 * Desc: Get应答 0x000f
 */
public class GetResponsePacket extends TLVHeaderNewPacket {

    /**
     * 表示时间戳
     */
    public int timestamp;
    /**
     * 消息id
     */
    public short msgId;
    /**
     * 结果(0:成功)
     */
    public byte ret;
    /**
     * 标志位(bit7: 是否包含name(1包含,0不包含). bit6: 是否包含数据点,1包含,0不包含）
     */
    public byte flag;
    /**
     * 名称
     */
    public short nameLen;
    public byte[] name;
    /**
     * 数据点
     */
    public byte[] payload;

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
        // A non-zero ret ends the reply after 7 bytes, with no flag, name or data points.
        if (isSuccess()) {
            flag = buffer.get();
            if (hasName()) {
                nameLen = buffer.getShort();
                name = ByteUtil.getBytes(buffer, nameLen);
            }
            if (hasDataPoint()) {
                // The data points carry no length of their own. Their size is what remains of
                // packetLen after the bytes getPayloadLength counts at this point. For example,
                // packetLen 20 with a 3-byte name and no payload counted yet gives 20 - (4 + 2 + 1
                // + 1 + 2 + 3) = 7 bytes.
                int left = packetLen - getPayloadLength();
                payload = ByteUtil.getBytes(buffer, left);
            }
        }
    }

    @Override
    public int getPayloadLength() {
        int len = 4 + 2 + 1;
        if (isSuccess()) {
            len += 1;
            if (hasName()) {
                len += 2 + nameLen;
            }
            if (hasDataPoint()) {
                // This counts the payload array as held, so when writing, payload must already
                // hold the data point bytes.
                len += ByteUtil.getBytesLength(payload);
            }
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(ret);
        if (isSuccess()) {
            buffer.put(flag);
            if (hasName()) {
                buffer.putShort(nameLen);
                ByteUtil.putBytes(buffer, name);
            }
            if (hasDataPoint()) {
                // No length is written before the data points, so a reader must take their size
                // from the total packet length.
                ByteUtil.putBytes(buffer, payload);
            }
        }
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_DATA_POINT_GET_RESULT;
    }

    public boolean isSuccess() {
        return ret == 0;
    }

    public boolean hasDataPoint() {
        return (flag & 0x40) != 0;
    }

    private boolean hasName() {
        return (flag & 0x80) != 0;

    }
}
