/*
 * Holds a cloud system event: a 2-byte event type, a 2-byte length and that many event bytes.
 * packet and parse handle them in the same order.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SysEventPacket extends TLVHeaderNewPacket {
    public short eventType;
    public short eventLen;
    public byte[] eventPayload;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_SYS_EVENT;
    }

    @Override
    public int getPayloadLength() {
        // The 4 covers eventType and eventLen. eventLen is used as stored, so it has to match the
        // length of eventPayload for the header and body to agree.
        return 4 + eventLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(eventType).putShort(eventLen);
        ByteUtil.putBytes(buffer, eventPayload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        eventType = buffer.getShort();
        eventLen = buffer.getShort();
        eventPayload = ByteUtil.getBytes(buffer, eventLen);
    }

    @Override
    public String toString() {
        // Hex-encodes eventPayload through ByteUtil.bytesToHex so the bytes show up in logs.
        return "SysEventPacket{" +
                "eventType=" + eventType +
                ", eventLen=" + eventLen +
                ", eventPayload=" + ByteUtil.bytesToHex(eventPayload) +
                '}';
    }
}
