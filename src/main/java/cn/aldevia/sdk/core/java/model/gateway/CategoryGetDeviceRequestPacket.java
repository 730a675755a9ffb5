/*
 * Request asking the gateway for the devices under one category. After the inherited TLV header,
 * the payload is a fixed 10 bytes: a 4-byte timestamp, a 2-byte message id and the 4-byte category
 * id. Packet and parse both use that order. The setters return this so a request can be built in
 * one chain.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class CategoryGetDeviceRequestPacket extends TLVHeaderNewPacket {


    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_GET;
    }

    @Override
    public int getPayloadLength() {
        // timestamp, msgId, categoryId; this sum must match the three writes in packet.
        return 4 + 2 + 4;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
              .putShort(msgId)
              .putInt(categoryId);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        categoryId = buffer.getInt();
    }

    public int timestamp;
    public short msgId;
    //  需要查询的品类id
    public int categoryId;
    

    public CategoryGetDeviceRequestPacket setCategoryId(int categoryId){
        this.categoryId = categoryId;
        return this;
    }

    public CategoryGetDeviceRequestPacket setTimestamp(int timestamp){
        this.timestamp = timestamp;
        return this;
    }

    public CategoryGetDeviceRequestPacket setMsgId(short msgId){
        this.msgId = msgId;
        return this;
    }
}
