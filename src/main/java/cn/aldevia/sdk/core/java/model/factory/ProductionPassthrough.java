/*
 * Wraps a caller-defined message under packet type 127: a 2-byte message type, a 2-byte length and
 * the message bytes. setMsgPayload keeps msgLen matched to the array, and both getPayloadLength
 * and parse depend on that length.
 */
package cn.aldevia.sdk.core.java.model.factory;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;

import java.nio.ByteBuffer;

public class ProductionPassthrough extends TLVHeaderNewPacket {
    /**
     * 消息类型，根据业务自定义的消息类型ID
     */
    public short msgType;
    /**
     * 消息内容长度
     */
    public short msgLen;
    /**
     * 消息内容
     */
    public byte[] msgPayload;


    @Override
    public int getPayloadLength() {
        // Four fixed bytes plus the message, so a 5-byte payload gives 9.
        return 2 + 2 + msgLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgType);
        buffer.putShort(msgLen);
        ByteUtil.putBytes(buffer, msgPayload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgType = buffer.getShort();
        msgLen = buffer.getShort();
        // msgLen, read just before, sets how many bytes are taken as the message.
        msgPayload = ByteUtil.getBytes(buffer, msgLen);
    }

    public ProductionPassthrough setMsgType(short type) {
        this.msgType = type;
        return this;
    }

    public ProductionPassthrough setMsgPayload(byte[] payload) {
        this.msgPayload = payload;
        this.msgLen = ByteUtil.getBytesLengthForShort(payload);
        return this;
    }

    @Override
    protected short initPacketType() {
        return 127;
    }
}
