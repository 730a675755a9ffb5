/*
 * Encodes and decodes the fixed 7-byte reply to an attribute-set request: timestamp, message id
 * and a result byte, where 0 means success. No field depends on ret, so the length never changes.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 配置属性列表回复
 */
public class SetAttributeResponsePacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public byte ret;

    @Override
    public int getPayloadLength() {
        // 4 bytes of timestamp, 2 of msgId and 1 of ret.
        return 7;
    }

    public boolean isSuccess() {
        return ret == 0;
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_ATTRIBUTE_SET_RESULT;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(ret);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
    }

}
