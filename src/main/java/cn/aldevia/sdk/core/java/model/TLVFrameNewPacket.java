/*
 * A TLV frame that carries a raw byte value after the three-byte header. Its type is 0 unless
 * setFrameType changes it.
 */
package cn.aldevia.sdk.core.java.model;

import cn.aldevia.sdk.common.ByteUtil;

import java.nio.ByteBuffer;

/**
 * TLV报文
 */
public class TLVFrameNewPacket extends TLVFrameHeaderNewPacket<TLVFrameNewPacket> {

    public byte[] packetValue;

    public TLVFrameNewPacket() {
    }

    /**
     * 负载长度
     */
    @Override
    public int getPayloadLength() {
        return ByteUtil.getBytesLength(packetValue);
    }

    @Override
    protected byte initFrameType() {
        return 0;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        ByteUtil.putBytes(buffer, packetValue);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        // Reads exactly packetLen value bytes. For example, a 10-byte value makes a 13-byte frame.
        packetValue = ByteUtil.getBytes(buffer, packetLen);
    }

    public TLVFrameNewPacket setPayload(byte[] payload) {
        packetValue = payload;
        // Keeps packetLen in step with the new value. packet recomputes it anyway.
        packetLen = ByteUtil.getBytesLengthForShort(packetValue);
        return this;
    }
}
