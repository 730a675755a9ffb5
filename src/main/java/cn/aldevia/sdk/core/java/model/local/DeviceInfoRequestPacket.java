/*
 * Local request for device information. Its payload is only a 2-byte message id after the parent
 * header, so getPayloadLength returns 2.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class DeviceInfoRequestPacket extends TLVHeaderNewPacket{


    public short msgId;

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_DEVICE_INFO_GET;
    }

    @Override
    public int getPayloadLength() {
        return 2;
    }

    /**
     * Returns this so the id can be set while the request is being built.
     */
    public DeviceInfoRequestPacket setMsgId(short msgId){
        this.msgId = msgId;
        return this;
    }

}
