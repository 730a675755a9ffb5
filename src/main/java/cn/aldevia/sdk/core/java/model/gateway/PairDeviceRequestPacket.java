/*
 * Asks the gateway to pair one device, identified by a DeviceIdentifier frame and tagged with a
 * timestamp and message id. Both packet and parse handle the inherited header first, then the two
 * fixed fields, then the identifier frame, and getPayloadLength adds up the same pieces.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class PairDeviceRequestPacket extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    public DeviceIdentifier deviceIdFrame;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_PAIR;
    }

    @Override
    public int getPayloadLength() {
        // 6 is the 4-byte timestamp plus the 2-byte msgId. The rest is the length
        // ModelActionManager reports for deviceIdFrame.
        return 6 + ModelActionManager.getPacketListLength(deviceIdFrame);
    }

    @Override
    public void packet(@NotNull ByteBuffer bf) {
        super.packet(bf);
        bf.putInt(timestamp).putShort(msgId);
        ModelActionManager.packetModel2Buffer(bf, deviceIdFrame);
    }

    @Override
    public void parse(@NotNull ByteBuffer bf) {
        super.parse(bf);
        timestamp = bf.getInt();
        msgId = bf.getShort();
        deviceIdFrame = ModelActionManager.parseBuffer(DeviceIdentifier.class, bf);
    }

    public PairDeviceRequestPacket setDeviceIdFrame(DeviceIdentifier deviceIdFrame) {
        this.deviceIdFrame = deviceIdFrame;
        return this;
    }

    public PairDeviceRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public PairDeviceRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
