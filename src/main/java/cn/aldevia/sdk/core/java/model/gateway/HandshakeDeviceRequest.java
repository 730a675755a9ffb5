/*
 * Builds and reads the gateway's handshake request for one device: a timestamp, a message id, the
 * device's identifier frame and a list of topic range frames. packet and parse work in the same
 * order after the inherited header, and the nested frames are encoded and decoded through
 * ModelActionManager. The fluent setters return this, so a request can be filled in one chained
 * expression before it is packed.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.java.model.local.TopicRangeFrame;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class HandshakeDeviceRequest extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    public DeviceIdentifier deviceIdFrame;
    public List<TopicRangeFrame> topicRangeFrames;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_HANDSHAKE;
    }

    @Override
    public int getPayloadLength() {
        // The fixed 6 covers the 4-byte timestamp and the 2-byte msgId. The identifier frame and
        // the topic range list add whatever lengths ModelActionManager reports for them.
        return 6 + ModelActionManager.getPacketListLength(deviceIdFrame) + ModelActionManager.getPacketListLength(topicRangeFrames);
    }

    @Override
    public void packet(@NotNull ByteBuffer bf) {
        super.packet(bf);
        bf.putInt(timestamp).putShort(msgId);
        ModelActionManager.packetModel2Buffer(bf, deviceIdFrame);
        ModelActionManager.packetModel2Buffer(bf, topicRangeFrames);
    }

    @Override
    public void parse(@NotNull ByteBuffer bf) {
        super.parse(bf);
        timestamp = bf.getInt();
        msgId = bf.getShort();
        deviceIdFrame = ModelActionManager.parseBuffer(DeviceIdentifier.class, bf);
        topicRangeFrames = ModelActionManager.parseBuffer2List(TopicRangeFrame.class, bf);
    }

    public HandshakeDeviceRequest setTopicRangeFrames(List<TopicRangeFrame> topicRangeFrames) {
        this.topicRangeFrames = topicRangeFrames;
        return this;
    }

    public HandshakeDeviceRequest setDeviceIdFrame(@NotNull DeviceIdentifier deviceIdFrame) {
        this.deviceIdFrame = deviceIdFrame;
        return this;
    }

    public HandshakeDeviceRequest setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public HandshakeDeviceRequest setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }
}
