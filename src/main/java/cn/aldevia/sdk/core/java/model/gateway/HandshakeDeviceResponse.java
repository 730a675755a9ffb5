/*
 * Carries the gateway's answer to a device handshake: a result code and, on success, the session
 * id and key. The writer and the reader both branch on ret, so a failed reply is only the 7 fixed
 * bytes.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class HandshakeDeviceResponse extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    public byte ret;
    public byte[] sessionId;
    public byte[] sessionKey;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_HANDSHAKE_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // Success adds an 8-byte sessionId and a 16-byte sessionKey to the 7 fixed bytes, giving
        // 31. The arrays must have exactly those lengths for this count to match what packet
        // writes.
        return isSuccess() ? 7 + 8 + 16 : 7;
    }

    @Override
    public void packet(@NotNull ByteBuffer bf) {
        super.packet(bf);
        bf.putInt(timestamp).putShort(msgId).put(ret);
        if (isSuccess()) {
            ByteUtil.putBytes(bf, sessionId);
            ByteUtil.putBytes(bf, sessionKey);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer bf) {
        super.parse(bf);
        timestamp = bf.getInt();
        msgId = bf.getShort();
        ret = bf.get();
        if (isSuccess()) {
            sessionId = ByteUtil.getBytes(bf, 8);
            sessionKey = ByteUtil.getBytes(bf, 16);
        }
    }

    public boolean isSuccess() {
        return ret == 0;
    }
}
