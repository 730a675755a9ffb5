/*
 * Request to update several triggers at once. It carries a timestamp, a message id, a one-byte
 * count, then that many encoded trigger frames. setTriggerFrame sets the list and its count
 * together. packet writes triggerCount as stored, so a list assigned straight to triggers needs
 * its count set too. On parse the count byte decides how many frames are read.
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
 * 更新网关上的本地触发器请求报文
 */
public class TriggerUpdateListRequestPacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    /**
     * 需要创建的触发器TLVFrameNewPacket的个数
     */
    public byte triggerCount;

    public List<TLVFrameNewPacket> triggers;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_LIST_TRIGGER;
    }

    @Override
    public int getPayloadLength() {
        // The 4+2+1 covers timestamp, msgId and the count byte. The rest is the summed encoded
        // length of the trigger frames.
        return 4 + 2 + 1 + ModelActionManager.getPacketListLength(triggers);
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
                .putShort(msgId)
                .put(triggerCount);
        // The frames follow the count byte directly, with no separator between them.
        ModelActionManager.packetModel2Buffer(buffer, triggers);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        triggerCount = buffer.get();
        // The frames must be read after triggerCount, which limits how many are taken.
        triggers = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, triggerCount);
    }

    /**
     * 设置要修改的触发器
     */
    public TriggerUpdateListRequestPacket setTriggerFrame(List<TLVFrameNewPacket> triggers) {
        this.triggers = triggers;
        // A null list gives a count of 0.
        this.triggerCount = ByteUtil.intSubLastByte(triggers != null ? triggers.size() : 0);
        return this;
    }

    /**
     * 设置时间戳
     *
     * @param timestamp 时间戳
     * @return this
     */
    public TriggerUpdateListRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * 设置消息id
     *
     * @param msgId 消息id
     * @return this
     */
    public TriggerUpdateListRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
