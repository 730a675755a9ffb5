/*
 * Builds a cloud data-point write made of a message id, a flag byte, an optional length-prefixed
 * name and a trailing payload. setName and setPayload keep the flag bits in step with the data
 * they store. The bit-7 check in hasName drives both the length and the layout, so the name should
 * go through setName rather than the public fields before packet is called.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SetRequestPacket extends TLVHeaderNewPacket {

    public short msgId;
    public byte flag;
    public short nameLen;
    public byte[] name;
    public byte[] payload;

    public SetRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_DATA_POINT_SET;
    }

    @Override
    public int getPayloadLength() {
        int payloadLen = 2 + 1;
        payloadLen += ByteUtil.getBytesLength(payload);
        if (hasName()) {
            // For example, a 4-byte name and a 6-byte payload give 3 + 6 + 6 = 15.
            payloadLen += 2 + nameLen;
        }
        return payloadLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).put(flag);
        if (hasName()) {
            buffer.putShort(nameLen);
            ByteUtil.putBytes(buffer, name);
        }
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        flag = buffer.get();
        if (hasName()) {
            nameLen = buffer.getShort();
            name = ByteUtil.getBytes(buffer, nameLen);
        }
        // The payload has no length prefix; it takes what packetLen leaves after msgId, flag and
        // any name.
        payload = ByteUtil.getBytes(buffer, packetLen - getPayloadLength());
    }

    private boolean hasName() {
        return (flag & 0x80) != 0;
    }

    public SetRequestPacket setDataPointNoneTemplate(boolean isFormTemplate) {
        // Toggles bit 5, which is separate from bit 7 managed by setName and bit 6 managed by
        // setPayload.
        flag = ByteUtil.setBit(flag, 5, isFormTemplate);
        return this;
    }

    public SetRequestPacket setName(byte[] name) {
        this.name = name;
        // nameLen comes from ByteUtil.getBytesLengthForShort, and bit 7 is set only when that
        // length is nonzero. An empty name therefore leaves hasName false, and no name field is
        // counted or written.
        nameLen = ByteUtil.getBytesLengthForShort(name);
        flag = ByteUtil.setBit(flag, 7, nameLen != 0);
        return this;
    }

    public SetRequestPacket setPayload(byte[] payload) {
        this.payload = payload;
        // Bit 6 records whether the payload has bytes, but packet writes the payload without
        // consulting it.
        flag = ByteUtil.setBit(flag, 6, ByteUtil.getBytesLength(payload) > 0);
        return this;
    }
}
