/*
 * Carries a thing-model event report: the ThingModelPacket prefix, then a one-byte length-prefixed
 * event name and a 16-bit length-prefixed payload. getPayloadLength and packet use the stored
 * eventNameLen and payloadLen rather than the arrays. The setters fill both the array and its
 * length, which keeps them in step. parse reads the two blocks in the same order they are written.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TMLEventReportPacket extends ThingModelPacket<TMLEventReportPacket> {

    public byte eventNameLen;
    public byte[] eventName;

    public short payloadLen;
    public byte[] payload;

    @Override
    public int getPayloadLength() {
        // Example: a 5-byte name and a 20-byte payload give 7 + 1 + 5 + 2 + 20 = 35.
        return super.getPayloadLength() + 1 + eventNameLen + 2 + payloadLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(eventNameLen);
        ByteUtil.putBytes(buffer, eventName);
        buffer.putShort(payloadLen);
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        eventNameLen = buffer.get();
        eventName = ByteUtil.getBytes(buffer, eventNameLen);
        payloadLen = buffer.getShort();
        payload = ByteUtil.getBytes(buffer, payloadLen);
    }

    public TMLEventReportPacket setEventName(String eventName) {
        this.eventName = StringUtil.getBytes(eventName);
        int len = ByteUtil.getBytesLength(this.eventName);
        // The name prefix is a single byte, so ByteUtil.intSubLastByte narrows the int length
        // here.
        this.eventNameLen = ByteUtil.intSubLastByte(len);
        return this;
    }

    public TMLEventReportPacket setPayload(String payload) {
        this.payload = StringUtil.getBytes(payload);
        this.payloadLen = ByteUtil.getBytesLengthForShort(this.payload);
        return this;
    }

    public String getPayloadContent() {
        return StringUtil.getStringEmptyDefault(payload);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_THING_MODEL_EVENT_REPORT;
    }
}
