package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 触发器数据（TriggerFrame）
 * <p>
 * | 字节0 | 字节1-4     | 字节5 | 字节6-7    | 字节8-N | 字节N+1-N+2   | 字节N+3-4M+1 | 字节4M+2 | 字节4M+3-L  | 字节L+1 | 字节L+2-P  |
 * |-----|-------------|-----|----------|-------|--------------|-------------|---------|-----------|--------|----------|
 * | 触发器长度 | 触发器ID |触发器状态| 触发器名称长度 | 触发器名称 | 触发器扩展数据长度 | 触发器扩展数据 | 触发器中条件的数量 |触发器条件Frame | 触发器动作数量 | 触发器动作Frame |
 * | 2B | 4B | 1B | 2B | NB | 2B | MB | 1B | 4M个字节 | 1B | 4L个字节 |
 */
public class TriggerFrame implements ParseAction, PacketAction {
    //----------------------------------------------------------------------------------------------------------------//
    //Payload
    /**
     * 触发器ID
     * 4B
     */
    public int triggerId;
    /**
     * 触发器状态
     * 1B
     */
    public byte enable;
    /**
     * 触发器名称长度
     * 2B
     */
    public short nameLen;
    /**
     * 触发器名称
     * nameLen 个字节
     */
    public byte[] name;
    /**
     * 扩展数据长度
     * 2B
     */
    public short extendDataLen;
    /**
     * 扩展数据
     * extendDataLen 个字节
     */
    public byte[] extendData;
    /**
     * 触发条件数量
     * 1B
     */
    public byte conditionSize;
    /**
     * 触发条件Frame数据
     */
    public List<TLVFrameNewPacket> conditions;
    /**
     * 触发动作数量
     * 1B
     */
    public byte actionSize;
    /**
     * 触发动作Frame数据
     */
    public List<TLVFrameNewPacket> actions;
    //----------------------------------------------------------------------------------------------------------------//

    private boolean hasTriggerId() {
        // A triggerId of 0 means no ID is set, and then packet leaves the ID field out entirely.
        return triggerId != 0;
    }

    @Override
    public int getPayloadLength() {
        // The 4-byte ID is counted only when present, in the conditional term, as packet writes it.
        // For example, with ID 5, an empty name, no extension data and
        // no frames, this gives 4+1+2+2+1+1 = 11, the same 11 bytes packet writes.
        return 0
                + (hasTriggerId() ? 4 : 0)
                + 1 + 2 + nameLen
                + 2 + extendDataLen
                + 1 + ModelActionManager.getPacketListLength(conditions)
                + 1 + ModelActionManager.getPacketListLength(actions);
    }

    @Override
    public int getPacketLength() {
        // Unlike the header packets, a TriggerFrame has no separate header, so the packet length
        // equals the payload length.
        return getPayloadLength();
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        // Writes the ID only when it is non-zero, yet parse always reads 4 bytes, so a frame
        // packed without an ID does not parse back symmetrically.
        if (hasTriggerId()) buffer.putInt(triggerId);

        buffer.put(enable)
                .putShort(nameLen);
        // nameLen is written separately from name, so it must agree with name's length; setName
        // keeps the two in step.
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
        triggerId = buffer.getInt();

        enable = buffer.get();

        nameLen = buffer.getShort();
        // nameLen is a signed short, so a length above 32767 arrives here as a negative value.
        name = ByteUtil.getBytes(buffer, nameLen);

        extendDataLen = buffer.getShort();
        extendData = ByteUtil.getBytes(buffer, extendDataLen);

        conditionSize = buffer.get();
        // The count bytes are widened as unsigned, allowing up to 255 conditions.
        conditions = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{conditionSize}));

        actionSize = buffer.get();
        actions = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{actionSize}));
    }

    public TriggerFrame setTriggerId(int triggerId) {
        this.triggerId = triggerId;
        return this;
    }

    public TriggerFrame setEnable(byte enable) {
        this.enable = enable;
        return this;
    }

    public TriggerFrame setName(byte[] name) {
        this.name = name;
        this.nameLen = ByteUtil.getBytesLengthForShort(name);
        return this;
    }

    public TriggerFrame setConditions(List<TLVFrameNewPacket> conditions) {
        this.conditions = conditions;
        // Only the low byte of the size is kept, so lists longer than 255 wrap around.
        this.conditionSize = ByteUtil.intSubLastByte(conditions != null ? conditions.size() : 0);
        return this;
    }

    public TriggerFrame setActions(List<TLVFrameNewPacket> actions) {
        this.actions = actions;
        this.actionSize = ByteUtil.intSubLastByte(actions != null ? actions.size() : 0);
        return this;
    }

    public TriggerFrame setExtendData(byte[] extendData) {
        this.extendData = extendData;
        this.extendDataLen = ByteUtil.getBytesLengthForShort(extendData);
        return this;
    }

}
