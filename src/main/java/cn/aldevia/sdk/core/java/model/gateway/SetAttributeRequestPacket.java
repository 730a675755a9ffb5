/*
 * Encodes and decodes a gateway request that sets a list of attributes, each carried as a TLV
 * frame. The one-byte count written before the frames is the attrCount field, not the list size,
 * so callers should fill the list through setAttributes, which keeps the two in step. parse reads
 * the count first and uses it to decide how many frames to decode.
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
 * 配置属性列表请求
 */
public class SetAttributeRequestPacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    /**
     * 修改的属性数量
     */
    public byte attrCount;
    public List<TLVFrameNewPacket> attributes;

    @Override
    public int getPayloadLength() {
        // 7 covers timestamp 4, msgId 2 and attrCount 1.
        return 7 + ModelActionManager.getPacketListLength(attributes);
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_ATTRIBUTE_SET;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(attrCount);
        ModelActionManager.packetModel2Buffer(buffer, attributes);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        attrCount = buffer.get();
        attributes = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{attrCount}));
    }

    public SetAttributeRequestPacket setAttributes(List<TLVFrameNewPacket> attributes) {
        this.attributes = attributes;
        // A null list gives a count of 0; the size passes through ByteUtil.intSubLastByte because
        // the wire field is a single byte.
        this.attrCount = ByteUtil.intSubLastByte(attributes == null? 0: attributes.size());
        return this;
    }

    public SetAttributeRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public SetAttributeRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

}
