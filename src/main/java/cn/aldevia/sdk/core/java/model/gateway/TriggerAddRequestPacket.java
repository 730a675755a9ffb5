/*
 * Encodes and decodes a request that adds a single trigger to the gateway. After timestamp,
 * message id and an enable byte come a length-prefixed name, length-prefixed extension data, then
 * a counted list of condition frames and a counted list of action frames. Each length or count
 * field is written from its stored value and read back before the data it describes, so parse
 * depends on packet having written the matching numbers. The setters for name, extension data,
 * conditions and actions set the data and its length or count together, which keeps those pairs
 * consistent.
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

public class TriggerAddRequestPacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    /**
     * bit0：是否使能该触发器
     * Bit1-7：预留
     */
    public byte enable;
    public short nameLen;
    /**
     *  触发器名字
     */
    public byte[] name;
    /**
     * 拓展数据的长度
     */
    public short extendDataLen;
    /**
     * 触发器的拓展数据
     */
    public byte[] extendData;
    /**
     * 触发条件个数
     */
    public byte conditionSize;
    /**
     * 条件列表，每种条件单独一个条件帧
     */
    public List<TLVFrameNewPacket> conditions;
    /**
     * 动作个数
     */
    public byte actionSize;
    /**
     * 动作列表
     */
    public List<TLVFrameNewPacket> actions;

    @Override
    public int getPayloadLength() {
        // 9 is timestamp 4 + msgId 2 + enable 1 + the nameLen field 2; the later 2 is the
        // extendDataLen field and each 1 is a count byte. With a 4-byte name, 3 bytes of extension
        // data and frame lists totalling 0 bytes, the payload is 9 + 4 + 2 + 3 + 1 + 1 = 20.
        return 9
                + nameLen
                + 2 + extendDataLen
                + 1 + ModelActionManager.getPacketListLength(conditions)
                + 1 + ModelActionManager.getPacketListLength(actions);
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_ADD;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(enable).putShort(nameLen);
        ByteUtil.putBytes(buffer, name);
        buffer.putShort(extendDataLen);
        ByteUtil.putBytes(buffer, extendData);
        buffer.put(conditionSize);
        ModelActionManager.packetModel2Buffer(buffer, conditions);
        buffer.put(actionSize);
        ModelActionManager.packetModel2Buffer(buffer, actions);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        enable = buffer.get();
        nameLen = buffer.getShort();
        // nameLen is read first and gives the number of name bytes taken; extendData follows the
        // same pattern.
        name = ByteUtil.getBytes(buffer, nameLen);
        extendDataLen = buffer.getShort();
        extendData = ByteUtil.getBytes(buffer, extendDataLen);
        conditionSize = buffer.get();
        // The condition count is read before the condition frames and used as the number to
        // decode; the action count follows the last condition frame, so the conditions must be
        // consumed fully first.
        conditions = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{conditionSize}));
        actionSize = buffer.get();
        actions = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{actionSize}));
    }

    public TriggerAddRequestPacket setEnable(byte enable) {
        this.enable = enable;
        return this;
    }

    public TriggerAddRequestPacket setName(byte[] name) {
        this.name = name;
        this.nameLen = ByteUtil.getBytesLengthForShort(name);
        return this;
    }

    public TriggerAddRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public TriggerAddRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public TriggerAddRequestPacket setConditions(List<TLVFrameNewPacket> conditions) {
        this.conditions = conditions;
        this.conditionSize = ByteUtil.intSubLastByte(conditions == null ? 0 : conditions.size());
        return this;
    }

    public TriggerAddRequestPacket setActions(List<TLVFrameNewPacket> actions) {
        this.actions = actions;
        this.actionSize = ByteUtil.intSubLastByte(actions == null ? 0 : actions.size());
        return this;
    }

    public TriggerAddRequestPacket setExtendData(byte[] extendData) {
        this.extendData = extendData;
        this.extendDataLen = ByteUtil.getBytesLengthForShort(extendData);
        return this;
    }
}
