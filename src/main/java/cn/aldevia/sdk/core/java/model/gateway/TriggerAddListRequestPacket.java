/*
 * Encodes and decodes a gateway request that adds a list of triggers, each carried as a TLV frame,
 * together with a trigger type byte. After the header come timestamp, message id, trigger type and
 * the one-byte trigger count, then the frames. parse uses the count it has just read to know how
 * many frames follow, so the count written by packet must match the list; setTriggerFrame keeps
 * the two in step.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class TriggerAddListRequestPacket extends TLVHeaderNewPacket {

    /**
     * 传感器联动
     */
    public static final byte TYPE_TRIGGER_LINKAGE = 1;
    /**
     * 非传感器联动
     */
    public static final byte TYPE_TRIGGER_NO_LINKAGE = 0;

    public int timestamp;
    public short msgId;
    /**
     * 触发类型 : 0 -- 非传感器联动 1 -- 传感器联动
     */
    public byte triggerType = TYPE_TRIGGER_NO_LINKAGE;
    public byte triggerCount;
    public List<TLVFrameNewPacket> triggers;

    @Override
    public int getPayloadLength() {
        // 8 is timestamp 4, msgId 2, triggerType 1 and triggerCount 1.
        return 8 + ModelActionManager.getPacketListLength(triggers);
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_ADD_LIST_TRIGGER;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(triggerType).put(triggerCount);
        ModelActionManager.packetModel2Buffer(buffer, triggers);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        triggerType = buffer.get();
        triggerCount = buffer.get();
        triggers = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{triggerCount}));
    }

    public TriggerAddListRequestPacket setTriggerFrame(List<TLVFrameNewPacket> triggers) {
        this.triggers = triggers;
        // A null list stores a count of 0; the size goes through ByteUtil.intSubLastByte because
        // the count is one byte on the wire.
        this.triggerCount = ByteUtil.intSubLastByte(triggers == null ? 0: triggers.size());
        return this;
    }

    public TriggerAddListRequestPacket setTriggerType(byte triggerType) {
        this.triggerType = triggerType;
        return this;
    }

    public TriggerAddListRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public TriggerAddListRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
