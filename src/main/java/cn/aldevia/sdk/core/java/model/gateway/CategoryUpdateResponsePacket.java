/*
 * Carries the reply to a category update: a timestamp, a message id and a one-byte result code,
 * written after the inherited header by packet and read in the same order by parse.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class CategoryUpdateResponsePacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public byte ret;

    public boolean isSuccess() {
        // Only a result code of 0 counts as success.
        return ret == 0;
    }

    public CategoryUpdateResponsePacket() {
        super();
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_UPDATE_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // 4 (timestamp) + 2 (msgId) + 1 (ret) = 7.
        return 7;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp);
        buffer.putShort(msgId);
        buffer.put(ret);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
    }


}
