/*
 * Carries the set-time reply: a 4-byte timestamp, a 2-byte message id and a result byte. These are
 * always 7 payload bytes, written and read in that order after the superclass header.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class GatewayNTPResponsePacket extends TLVHeaderNewPacket {

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_SET_TIME_RESULT;
    }

    public int timestamp;
    public short msgId;
    public byte ret;

    @Override
    public int getPayloadLength() {
        return 4 + 2 + 1;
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


    /**
     * Only a result of 0 counts as success; any other value is treated as failure.
     */
    public boolean isSuccess() {
        return ret == 0;
    }
}
