/*
 * Reads and writes one trigger record: a length, the id, an on/off byte, a length-prefixed name,
 * length-prefixed extension bytes, then a counted list of condition frames and a counted list of
 * action frames. The parse and packet methods walk the fields in the same order, so the two stay
 * mirror images. The length and count fields are written exactly as stored and are never derived
 * from the arrays or lists, so whoever fills the object must keep each count in step with its
 * data.
 */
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
 * 触发器信息
 */
public class TriggerInfoFrame implements ParseAction, PacketAction {
    /**
     * 触发器ID
     */
    public int triggerId;

    /**
     * 触发器状态（0关, 1开）
     */
    public byte enable;

    /**
     * 触发器名称长度
     */
    public short nameLen;

    /**
     * 触发器名称
     */
    public byte[] name;

    /**
     * 扩展内容长度
     */
    public short extendDataLen;

    /**
     * 扩展内容
     */
    public byte[] extendData;

    /**
     * 触发器的触发条件个数
     */
    public byte conditionSize;

    /**
     * 触发器的触发条件
     */
    public List<TLVFrameNewPacket> conditions;

    /**
     * 触发器的动作个数
     */
    public byte actionSize;

    /**
     * 触发器的动作
     */
    public List<TLVFrameNewPacket> actions;

    /**
     * Only the exact value 1 counts as enabled; 0 and every other byte value read as off.
     */
    public boolean isEnable() {
        return enable == 0x1;
    }

    /**
     * Read by parse and written back by packet unchanged; packet does not compute it from
     * getPayloadLength(), so a caller building a frame must set it.
     */
    public short frameLen;

    @Override
    public int getPayloadLength() {
        // The constant 9 covers frameLen (2), triggerId (4), enable (1) and nameLen (2); the 2 is
        // extendDataLen and each 1 is a list count byte. The sum uses the nameLen and
        // extendDataLen fields rather than the array sizes. For example, with nameLen 4 and
        // extendDataLen 0 the fixed part is 4+9+2+0+1+1 = 17, plus the encoded lengths of both
        // lists.
        return nameLen + 9 + 2 + extendDataLen + 1 +
                ModelActionManager.getPacketListLength(conditions) +
                1 + ModelActionManager.getPacketListLength(actions);
    }

    @Override
    public int getPacketLength() {
        // The record has no separate header, so its packet length equals its payload length.
        return getPayloadLength();
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        buffer.putShort(frameLen)
                .putInt(triggerId)
                .put(enable)
                .putShort(nameLen);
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
        frameLen = buffer.getShort();
        triggerId = buffer.getInt();
        enable = buffer.get();
        nameLen = buffer.getShort();
        name = ByteUtil.getBytes(buffer, nameLen);
        extendDataLen = buffer.getShort();
        extendData = ByteUtil.getBytes(buffer, extendDataLen);
        conditionSize = buffer.get();
        // The count byte read just before tells parseBuffer how many condition frames to read, so
        // the count must be read first.
        conditions = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, conditionSize);
        actionSize = buffer.get();
        actions = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, actionSize);
    }
}
