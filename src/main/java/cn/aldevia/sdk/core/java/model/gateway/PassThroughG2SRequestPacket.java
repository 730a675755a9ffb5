/*
 * Wraps an opaque payload that the gateway passes through, tagged with a payload type, a timestamp
 * and a message id. The fields are written and read back in the same order after the inherited
 * header. payloadLength goes out as a 2-byte prefix, and parse uses it to read exactly that many
 * bytes.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class PassThroughG2SRequestPacket extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    public byte payloadType;
    public short payloadLength;
    public byte[] payload;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_GATEWAY;
    }

    @Override
    public int getPayloadLength() {
        // 9 is timestamp (4), msgId (2), payloadType (1) and payloadLength (2), so a 20-byte
        // payload gives 29.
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

    public PassThroughG2SRequestPacket setPayloadType(byte payloadType) {
        this.payloadType = payloadType;
        return this;
    }

    public PassThroughG2SRequestPacket setPayload(byte[] payload) {
        this.payload = payload;
        // Keeps payloadLength in step with the array. Assigning the payload field directly skips
        // this step and leaves the length prefix unchanged.
        payloadLength = ByteUtil.getBytesLengthForShort(payload);
        return this;
    }

    public PassThroughG2SRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public PassThroughG2SRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
