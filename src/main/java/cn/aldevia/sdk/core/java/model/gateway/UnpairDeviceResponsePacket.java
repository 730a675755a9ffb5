/*
 * Carries the gateway's reply to an unpair request as a 7-byte payload after the parent header: a
 * 4-byte timestamp, a 2-byte message id and one result byte, written and parsed in that order.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class UnpairDeviceResponsePacket extends TLVHeaderNewPacket {

    @Override
    public int getPayloadLength() {
        return 4
                + 2
                + 1;
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_UNPAIR_RESULT;
    }

    public short msgId;
    public int timestamp;
    public byte ret;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // packet payload
        buffer.putInt(timestamp)
                .putShort(msgId)
                .put(ret);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
    }

    /**
     * A result byte of 0 means success, and every non-zero value means the unpair failed.
     */
    public boolean isSuccess() {
        return ret == 0;
    }

}
