/*
 * Wraps a single search-flag byte as a TLV frame. The superclass handles the frame header, and
 * this class adds exactly one payload byte in both packet and parse.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class GatewaySearchFlagFrame extends TLVFrameHeaderNewPacket {

    @Override
    protected byte initFrameType() {
        return GatewayProtocol.FRAME_TYPE_GATEWAY_SEARCH_FLAG;
    }

    public byte flag;

    @Override
    public int getPayloadLength() {
        return 1;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(flag);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        flag = buffer.get();
    }


    /**
     * Returns the frame, so the setter can be chained while a request is being built.
     */
    public GatewaySearchFlagFrame setFlag(byte flag) {
        this.flag = flag;
        return this;
    }
}
