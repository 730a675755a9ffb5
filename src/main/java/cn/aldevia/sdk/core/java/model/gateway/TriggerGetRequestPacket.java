/*
 * Query for triggers. After the TLV header it writes a 4-byte timestamp, a 2-byte transaction ID
 * and then an optional QueryParamsFrame through ModelActionManager. parse reads them back in that
 * order. The length adds the fixed 6 bytes to whatever the query frame takes, and the packet type
 * is the gateway trigger-get type.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 触发器查询
 * <p>
 * | 字节0-3 | 字节4-5   | 字节6-P |
 * |-------|---------|-------|
 * | 时间戳 | 事务标识id | 查询参数  |
 * | 4B    | 2B      | PB    |
 */
public class TriggerGetRequestPacket extends TLVHeaderNewPacket {
    /**
     * 时间戳
     * 4B
     */
    public int timestamp;
    /**
     * 事务标识id
     * 2B
     */
    public short msgId;
    /**
     * 查询参数的Frame
     */
    public QueryParamsFrame queryFrame;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);

        buffer.putInt(timestamp)
                .putShort(msgId);
        // The query frame comes after the fixed fields, as the layout table in the class comment
        // shows.
        ModelActionManager.packetModel2Buffer(buffer, queryFrame);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);

        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        // The query frame is read last, once the 6 fixed bytes have been consumed.
        queryFrame = ModelActionManager.parseBuffer(QueryParamsFrame.class, buffer);
    }

    public TriggerGetRequestPacket setQueryFrame(QueryParamsFrame queryFrame) {
        this.queryFrame = queryFrame;
        return this;
    }

    public TriggerGetRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public TriggerGetRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    @Override
    public int getPayloadLength() {
        // The query frame length comes from ModelActionManager.getPacketListLength, which is given
        // queryFrame here.
        return 4 + 2
                + ModelActionManager.getPacketListLength(queryFrame);
    }

    @Override
    protected short initPacketType() {
        // Marks the header so the packet is handled as a trigger query.
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_GET;
    }
}
