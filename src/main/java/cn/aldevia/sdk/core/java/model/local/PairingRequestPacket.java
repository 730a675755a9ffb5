/*
 * Writes and reads the local pairing request, whose only body after the inherited header is a
 * two-byte message ID.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

/**
 * Desc: 配对请求包 0x5
 */
public class PairingRequestPacket extends TLVHeaderNewPacket {

    /**
     * 消息id
     */
    public short msgId;


    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
    }

    @Override
    public int getPayloadLength() {
        // The body is just the 2-byte msgId.
        return 2;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_PAIRING;
    }


    public PairingRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
