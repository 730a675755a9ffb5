/*
 * Builds a cloud data-point read request whose body is a 2-byte message id and a 1-byte flag,
 * always 3 bytes. The setters return this, so a request can be configured in one chained
 * expression before packet is called.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class GetRequestPacket extends TLVHeaderNewPacket {

    public short msgId;
    public byte flag;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_DATA_POINT_GET;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).put(flag);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        flag = buffer.get();
    }

    public GetRequestPacket setDataPointNoneTemplate(boolean isFormTemplate) {
        // Sets or clears bit 7 of flag through ByteUtil.setBit and leaves the other flag bits as
        // they were.
        flag = ByteUtil.setBit(flag, 7, isFormTemplate);
        return this;
    }

    public GetRequestPacket setFlag(byte flag) {
        this.flag = flag;
        return this;
    }

    public GetRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    @Override
    public int getPayloadLength() {
        return 2 + 1;
    }
}
