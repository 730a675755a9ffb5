/*
 * Builds and reads a set-time request packet made of a timestamp, a message id, a flag byte, and
 * then optional fields that the flag switches on. Bit 0 of flag means a timezone byte follows, and
 * bit 1 means an 8-byte target timestamp follows. getPayloadLength, packet and parse all consult
 * the same two checks, so the size and the bytes stay in step. Each optional setter also calls
 * ByteUtil.setBit on the bit that its check tests.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class GatewayNTPRequestPacket extends TLVHeaderNewPacket {

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_SET_TIME;
    }


    public int timestamp;
    public short msgId;
    public byte flag;
    public byte timezone;
    public long targetTimestamp;

    @Override
    public int getPayloadLength() {
        // The fixed part is 7 bytes. With flag 0x03 the total is 7 + 1 + 8 = 16, and with flag 0
        // it stays 7.
        int len = 4 + 2 + 1;

        if (hasTimeZone()) len += 1;
        if (hasTimestamp()) len += 8;

        return len;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId);
        buffer.put(flag);
        if (hasTimeZone()) buffer.put(timezone);
        if (hasTimestamp()) buffer.putLong(targetTimestamp);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        this.timestamp = buffer.getInt();
        this.msgId = buffer.getShort();
        this.flag = buffer.get();
        // flag was read on the line above, so these checks use the received bits and not any value
        // left from before.
        if (hasTimeZone()) this.timezone = buffer.get();
        if (hasTimestamp()) this.targetTimestamp = buffer.getLong();
    }

    private boolean hasTimeZone() {
        return (flag & (0x01 << 0)) > 0;
    }

    private boolean hasTimestamp() {
        return (flag & (0x01 << 1)) > 0;
    }


    public GatewayNTPRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public GatewayNTPRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public GatewayNTPRequestPacket setTimezone(byte timezone) {
        this.timezone = timezone;
        this.flag = ByteUtil.setBit(flag, 0, true);

        return this;
    }

    public GatewayNTPRequestPacket setTargetTimestamp(long targetTimestamp) {
        this.targetTimestamp = targetTimestamp;
        this.flag = ByteUtil.setBit(flag, 1, true);

        return this;
    }
}
