/*
 * Builds and parses a local sync packet whose body layout is driven by dataFlag. timestamp and
 * dataFlag are always present. A 16-bit length-prefixed name follows if bit 7 is set, an 8-byte
 * serverTime if bit 3 is set, and a trailing payload with no prefix if bit 6 is set. Nothing here
 * sets dataFlag, so the caller must set it to match the fields before sizing or writing. parse
 * reads dataFlag first because every later field depends on it.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SyncPacket extends TLVHeaderNewPacket {
    public int timestamp;
    public byte dataFlag;
    public short nameLen;
    /** 如果dataFlag的bit7==1（有name），此字段存在*/
    public byte[] name;

    public long serverTime;
    public byte[] payload;

    @Override
    public int getPayloadLength() {
        // Example: with bits 7, 6 and 3 set, a 4-byte name and a 20-byte payload, the length is 5
        // + 2 + 4 + 8 + 20 = 39.
        int len = 5;
        if (hasName()) {
            len += (2 + nameLen);
        }
        if (hasServerTime()) {
            len += 8;
        }
        if (hasDataPoint()) {
            len += ByteUtil.getBytesLength(payload);
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).put(dataFlag);
        if (hasName()) {
            buffer.putShort(nameLen);
            ByteUtil.putBytes(buffer, name);
        }
        if (hasServerTime()) {
            buffer.putLong(serverTime);
        }
        if (hasDataPoint()) {
            ByteUtil.putBytes(buffer, payload);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        dataFlag = buffer.get();
        if (hasName()) {
            nameLen = buffer.getShort();
            name = ByteUtil.getBytes(buffer, nameLen);
        }
        if (hasServerTime()) {
            serverTime = buffer.getLong();
        }
        if (hasDataPoint()) {
            // The payload takes whatever packetLen leaves after the fields that getPayloadLength
            // counts at this point.
            payload = ByteUtil.getBytes(buffer, packetLen - getPayloadLength());
        }
    }

    public boolean hasDataPoint() {
        return ((dataFlag >> 6) & 0x1) == 1;
    }

    public boolean hasName() {
        return ((dataFlag >> 7) & 0x1) == 1;
    }

    /**
     * Bit 4 is only reported; it adds no field to the layout.
     */
    public boolean hasUnpushFlag() {
        return ((dataFlag >> 4) & 0x1) == 1;
    }

    public boolean hasServerTime() {
        return ((dataFlag >> 3) & 0x1) == 1;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_SYNC;
    }
}
