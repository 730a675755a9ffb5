/*
 * Local device-info request that also sends the sender's own protocol version. The payload after
 * the parent header is msgId (2 bytes) then protocolVersion (1 byte), 3 bytes in all, in the same
 * order in packet and parse.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class DeviceInfoWithVersionRequestPacket extends TLVHeaderNewPacket{
    public byte protocolVersion;//自己的protocolVersion
    public short msgId;

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
        buffer.put(protocolVersion);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        protocolVersion = buffer.get();
    }

    @Override
    protected short initPacketType() {
        // Uses the same packet type as DeviceInfoRequestPacket. The two differ only by the
        // trailing version byte.
        return ProtocolConstant.PACKET_TYPE_LOCAL_DEVICE_INFO_GET;
    }

    @Override
    public int getPayloadLength() {
        return 2+1;
    }

    public DeviceInfoWithVersionRequestPacket setMsgId(short msgId){
        this.msgId = msgId;
        return this;
    }

    public DeviceInfoWithVersionRequestPacket setProtocolVersion(byte protocolVersion){
        this.protocolVersion = protocolVersion;
        return this;
    }
}
