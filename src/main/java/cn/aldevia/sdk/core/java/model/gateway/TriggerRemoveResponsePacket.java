/*
 * The gateway's answer to a single-trigger delete: a timestamp, a message id and a result byte, in
 * a fixed 7-byte payload. A result byte of 0 means success.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 删除本地触发器的应答
 */
public class TriggerRemoveResponsePacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public byte ret;            //0表示成功

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_REMOVE_RESULT;
    }

    @Override
    public int getPayloadLength() {
        //4 + 2 + 1   = 7
        return 7;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // The order timestamp, msgId, ret must match parse and the 7 counted bytes.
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
     * Any nonzero result byte counts as failure.
     */
    public boolean isSuccess() {
        return ret == 0;
    }
}
