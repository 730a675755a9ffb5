/*
 * Carries a thing-model attribute publish: the shared ThingModelPacket prefix followed by a 16-bit
 * length-prefixed payload. setPayload fills the payload from a string, and getPayloadContent
 * converts it back to one.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TMLAttributePublishPacket extends ThingModelPacket<TMLAttributePublishPacket> {

    public short payloadLen;
    public byte[] payload;

    @Override
    public int getPayloadLength() {
        // Example: a 12-byte payload gives 7 + 2 + 12 = 21.
        return super.getPayloadLength() + 2 + ByteUtil.getBytesLength(payload);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        // The prefix is recomputed from the array, so the payloadLen field does not affect what is
        // written.
        buffer.putShort(ByteUtil.getBytesLengthForShort(payload)).put(payload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        payloadLen = buffer.getShort();
        payload = ByteUtil.getBytes(buffer, payloadLen);
    }

    public TMLAttributePublishPacket setPayload(String payload) {
        this.payload = StringUtil.getBytes(payload);
        this.payloadLen = ByteUtil.getBytesLengthForShort(this.payload);
        return this;
    }

    public String getPayloadContent() {
        return StringUtil.getStringEmptyDefault(payload);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_THING_MODEL_ATTRIBUTE_PUBLISH;
    }
}
