/*
 * Common frame header made of tag bytes, a version byte, a two-byte option length and the option
 * bytes. Subclasses write the payload after it. The version defaults from ProtocolConstant. The
 * total length is the tag length plus three, plus the option and payload lengths.
 */
package cn.aldevia.sdk.core.java.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

/**
 * 8 + options + payload
 */

public abstract class XLinkHeaderPacket implements PacketAction, ParseAction {
    public byte[] xlinkTag = ProtocolConstant.XLINK_HEADER_TAG_BYTES;
    public byte version = (byte) ProtocolConstant.getCurrentXlinkHeaderProtocolVersion();
    public short optionLen;
    public byte[] optionContent;

    @Override
    public int getPacketLength() {
        return ByteUtil.getBytesLength(xlinkTag) // 5
                + 1 // version 1
                + 2 // options lens 2
                + ByteUtil.getBytesLength(optionContent)
                + getPayloadLength(); // payload len
    }

    @Override
    public void packet(ByteBuffer buffer) {
        ByteUtil.putBytes(buffer, xlinkTag);
        // optionLen is written as stored and is not recomputed. setOptionContent keeps it equal to
        // the length of the option bytes, but assigning optionContent directly does not.
        buffer.put(version).putShort(optionLen);
        ByteUtil.putBytes(buffer, optionContent);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        // Parsing always takes five tag bytes, then exactly optionLen option bytes.
        xlinkTag = ByteUtil.getBytes(buffer, 5);
        version = buffer.get();
        optionLen = buffer.getShort();
        optionContent = ByteUtil.getBytes(buffer, optionLen);
    }

    public XLinkHeaderPacket setOptionContent(byte[] optionContent) {
        this.optionContent = optionContent;
        optionLen = ByteUtil.getBytesLengthForShort(optionContent);
        return this;
    }
}
