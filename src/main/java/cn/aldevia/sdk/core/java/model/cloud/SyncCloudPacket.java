/*
 * Carries a cloud sync message whose first byte, dataFlag, selects which fields follow, always in
 * this order: name (bit 7), timestamp (bit 3), message id (bit 2) and data-point payload (bit 6).
 * getPayloadLength, packet and parse test the same bits, so dataFlag must be set before the length
 * is taken or the packet is written. Bit 4, reported by hasUnpushFlag, does not change the layout.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SyncCloudPacket extends TLVHeaderNewPacket {

    public byte dataFlag;
    public short nameLen;
    public byte[] name;
    public long timestamp;
    public short msgId;
    public byte[] payload;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_SYNC;
    }

    @Override
    public int getPayloadLength() {
        int len = 1;
        if (hasName()) {
            len = len + 2 + nameLen;
        }
        if (hasTimestamp()) {
            // For example, dataFlag 0xC8 sets bits 7, 6 and 3; with a 5-byte name and a 10-byte
            // payload the length is 1 + 7 + 8 + 10 = 26.
            len += 8;
        }
        if (hasMsgId()) {
            len += 2;
        }
        if (hasDataPoint()) {
            len += ByteUtil.getBytesLength(payload);
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(dataFlag);
        if (hasName()) {
            buffer.putShort(nameLen);
            ByteUtil.putBytes(buffer, name);
        }
        if (hasTimestamp()) {
            buffer.putLong(timestamp);
        }
        if (hasMsgId()) {
            buffer.putShort(msgId);
        }
        if (hasDataPoint()) {
            ByteUtil.putBytes(buffer, payload);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        dataFlag = buffer.get();
        if (hasName()) {
            nameLen = buffer.getShort();
            name = ByteUtil.getBytes(buffer, nameLen);
        }
        if (hasTimestamp()) {
            timestamp = buffer.getLong();
        }
        if (hasMsgId()) {
            msgId = buffer.getShort();
        }
        if (hasDataPoint()) {
            // The payload comes last with no prefix, so it takes what packetLen leaves after the
            // fields counted above.
            payload = ByteUtil.getBytes(buffer, packetLen - getPayloadLength());
        }
    }

    public boolean hasMsgId() {
        // Shifting a signed byte copies its sign bit, but masking with 1 keeps only the tested
        // bit, so bit 7 still reads correctly when the flag is negative.
        return ((dataFlag >> 2) & 1) == 1;
    }

    public boolean hasDataPoint() {
        return ((dataFlag >> 6) & 1) == 1;
    }

    public boolean hasName() {
        return ((dataFlag >> 7) & 1) == 1;
    }

    public boolean hasUnpushFlag() {
        return ((dataFlag >> 4) & 1) == 1;
    }

    public boolean hasTimestamp() {
        return ((dataFlag >> 3) & 1) == 1;
    }
}
