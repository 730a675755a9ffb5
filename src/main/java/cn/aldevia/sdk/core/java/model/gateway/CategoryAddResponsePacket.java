/*
 * Gateway reply to a create-category request: timestamp, message number and a result byte. Only
 * when the result is 0 does the new 4-byte category id follow. isSuccess decides the optional id
 * in the length, encoding and decoding alike.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class CategoryAddResponsePacket extends TLVHeaderNewPacket {
    public int timestamp; // 4
    public short msgId; // 2
    public byte ret; //1
    public int categoryId; //4



    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_ADD_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // Seven bytes on failure, 11 on success.
        return 4 + 2 + 1 + (isSuccess() ? 4 : 0);
    }

    @Override
    public void packet(final @NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp);
        buffer.putShort(msgId);
        buffer.put(ret);
        if (isSuccess()) {
            buffer.putInt(categoryId);
        }
    }

    @Override
    public void parse(final @NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
        // On failure categoryId is not read and keeps its earlier value.
        if (isSuccess()) {
            categoryId = buffer.getInt();
        }
    }

    public boolean isSuccess() {
        return ret == 0;
    }
}
