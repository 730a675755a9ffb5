/*
 * Carries app events on the local link: a 4-byte timestamp, a one-byte event count, then that many
 * TLV frames. setEventFrame keeps eventCount equal to the list size, so the count packet writes
 * matches the frames that follow it. parse uses the same count to decide how many frames to read.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;
import java.util.List;

public class EventPacket extends TLVHeaderNewPacket<EventPacket>{
    public int timestamp;
    public byte eventCount;
    public List<TLVFrameNewPacket> events;

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp);
        buffer.put(eventCount);
        ModelActionManager.packetModel2Buffer(buffer, events);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        eventCount = buffer.get();
        // byteToInt converts the count byte into the number of frames parse reads, starting
        // straight after the count.
        events = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{eventCount}));
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_APP_EVENT;
    }

    @Override
    public int getPayloadLength() {
        // 5 fixed bytes for timestamp and count, plus the total length of the event frames.
        return 4
                + 1
                + ModelActionManager.getPacketListLength(events);
    }

    public EventPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public EventPacket setEventFrame(List<TLVFrameNewPacket> frames){
        events = frames;
        // A null list gives a count of 0. Otherwise intSubLastByte reduces the list size to its
        // last byte.
        eventCount = ByteUtil.intSubLastByte(frames != null ? frames.size() : 0);
        return this;
    }
}
