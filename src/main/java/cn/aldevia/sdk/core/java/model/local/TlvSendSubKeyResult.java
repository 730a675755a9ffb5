/*
 * Reads and writes the 3-byte reply to a sub key send: after the base header come a 2-byte msgId
 * and a result byte, in that order in both packet and parse.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;

import java.nio.ByteBuffer;

public class TlvSendSubKeyResult extends TLVHeaderNewPacket {
    public short msgId;
    /**
     * 结果 1Byte, 0x01: 成功
     */
    public byte ret;


    public TlvSendSubKeyResult() {

    }


    @Override
    public void packet(ByteBuffer byteBuffer) {
        super.packet(byteBuffer);
        byteBuffer.putShort(msgId).put(ret);
    }

    @Override
    public void parse(ByteBuffer byteBuffer) {
        super.parse(byteBuffer);
        msgId = byteBuffer.getShort();
        ret = byteBuffer.get();
    }

    public boolean isSuccess() {
        // Success here means ret equals 1, unlike the probe result, which treats 0 as success.
        return ret == 0x01;
    }

    @Override
    public int getPayloadLength() {
        return 3;
    }

    @Override
    protected short initPacketType() {
        return 0x0006;
    }
}
