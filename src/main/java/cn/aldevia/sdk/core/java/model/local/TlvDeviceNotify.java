/*
 * Builds and parses a device notification. After the TLV header come msgId, protocolVersion, bound
 * and a reserved short, then a FrameDeviceInfo that is written and read through
 * ModelActionManager. Unlike the discovery message, parse always attempts the frame without
 * checking for remaining bytes. toString renders msgId, protocol version and the device frame as
 * JSON.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvDeviceNotify extends TLVHeaderNewPacket {
    public short msgId;
    public byte protocolVersion;
    public byte bound;
    public short reserved;

    public FrameDeviceInfo deviceNotify;

    @Override
    public int getPayloadLength() {
        // The 6 bytes cover msgId, protocolVersion, bound and reserved (2 + 1 + 1 + 2).
        int len = 6;
        if (deviceNotify != null) {
            len = len + deviceNotify.getPacketLength();
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId)
                .put(protocolVersion)
                .put(bound)
                .putShort(reserved);
        ModelActionManager.packetModel2Buffer(buffer, deviceNotify);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        protocolVersion = buffer.get();
        bound = buffer.get();
        reserved = buffer.getShort();
        deviceNotify = ModelActionManager.parseBuffer(FrameDeviceInfo.class, buffer);
    }

    @Override
    public String toString() {
        // bound and reserved are left out of this output.
        return JsonBuilder.newJsonBuilder()
                .put("msgId", msgId)
                .put("protocol", protocolVersion)
                .put("device", deviceNotify.toString())
                .toString();
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.XLINK_PACKET_TYPE_LOCAL_DEVICE_NOTIFY;
    }
}
