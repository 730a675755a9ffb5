/*
 * Acknowledges a pass-through message with a result code. The body after the inherited header is
 * always 7 bytes: a 4-byte timestamp, a 2-byte msgId and a 1-byte ret.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class PassThroughG2SResponsePacket extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    public byte ret;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_SDK_RESULT;
    }

    @Override
    public int getPayloadLength() {
        return 7;
    }

    @Override
    public void packet(@NotNull ByteBuffer bf) {
        super.packet(bf);
        bf.putInt(timestamp).putShort(msgId).put(ret);
    }

    @Override
    public void parse(@NotNull ByteBuffer bf) {
        super.parse(bf);
        timestamp = bf.getInt();
        msgId = bf.getShort();
        ret = bf.get();
    }

    /**
     * Only a ret of 0 counts as success, and every other value is treated as a failure.
     */
    public boolean isSuccess() {
        return ret == 0;
    }
}
