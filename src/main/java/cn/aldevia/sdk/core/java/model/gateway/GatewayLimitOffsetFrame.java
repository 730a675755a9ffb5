/*
 * Encodes a paging frame that carries a 2-byte offset followed by a 2-byte limit, after the frame
 * header written by the superclass. The setters return the frame, so a request can set both values
 * in one expression.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class GatewayLimitOffsetFrame extends TLVFrameHeaderNewPacket {
    @Override
    protected byte initFrameType() {
        return GatewayProtocol.FRAME_TYPE_GATEWAY_PAGING;
    }

    public short offset;
    public short limit;

    @Override
    public int getPayloadLength() {
        return 2 + 2;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // The order has to match parse: offset first, then limit.
        buffer.putShort(offset).putShort(limit);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        offset = buffer.getShort();
        limit = buffer.getShort();
    }


    public GatewayLimitOffsetFrame setOffset(short offset) {
        this.offset = offset;
        return this;
    }

    public GatewayLimitOffsetFrame setLimit(short limit) {
        this.limit = limit;
        return this;
    }
}
