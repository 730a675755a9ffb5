/*
 * Builds and parses a local data point set request. The body holds timestamp, msgId and a flag
 * byte, then an optional 16-bit length-prefixed name, then a payload that runs to the end of the
 * packet with no prefix of its own. Bit 7 of flag decides whether the name block is present, on
 * both write and read. setName sets bit 7, setPayload sets bit 6 and setDataPointNoneTemplate sets
 * bit 5; bits 6 and 5 do not change the layout here. Because the payload has no prefix, parse
 * recovers its size from the inherited packetLen.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SetRequestPacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public byte flag;
    public short nameLen;
    /** 如果flag的bit7==1，此字段存在*/
    public byte[] name;
    public byte[] payload;

    @Override
    public int getPayloadLength() {
        // The 7 fixed bytes are timestamp, msgId and flag (4 + 2 + 1). With a 3-byte name and a
        // 10-byte payload the total is 7 + 10 + 2 + 3 = 22.
        int len = 7 + ByteUtil.getBytesLength(payload);
        if (hasName()) {
            len += (2 + nameLen);
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
                .putShort(msgId)
                .put(flag);
        if (hasName()) {
            buffer.putShort(nameLen);
            ByteUtil.putBytes(buffer, name);
        }
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        flag = buffer.get();
        if (hasName()) {
            nameLen = buffer.getShort();
            name = ByteUtil.getBytes(buffer, nameLen);
        }
        // This is computed before payload is assigned. When payload adds nothing to
        // getPayloadLength, a packetLen of 22 with a 3-byte name leaves 22 - 12 = 10 payload
        // bytes.
        int remainLen = packetLen - getPayloadLength();
        payload = ByteUtil.getBytes(buffer, remainLen);
    }

    public SetRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public SetRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public SetRequestPacket setDataPointNoneTemplate(boolean noneTemplate) {
        flag = ByteUtil.setBit(flag, 5, noneTemplate);
        return this;
    }

    /**
     * Changes only nameLen; flag bit 7 and name are untouched, and a later setName overwrites this
     * value.
     */
    public SetRequestPacket setNameLen(short NameLen) {
        this.nameLen = NameLen;
        return this;
    }

    public SetRequestPacket setName(byte[] name) {
        this.name = name;
        nameLen = ByteUtil.getBytesLengthForShort(name);
        // An empty name clears bit 7, so neither the prefix nor the name is written.
        flag = ByteUtil.setBit(flag, 7, nameLen != 0);
        return this;
    }

    public SetRequestPacket setPayload(byte[] payload) {
        this.payload = payload;
        flag = ByteUtil.setBit(flag, 6, ByteUtil.getBytesLength(payload) > 0);
        return this;
    }

    private boolean hasName() {
        // After int promotion the mask yields 128 or 0, so a negative flag byte still tests
        // correctly.
        return ((flag & 0x80) > 0);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_DATA_POINT_SET;
    }
}
