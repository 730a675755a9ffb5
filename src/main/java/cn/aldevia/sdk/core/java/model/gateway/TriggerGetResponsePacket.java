/*
 * Reply to a trigger query. It always carries the timestamp, the transaction ID and a result byte.
 * The trigger count and the TriggerInfoFrame list follow only when the result is 0. packet, parse
 * and getPayloadLength all branch on isSuccess in the same way, so ret must be set before the
 * other two are called.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 触发器查询的回复包
 */
public class TriggerGetResponsePacket extends TLVHeaderNewPacket {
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
     * 查询触发器的结果
     */
    public byte ret;
    /**
     * 查询结果
     * 触发器数组
     */
    public byte triggerArraySize;
    /**
     * Filled only on success; it stays untouched when parse sees a non-zero ret.
     */
    public List<TriggerInfoFrame> triggerArray;


    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);

        buffer.putInt(timestamp)
                .putShort(msgId)
                .put(ret);

        // On failure the packet ends right after the result byte.
        if (isSuccess()) {
            buffer.put(triggerArraySize);
            ModelActionManager.packetModel2Buffer(buffer, triggerArray);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();

        // ret has already been read at this point, so the branch follows the received result code.
        if (isSuccess()) {
            triggerArraySize = buffer.get();
            // The count byte is passed to ModelActionManager.parseBuffer directly as the number of
            // frames to read.
            triggerArray = ModelActionManager.parseBuffer(TriggerInfoFrame.class, buffer, triggerArraySize);
        }
    }

    public boolean isSuccess() {
        return ret == 0;
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_GET_RESULT;
    }

    @Override
    public int getPayloadLength() {
        int length = 0
                + 4
                + 2
                + 1;
        // On success the count byte and the frames are added. For example, ret 0 with an empty
        // array gives 7 + 1 = 8 bytes, while ret 1 gives 7.
        if (isSuccess()) {
            length += 1 + ModelActionManager.getPacketListLength(triggerArray);
        }
        return length;
    }
}
