/*
 * Header of a TLV packet: a two-byte type and a two-byte length, four bytes before the payload.
 * Subclasses supply the payload length and the default type. packet rewrites the length field from
 * the current payload on every write. parse reads both shorts so that the subclass can read the
 * payload that follows.
 */
package cn.aldevia.sdk.core.java.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.JsonBuilder;

import java.nio.ByteBuffer;

public abstract class TLVHeaderNewPacket<T extends TLVHeaderNewPacket> implements PacketAction, ParseAction {
    public short packetType;
    public short packetLen;

    public TLVHeaderNewPacket() {
        this.packetType = initPacketType();
    }

    @Override
    public int getPacketLength() {
        final int lenBytesCount = 2;
        final int typeBytesCount = 2;
        // For example, a 6-byte payload gives a 10-byte packet.
        return getPayloadLength() + lenBytesCount + typeBytesCount;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        packetLen = ByteUtil.intSubLastShort(getPayloadLength());
        buffer.putShort(packetType)
                .putShort(packetLen);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        packetType = buffer.getShort();
        packetLen = buffer.getShort();
    }

    public T setPacketType(short packetType) {
        this.packetType = packetType;
        return (T) this;
    }

    protected abstract short initPacketType();

    @Override
    public String toString() {
        // Shows only the header fields, as JSON.
        return JsonBuilder.newJsonBuilder()
                .put("type", packetType)
                .put("len", packetLen)
                .toString();
    }
}
