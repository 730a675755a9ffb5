/*
 * Builds the attribute-get request. After the superclass header, the payload is a 4-byte
 * timestamp, a 2-byte message id and a 1-byte attribute type, 7 bytes in all. packet and parse use
 * the same field order, and the chained setters let callers fill all three fields before packing.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class GetAttributeRequestPacket extends TLVHeaderNewPacket {

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_ATTRIBUTE_GET;
    }


    public int timestamp;
    public short msgId;
    public byte type;

    @Override
    public int getPayloadLength() {
        return 4 + 2 + 1;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // The 7-byte length that getPayloadLength reports holds only because exactly these three
        // fields are written here.
        buffer.putInt(timestamp).putShort(msgId);
        buffer.put(type);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        this.timestamp = buffer.getInt();
        this.msgId = buffer.getShort();
        this.type = buffer.get();
    }

    public GetAttributeRequestPacket setType(byte type) {
        this.type = type;
        return this;
    }

    public GetAttributeRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public GetAttributeRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
