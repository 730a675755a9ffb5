/*
 * Builds and reads the gateway device-search request: after the header written by the parent
 * class, the payload carries a 4-byte timestamp, a 2-byte message id, then the flag frame and the
 * query-parameter frame. getPayloadLength, packet and parse must describe the same fields in the
 * same order, so a field added to one needs the same place in the other two. The fluent setters
 * return this, so a request can be filled in one chained expression before packet is called.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class SearchDeviceOptionRequestPacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public GatewaySearchFlagFrame flagFrame;
    /**
     * 查询参数
     */
    public QueryParamsFrame queryFrame;

    @Override
    public int getPayloadLength() {
        // 6 counts the int timestamp (4) plus the short msgId (2); the two frames add their own
        // lengths through ModelActionManager.
        return 6 + ModelActionManager.getPacketListLength(flagFrame, queryFrame);
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_SEARCH;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId);
        ModelActionManager.packetModel2Buffer(buffer, flagFrame, queryFrame);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        flagFrame = ModelActionManager.parseBuffer(GatewaySearchFlagFrame.class, buffer);
        queryFrame = ModelActionManager.parseBuffer(QueryParamsFrame.class, buffer);
    }

    public SearchDeviceOptionRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public SearchDeviceOptionRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public SearchDeviceOptionRequestPacket setFlagFrame(GatewaySearchFlagFrame flagFrame) {
        this.flagFrame = flagFrame;
        return this;
    }

    public SearchDeviceOptionRequestPacket setQueryFrame(QueryParamsFrame queryFrame) {
        this.queryFrame = queryFrame;
        return this;
    }

}
