/*
 * Carries a cloud device-state message. After the header handled by the superclass, the body is a
 * 2-byte state type, a 2-byte length and that many payload bytes. packet writes them in this order
 * and parse reads them back in the same order.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class DeviceStatePacket extends TLVHeaderNewPacket {

    public short stateType;
    public short payloadLen;
    public byte[] payload;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_DEVICE_STATE;
    }

    @Override
    public int getPayloadLength() {
        // The 4 covers the stateType and payloadLen shorts, so payloadLen 10 gives 14.
        return payloadLen + 4;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        // payloadLen is written as stored rather than taken from payload, so whoever sets payload
        // has to set payloadLen to match for the declared and actual lengths to agree.
        buffer.putShort(stateType).putShort(payloadLen);
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        stateType = buffer.getShort();
        payloadLen = buffer.getShort();
        payload = ByteUtil.getBytes(buffer, payloadLen);
    }

    @Override
    public String toString() {
        return "{" +
                "\"stateType\":" + stateType +
                ",\"payloadLen\":" + payloadLen +
                ",\"payload\":\"" + ByteUtil.bytesToHex(payload) + '\"' +
                '}';
    }
}
