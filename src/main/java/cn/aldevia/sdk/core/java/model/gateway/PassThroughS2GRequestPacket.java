/*
 * Carries an opaque payload of a given type with a timestamp and message id, in the same layout as
 * the other pass-through request but under its own packet type. packet writes the inherited
 * header, the four fixed fields and then the raw bytes. parse reads them back in that order and
 * uses the decoded 2-byte length to know how many payload bytes to take.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class PassThroughS2GRequestPacket extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    public byte payloadType;
    public short payloadLength;
    public byte[] payload;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_SDK;
    }

    @Override
    public int getPayloadLength() {
        // A 5-byte payload gives 9 + 5 = 14: 4 for timestamp, 2 for msgId, 1 for payloadType and 2
        // for the length field itself.
        return 9 + payloadLength;
    }

    @Override
    public void packet(@NotNull ByteBuffer bf) {
        super.packet(bf);
        bf.putInt(timestamp).putShort(msgId).put(payloadType).putShort(payloadLength);
        ByteUtil.putBytes(bf, payload);
    }

    @Override
    public void parse(@NotNull ByteBuffer bf) {
        super.parse(bf);
        timestamp = bf.getInt();
        msgId = bf.getShort();
        payloadType = bf.get();
        payloadLength = bf.getShort();
        payload = ByteUtil.getBytes(bf, payloadLength);
    }

    public PassThroughS2GRequestPacket setPayloadType(byte payloadType) {
        this.payloadType = payloadType;
        return this;
    }

    public PassThroughS2GRequestPacket setPayload(byte[] payload) {
        this.payload = payload;
        payloadLength = ByteUtil.getBytesLengthForShort(payload);
        return this;
    }

    public PassThroughS2GRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public PassThroughS2GRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
