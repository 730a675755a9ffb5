/*
 * Request to delete one local trigger. It carries a timestamp, a message id and the trigger id, in
 * a fixed 10-byte payload. The setters return this so a request can be built in one chained
 * expression before packet is called.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 本地触发器删除请求
 */
public class TriggerRemoveRequestPacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public int triggerId; //需要删除的触发器的ID

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_REMOVE;
    }

    @Override
    public int getPayloadLength() {
        //4 + 2 + 4   = 10
        return 10;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // The field order here (int, short, int) must match parse and the 10 bytes counted in
        // getPayloadLength.
        buffer.putInt(timestamp).putShort(msgId).putInt(triggerId);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        // The header is consumed by super.parse, so these reads start at the first payload byte.
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        triggerId = buffer.getInt();
    }

    /**
     * 设置 triggerId
     *
     * @param id 触发器id
     *
     * @return this
     */
    public TriggerRemoveRequestPacket setTriggerId(int id) {
        this.triggerId = id;
        return this;
    }

    /**
     * 设置时间戳
     *
     * @param timestamp 时间戳
     *
     * @return this
     */
    public TriggerRemoveRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * 设置消息id
     *
     * @param msgId 消息id
     *
     * @return this
     */
    public TriggerRemoveRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
