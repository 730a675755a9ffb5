/*
 * Builds and parses a device discovery message. After the TLV header come msgId, protocolVersion
 * and a reserved short, then an optional FrameDeviceInfo. The frame is written only when
 * deviceDiscover is non-null and read only when bytes remain. A bare 5-byte body is therefore
 * valid in both directions. The setters return this for chaining.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvDeviceDiscover extends TLVHeaderNewPacket {
    public short msgId;
    public byte protocolVersion;
    public short reserved;

    public FrameDeviceInfo deviceDiscover;

    @Override
    public int getPayloadLength() {
        // The 5 bytes cover msgId, protocolVersion and reserved (2 + 1 + 2); the frame adds its
        // own packet length, so a 40-byte frame gives 45.
        int len = 5;
        if (deviceDiscover != null) {
            len = len + deviceDiscover.getPacketLength();
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId)
                .put(protocolVersion)
                .putShort(reserved);
        if (deviceDiscover != null) {
            deviceDiscover.packet(buffer);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        protocolVersion = buffer.get();
        reserved = buffer.getShort();
        // When nothing follows the fixed fields, deviceDiscover keeps its previous value, which is
        // null on a new instance.
        if (buffer.hasRemaining()) {
            deviceDiscover = ModelActionManager.parseBuffer(FrameDeviceInfo.class, buffer);
        }
    }

    public TlvDeviceDiscover setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public TlvDeviceDiscover setProtocolVersion(byte protocolVersion) {
        this.protocolVersion = protocolVersion;
        return this;
    }

    public TlvDeviceDiscover setReserved(short reserved) {
        this.reserved = reserved;
        return this;
    }

    public TlvDeviceDiscover setFrameDeviceDiscovers(FrameDeviceInfo frameDeviceDiscovers) {
        this.deviceDiscover = frameDeviceDiscovers;
        return this;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.XLINK_PACKET_TYPE_LOCAL_DISCOVER_DEVICE;
    }
}
