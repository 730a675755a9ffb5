/*
 * Builds and reads the gateway request that changes an existing trigger linkage. After the header
 * written by the parent, the payload holds these fields in order: timestamp, message id, trigger
 * id, enable flag, a length-prefixed name, length-prefixed extension data, a counted list of
 * condition frames, a counted list of action frames and the flags frame. The fluent setters keep
 * each length and count field matched to its data, so set name, extension data, conditions and
 * actions through them rather than assigning the fields directly. getPayloadLength must equal what
 * packet writes, and parse reads the fields in the same order packet writes them.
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

/**
 * 网关触发联动修改请求
 */
public class TriggerUpdateRequestPacket extends TLVHeaderNewPacket {

    public int triggerId;      // 触发联动id
    public byte enable;        // 激活状态 1 为启用 0 为禁用
    public short nameLen;    // 自动化名称长度
    public byte[] name;      // 自动化名称
    public int timestamp;       // 时间戳
    public short msgId;        // 消息id

    /**
     * A count byte is written before each frame list. setConditions and setActions derive it from
     * the list size, giving 0 for a null list.
     */
    public byte conditionSize;   // 触发条件数
    public List<TLVFrameNewPacket> conditions;    // 触发条件
    public byte actionSize;      // 动作数
    public List<TLVFrameNewPacket> actions;       // 动作
    public short extendDataLen;  // 扩展域自定义数据长度
    public byte[] extendData; // 自定义数据

    /**
     * This frame is written after the action list and parsed last, and its length enters the
     * payload size through getPacketListLength.
     */
    public TriggerModifyFlagsFrame flagsFrame;


    public int getPayloadLength() {
        // Sums the same parts packet writes: timestamp 4, msgId 2, triggerId 4, enable 1, nameLen
        // 2 plus nameLen bytes, extendDataLen 2 plus its bytes, and one count byte before each
        // frame list. The terms are listed in a different order from the writes, which does not
        // change the sum. For example, a 5-byte name, no extension data and lists and flags that
        // add nothing give 4+2+4+1+2+5+2+0+1+0+1+0+0 = 22.
        return 4
                + 2
                + 4
                + 1
                + 2
                + nameLen
                + 2
                + extendDataLen
                + 1
                + ModelActionManager.getPacketListLength(conditions)
                + 1
                + ModelActionManager.getPacketListLength(actions)
                + ModelActionManager.getPacketListLength(flagsFrame);
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_UPDATE;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // packet payload
        buffer.putInt(timestamp)
                .putShort(msgId)
                .putInt(triggerId)
                .put(enable)
                .putShort(nameLen);
        // nameLen has already been written above and is not recomputed here, so it must equal the
        // name length; setName keeps the two equal.
        ByteUtil.putBytes(buffer, name);
        buffer.putShort(extendDataLen);
        ByteUtil.putBytes(buffer, extendData);
        buffer.put(conditionSize);
        ModelActionManager.packetModel2Buffer(buffer, conditions);
        buffer.put(actionSize);
        ModelActionManager.packetModel2Buffer(buffer, actions);
        ModelActionManager.packetModel2Buffer(buffer, flagsFrame);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        triggerId = buffer.getInt();
        enable = buffer.get();
        nameLen = buffer.getShort();
        name = ByteUtil.getBytes(buffer, nameLen);
        extendDataLen = buffer.getShort();
        extendData = ByteUtil.getBytes(buffer, extendDataLen);
        conditionSize = buffer.get();
        // byteToInt turns the count byte into the number of TLV frames to read. If the count
        // differs from the frames actually present, every later field is read from the wrong
        // offset.
        conditions = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{conditionSize}));
        actionSize = buffer.get();
        actions = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{actionSize}));
        // The flags frame is read only after both counted lists have been consumed, matching its
        // last place in packet.
        flagsFrame = ModelActionManager.parseBuffer(TriggerModifyFlagsFrame.class, buffer);
    }

    public TriggerUpdateRequestPacket setTriggerModifyFlagsFrame(TriggerModifyFlagsFrame flagsFrame){
        this.flagsFrame = flagsFrame;
        return this;
    }

    public TriggerUpdateRequestPacket setTriggerId(int triggerId) {
        this.triggerId = triggerId;
        return this;
    }

    public TriggerUpdateRequestPacket setEnable(byte enable) {
        this.enable = enable;
        return this;
    }

    public TriggerUpdateRequestPacket setName(byte[] name) {
        this.name = name;
        // getBytesLengthForShort gives the short length prefix for name, so packet and
        // getPayloadLength both see a nameLen that matches the array.
        nameLen = ByteUtil.getBytesLengthForShort(name);
        return this;
    }

    public TriggerUpdateRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public TriggerUpdateRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public TriggerUpdateRequestPacket setConditions(List<TLVFrameNewPacket> frames) {
        this.conditions = frames;
        // intSubLastByte reduces the list size to the single count byte. A null list gives a count
        // of 0.
        this.conditionSize = ByteUtil.intSubLastByte(frames != null ? frames.size() : 0);
        return this;
    }

    public TriggerUpdateRequestPacket setActions(List<TLVFrameNewPacket> frames) {
        this.actions = frames;
        this.actionSize = ByteUtil.intSubLastByte(frames != null ? frames.size() : 0);
        return this;
    }

    public TriggerUpdateRequestPacket setExtendData(byte[] extendData) {
        this.extendData = extendData;
        extendDataLen = ByteUtil.getBytesLengthForShort(extendData);
        return this;
    }


}
