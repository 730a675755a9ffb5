/*
 * Request packet that asks for a trigger to run. After the TLV header it carries a 4-byte
 * timestamp, a 2-byte transaction ID and the 4-byte trigger ID. The packet type comes from
 * GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_EXECUTE.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 触发执行的请求
 * id为触发器的id标识
 */
public class TriggerExecuteRequestPacket extends TLVHeaderNewPacket {

    /**
     * 时间戳
     * 4B
     */
    public int timestamp;
    /**
     * 事务标识ID
     * 2B
     */
    public short msgId;
    /**
     * 触发器的id
     * 4B
     */
    public int triggerId;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // The order timestamp, msgId, triggerId must match parse.
        buffer.putInt(timestamp)
                .putShort(msgId)
                .putInt(triggerId);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        triggerId = buffer.getInt();
    }

    public TriggerExecuteRequestPacket setTriggerId(int triggerId) {
        this.triggerId = triggerId;
        return this;
    }

    public TriggerExecuteRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public TriggerExecuteRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    @Override
    protected short initPacketType() {
        // Marks the header so the packet is handled as a trigger-execute request.
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_EXECUTE;
    }

    @Override
    public int getPayloadLength() {
        // 4 for the timestamp + 2 for msgId + 4 for triggerId gives 10 bytes.
        return 4 + 2 + 4;
    }
}
