/*
 * Acknowledges a pass-through message with a 7-byte body of timestamp, msgId and ret. The
 * constructor marks a new instance as a success stamped with the current time, which leaves only
 * msgId at its default. setResult maps a boolean onto the ret code that isSuccess tests.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class PassThroughS2GResponsePacket extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    public byte ret;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_GATEWAY_RESULT;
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

    public PassThroughS2GResponsePacket() {
        setResult(true);
        // The int cast keeps only the low 32 bits of the millisecond clock, so the value wraps
        // around rather than holding the full time.
        setTimestamp((int) System.currentTimeMillis());
    }

    public boolean isSuccess() {
        return ret == 0;
    }

    public PassThroughS2GResponsePacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public PassThroughS2GResponsePacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public PassThroughS2GResponsePacket setResult(boolean success) {
        ret = success ? 0 : (byte) 0x01;
        return this;
    }
}
