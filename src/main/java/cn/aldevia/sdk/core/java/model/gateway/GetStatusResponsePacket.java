/*
 * Reads and writes the status reply. Every reply carries a timestamp, a message id and a result
 * byte. A result of 0 adds a mode byte, a connection-state byte and a 2-byte paired-client value.
 * The same isSuccess branch drives the length, the packing and the parsing.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class GetStatusResponsePacket extends TLVHeaderNewPacket {

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_STATUS_GET_RESULT;
    }

    /**
     * These are named values for connectionState; the byte field widens to int when it is compared
     * with them.
     */
    public static final int CONNECTION_STATE_DISCONNECTED = 0;
    public static final int CONNECTION_STATE_CONNECTING = 1;
    public static final int CONNECTION_STATE_CONNECTED = 2;

    public int timestamp;
    public short msgId;
    public byte ret;
    public byte mode;
    public byte connectionState;
    public short pairedClient;

    @Override
    public int getPayloadLength() {
        int len = 4 + 2 + 1;

        if (isSuccess()) {
            // 1 byte of mode plus 1 byte of connectionState plus 2 bytes of pairedClient, so a
            // successful reply is 11 bytes and a failed one is 7.
            len += 4;
        }
        return len;
    }

    @Override
    public void packet(@NotNull ByteBuffer byteBuffer) {
        super.packet(byteBuffer);
        byteBuffer.putInt(timestamp).putShort(msgId).put(ret);

        if (isSuccess()) {
            byteBuffer.put(mode).put(connectionState).putShort(pairedClient);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer byteBuffer) {
        super.parse(byteBuffer);
        timestamp = byteBuffer.getInt();
        msgId = byteBuffer.getShort();
        ret = byteBuffer.get();

        if (isSuccess()) {
            mode = byteBuffer.get();
            connectionState = byteBuffer.get();
            pairedClient = byteBuffer.getShort();
        }
    }

    public boolean isSuccess() {
        return this.ret == 0;
    }
}
