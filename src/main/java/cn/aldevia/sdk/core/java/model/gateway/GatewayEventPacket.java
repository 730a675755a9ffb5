/*
 * Serializes and parses a gateway event packet whose payload is a 4-byte timestamp, a 1-byte event
 * count and that many TLV frames. packet and parse call the superclass first so the header comes
 * before the payload, and both hand the frame list to ModelActionManager to write or read.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class GatewayEventPacket extends TLVHeaderNewPacket {

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_EVENT;
    }

    public int timestamp;
    public byte eventCount;
    public List<TLVFrameNewPacket> events;

    @Override
    public int getPayloadLength() {
        // The timestamp and count bytes are added to the summed length of every frame in events.
        return 4 + 1 + ModelActionManager.getPacketListLength(events);
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp);
        buffer.put(eventCount);
        ModelActionManager.packetModel2Buffer(buffer, events);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        eventCount = buffer.get();
        // parse reads as many frames as eventCount gives, so a packet only round-trips when
        // eventCount equals the size of events.
        events = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{eventCount}));
    }
}
