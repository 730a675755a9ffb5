/*
 * Header of a type-length-value frame: a one-byte type and a two-byte length, three bytes in all
 * before the value. packet recomputes the length field from the subclass's payload length before
 * writing. parse reads the type and length so that a subclass can then read the value.
 */
package cn.aldevia.sdk.core.java.model;

import cn.aldevia.sdk.common.ByteUtil;

import java.nio.ByteBuffer;

/**
 * TLV报文
 */
public abstract class TLVFrameHeaderNewPacket<T extends TLVFrameHeaderNewPacket> implements PacketAction, ParseAction {
    public byte packetType;
    /**
     * 一个short长度
     */
    public short packetLen;

    public TLVFrameHeaderNewPacket() {
        // This calls the subclass hook from the superclass constructor, so the hook runs before
        // the subclass's field initializers.
        packetType = initFrameType();
    }

    public T setFrameType(byte type) {
        this.packetType = type;
        return (T) this;
    }

    protected abstract byte initFrameType();

    @Override
    public int getPacketLength() {
        final int lenBytesCount = 2;
        return getPayloadLength() + lenBytesCount + 1;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        packetLen = ByteUtil.intSubLastShort(getPayloadLength());
        buffer.put(packetType)
                .putShort(packetLen);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        packetType = buffer.get();
        packetLen = buffer.getShort();
    }
}
