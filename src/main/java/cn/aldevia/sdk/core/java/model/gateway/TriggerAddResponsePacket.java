/*
 * Encodes and decodes the reply to a trigger-add request. A ret of 0 means success, and only then
 * does a four-byte trigger id follow. getPayloadLength, packet and parse all branch on isSuccess,
 * so ret must be set or read before that check.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class TriggerAddResponsePacket extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    /**
     * 回复结果
     */
    public byte ret;
    /**
     * 触发ID
     */
    public int triggerId;

    @Override
    public int getPayloadLength() {
        // 11 is the 7 fixed bytes (timestamp 4, msgId 2, ret 1) plus the 4-byte triggerId.
        return isSuccess() ? 11 : 7;
    }

    public boolean isSuccess() {
        return ret == 0;
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_ADD_RESULT;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(ret);
        if (isSuccess()) {
            buffer.putInt(triggerId);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
        if (isSuccess()) {
            triggerId = buffer.getInt();
        }
    }
}
