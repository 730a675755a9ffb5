/*
 * Encodes and decodes the reply to a data-point read. Only msgId and ret are always present. When
 * ret is 0 a flag byte follows, and its top two bits decide whether a length-prefixed name and a
 * trailing data-point payload come after. getPayloadLength, packet and parse branch on the same
 * isSuccess, hasName and hasDataPoint checks, so ret and flag must be set before the length is
 * computed.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class GetResponsePacket extends TLVHeaderNewPacket {

    public short msgId;
    public byte ret;
    public byte flag;
    public short nameLen;
    public byte[] name;
    public byte[] payload;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_DATA_POINT_GET_RESULT;
    }

    @Override
    public int getPayloadLength() {
        int len = 1 + 2;
        if (isSuccess()) {
            ++len;
            if (hasName()) {
                // For example, ret 0, flag 0xC0, nameLen 3 and a 5-byte payload give 3 + 1 + 5 + 5
                // = 14.
                len += nameLen + 2;
            }
            if (hasDataPoint()) {
                len += ByteUtil.getBytesLength(payload);
            }
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).put(ret);
        if (isSuccess()) {
            buffer.put(flag);
            if (hasName()) {
                buffer.putShort(nameLen);
                ByteUtil.putBytes(buffer, name);
            }
            ByteUtil.putBytes(buffer, payload);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        ret = buffer.get();
        if (isSuccess()) {
            flag = buffer.get();
            if (hasName()) {
                nameLen = buffer.getShort();
                name = ByteUtil.getBytes(buffer, nameLen);
            }
            if (hasDataPoint()) {
                // The payload has no length field; it takes what packetLen leaves after the fields
                // counted so far.
                payload = ByteUtil.getBytes(buffer, packetLen - getPayloadLength());
            }
        }
    }

    public boolean isSuccess() {
        return 0 == ret;
    }

    public boolean hasDataPoint() {
        // Both operands widen to int, so (byte)0x40 tests bit 6. Likewise (byte)0x80, which
        // becomes a negative int, still matches bit 7 of a flag of either sign.
        return (flag & (byte) 0x40) != 0;
    }

    public boolean hasName() {
        return (flag & (byte) 0x80) != 0;
    }
}
