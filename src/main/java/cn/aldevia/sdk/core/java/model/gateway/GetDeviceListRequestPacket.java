/*
 * Builds the device-list request, whose payload is just a 4-byte timestamp and a 2-byte message id
 * following the header that the superclass writes or reads. The setters return this, so both
 * fields can be set in a chain before packet is called.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class GetDeviceListRequestPacket extends TLVHeaderNewPacket {

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_GET;
    }

    public int timestamp;
    public short msgId;

    @Override
    public int getPayloadLength() {
        return 4 + 2;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // These 6 bytes are what getPayloadLength reports.
        buffer.putInt(timestamp).putShort(msgId);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        this.timestamp = buffer.getInt();
        this.msgId = buffer.getShort();
    }

    public GetDeviceListRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public GetDeviceListRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
