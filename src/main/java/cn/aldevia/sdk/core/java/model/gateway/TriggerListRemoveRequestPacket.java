/*
 * Builds and reads a request to delete several triggers in one packet. The packet holds a
 * timestamp, a message id, a one-byte count, then four bytes per trigger id. setTriggerIds copies
 * a list into the int array and sets the count from that array. packet writes the stored count as
 * it is, so changing triggerIds directly leaves the count stale.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 批量删除触发器
 */
public class TriggerListRemoveRequestPacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public byte triggerCount; //需要删除的触发器的个数
    public int[] triggerIds;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_DELETE_LIST_TRIGGER;
    }

    @Override
    public int getPayloadLength() {
        //4 + 2 + 1   = 7
        return 4 + 2 + 1 + 4 * ByteUtil.byteToInt(new byte[]{triggerCount});
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(triggerCount);
        ByteUtil.putIntArray(buffer, triggerIds);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        triggerCount = buffer.get();
        // The count decides how many ints are read.
        triggerIds = ByteUtil.getIntArrayIfBufferExist(buffer, ByteUtil.byteToInt(new byte[]{triggerCount}));
    }

    /**
     * 设置消息id
     */
    public TriggerListRemoveRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public TriggerListRemoveRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Each element is unboxed into a new array, so a null element throws a NullPointerException. A
     * null or empty list leaves the previous array in place. The count is then recomputed from
     * that array, or set to 0 if there is none.
     */
    public TriggerListRemoveRequestPacket setTriggerIds(List<Integer> triggerIds) {
        if (triggerIds != null && triggerIds.size() > 0) {
            this.triggerIds = new int[triggerIds.size()];
            for (int i = 0; i < triggerIds.size(); i++) {
                this.triggerIds[i] = triggerIds.get(i);
            }
        }
        this.triggerCount = ByteUtil.intSubLastByte(this.triggerIds != null ? this.triggerIds.length : 0);
        return this;
    }
}
