/*
 * A TLV packet that holds a raw byte payload after the four-byte header, with type 0 by default.
 */
package cn.aldevia.sdk.core.java.model;

import cn.aldevia.sdk.common.ByteUtil;

import java.nio.ByteBuffer;

/**
 * TLV报文
 */
public class TLVNewPacket extends TLVHeaderNewPacket {

    public byte[] payload;

    /**
     * 负载长度
     */
    @Override
    public int getPayloadLength() {
        return ByteUtil.getBytesLength(payload);
    }

    @Override
    protected short initPacketType() {
        return 0;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        // The length field read by the header decides how many payload bytes are taken.
        payload = ByteUtil.getBytes(buffer, packetLen);
    }

    /**
     * Leaves packetLen unchanged; it is recomputed from the payload when packet is called.
     */
    public TLVNewPacket setPayload(byte[] payload) {
        this.payload = payload;
        return this;
    }
}
