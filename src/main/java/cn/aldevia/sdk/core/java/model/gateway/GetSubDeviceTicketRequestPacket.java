/*
 * Builds the sub-device ticket request: a timestamp, a message id, a ticket-type byte, a count
 * byte, and then that many CategoryDeviceInfoFrame entries. ModelActionManager writes the list and
 * sums its length, and parse reads back as many entries as the count byte states. setDeviceInfo is
 * the setter that derives the count from the list.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class GetSubDeviceTicketRequestPacket extends TLVHeaderNewPacket {

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_TICKET_GET;
    }

    public int timestamp;
    public short msgId;

    public byte ticketType;

    public byte deviceInfoCount;

    public List<CategoryDeviceInfoFrame> deviceInfo;

    @Override
    public int getPayloadLength() {
        // The fixed part is 8 bytes, so two entries of 10 bytes each would give 8 + 20 = 28.
        return 4 + 2 + 1 + 1 + ModelActionManager.getPacketListLength(deviceInfo);
    }

    @Override
    public void packet(@NotNull ByteBuffer byteBuffer) {
        super.packet(byteBuffer);
        byteBuffer.putInt(timestamp).putShort(msgId);
        byteBuffer.put(ticketType);
        byteBuffer.put(deviceInfoCount);
        ModelActionManager.packetModel2Buffer(byteBuffer, deviceInfo);
    }

    @Override
    public void parse(@NotNull ByteBuffer byteBuffer) {
        super.parse(byteBuffer);

        timestamp = byteBuffer.getInt();
        msgId = byteBuffer.getShort();
        ticketType = byteBuffer.get();
        deviceInfoCount = byteBuffer.get();
        deviceInfo = ModelActionManager.parseBuffer(CategoryDeviceInfoFrame.class, byteBuffer,
                ByteUtil.byteToInt(new byte[] {deviceInfoCount}));
    }

    public GetSubDeviceTicketRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public GetSubDeviceTicketRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public GetSubDeviceTicketRequestPacket setTicketType(byte ticketType) {
        this.ticketType = ticketType;
        return this;
    }

    public GetSubDeviceTicketRequestPacket setDeviceInfo(List<CategoryDeviceInfoFrame> deviceInfo) {
        this.deviceInfo = deviceInfo;
        // A null list yields a count of 0. Otherwise ByteUtil.intSubLastByte turns the list size
        // into the one-byte count.
        this.deviceInfoCount = ByteUtil.intSubLastByte(deviceInfo != null ? deviceInfo.size() : 0);
        return this;
    }
}
