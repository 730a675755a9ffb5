/*
 * Carries a thing-model service invocation: the ThingModelPacket prefix, then a one-byte
 * length-prefixed service name and a 16-bit length-prefixed payload taken as raw bytes. Sizes and
 * written prefixes come from serviceNameLen and payloadLen. setServiceName and setPayload derive
 * those from the arrays; assigning the public arrays directly leaves the lengths stale.
 * getServiceName and getPayloadContent turn the parsed bytes back into strings.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TMLServiceInvokePacket extends ThingModelPacket<TMLServiceInvokePacket> {

    public byte serviceNameLen;
    public byte[] serviceName;

    public short payloadLen;
    public byte[] payload;

    @Override
    public int getPayloadLength() {
        // Example: a 6-byte service name and a 30-byte payload give 7 + 1 + 6 + 2 + 30 = 46.
        return super.getPayloadLength() + 1 + serviceNameLen + 2 + payloadLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(serviceNameLen);
        ByteUtil.putBytes(buffer, serviceName);
        buffer.putShort(payloadLen);
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        // These fields follow the shared prefix that super.parse has already consumed.
        serviceNameLen = buffer.get();
        serviceName = ByteUtil.getBytes(buffer, serviceNameLen);
        payloadLen = buffer.getShort();
        payload = ByteUtil.getBytes(buffer, payloadLen);
    }

    public TMLServiceInvokePacket setServiceName(String serviceName) {
        this.serviceName = StringUtil.getBytes(serviceName);
        int len = ByteUtil.getBytesLength(this.serviceName);
        this.serviceNameLen = ByteUtil.intSubLastByte(len);
        return this;
    }

    public TMLServiceInvokePacket setPayload(byte[] payload) {
        this.payload = payload;
        this.payloadLen = ByteUtil.getBytesLengthForShort(payload);
        return this;
    }

    public String getServiceName() {
        return StringUtil.getStringEmptyDefault(serviceName);
    }
    public String getPayloadContent() {
        return StringUtil.getStringEmptyDefault(payload);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_THING_MODEL_SERVICE_INVOKE;
    }
}
