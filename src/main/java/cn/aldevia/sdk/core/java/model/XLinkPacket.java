/*
 * An XLink frame whose payload follows the header and options directly, with no length field of
 * its own.
 */
package cn.aldevia.sdk.core.java.model;

import cn.aldevia.sdk.common.ByteUtil;

import java.nio.ByteBuffer;

/**
 * 8 + options + payload
 */
public class XLinkPacket extends XLinkHeaderPacket {

    public byte[] payload;

    @Override
    public int getPayloadLength() {
        return ByteUtil.getBytesLength(payload);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        // With no payload length on the wire, parsing takes every remaining byte of the buffer.
        payload = ByteUtil.getBytes(buffer);
    }

    public XLinkPacket setPayload(byte[] payload) {
        this.payload = payload;
        return this;
    }
}
