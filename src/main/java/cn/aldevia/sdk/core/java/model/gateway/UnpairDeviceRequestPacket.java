/*
 * Builds and reads the gateway request to unpair a device: the parent header, then timestamp,
 * message id and a DeviceIdentifier frame. The frame is written, parsed and measured through
 * ModelActionManager, so its size reaches getPayloadLength through getPacketListLength. The
 * setters return this for chaining.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class UnpairDeviceRequestPacket extends TLVHeaderNewPacket {

    @Override
    public int getPayloadLength() {
        // The six fixed bytes for timestamp and msgId, plus the full identifier frame length
        // reported by getPacketListLength.
        return 4
                + 2
                + ModelActionManager.getPacketListLength(deviceIdFrame);
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_UNPAIR;
    }

    public DeviceIdentifier deviceIdFrame;
    public int timestamp;
    public short msgId;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // packet payload
        buffer.putInt(timestamp)
                .putShort(msgId);
        ModelActionManager.packetModel2Buffer(buffer, deviceIdFrame);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        // The identifier frame is parsed after the six fixed bytes, matching where packet places
        // it.
        deviceIdFrame = ModelActionManager.parseBuffer(DeviceIdentifier.class, buffer);
    }

    public UnpairDeviceRequestPacket setDeviceIdFrame(@NotNull DeviceIdentifier deviceIdFrame) {
        this.deviceIdFrame = deviceIdFrame;
        return this;
    }

    public UnpairDeviceRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public UnpairDeviceRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
