/*
 * Reply to a trigger-execute request. It carries the timestamp, the 2-byte transaction ID and a
 * one-byte result code, and isSuccess reads that code.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 触发执行的返回
 */
public class TriggerExecuteResponsePacket extends TLVHeaderNewPacket {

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
     * 触发器执行结果返回值
     */
    public byte ret;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
                .putShort(msgId)
                .put(ret);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);

        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
    }

    public boolean isSuccess(){
        // A result code of 0 means success; any other value, for example 1, makes this return
        // false.
        return ret == 0;
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_EXECUTE_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // timestamp 4 + msgId 2 + ret 1 gives 7 bytes.
        return 4 + 2 + 1;
    }
}
