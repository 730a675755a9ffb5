/*
 * Reads and writes a sub-device ticket record that has no TLV header of its own: a type byte, a
 * two-byte len field, a device identifier, and a ticket preceded by its one-byte length. The len
 * field is copied through as stored and does not feed getPayloadLength, which instead sums the
 * fixed bytes, the ticket length and the identifier's packet length.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class SubDeviceTicketInfo implements ParseAction, PacketAction {
    public byte type;
    public short len;
    public DeviceIdentifier deviceInfo;
    public byte ticketLen;
    public byte[] ticket;

    @Override
    public int getPayloadLength() {
        // 4 covers type 1, len 2 and ticketLen 1; ticketLen is masked, so a stored 0xC8 counts as
        // 200, not -56.
        int lenLen = 4;
        lenLen += ticketLen & 0xFF;
        if (deviceInfo != null) {
            lenLen += deviceInfo.getPacketLength();
        }
        return lenLen;
    }

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        buffer.put(type).putShort(len);
        ModelActionManager.packetModel2Buffer(buffer, deviceInfo);
        buffer.put(ticketLen);
        ByteUtil.putBytes(buffer, ticket);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        this.type = buffer.get();
        this.len = buffer.getShort();
        deviceInfo = ModelActionManager.parseBuffer(DeviceIdentifier.class, buffer);

        // The ticket length is read with getByteIfBufferExist, which tolerates the buffer ending
        // after the device identifier, and is taken as unsigned.
        this.ticketLen = ByteUtil.getByteIfBufferExist(buffer);
        this.ticket = ByteUtil.getBytes(buffer, ticketLen & 0xFF);
    }

}
