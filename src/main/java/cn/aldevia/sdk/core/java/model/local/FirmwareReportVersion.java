/*
 * Reports firmware versions as a one-byte count followed by that many FirmwareInfoFrame frames.
 * There is no packet header, so the packet length is the payload length.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;

import java.nio.ByteBuffer;
import java.util.List;

public class FirmwareReportVersion implements PacketAction, ParseAction {

    public byte firmwareCount;
    public List<FirmwareInfoFrame> firmwareFrames;

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }

    @Override
    public int getPayloadLength() {
        return 1
                + ModelActionManager.getPacketListLength(firmwareFrames);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        // packet payload
        buffer.put(firmwareCount);
        // firmwareCount is written as set and is not derived from firmwareFrames. It must match
        // the list size for parse to read the same number of frames back.
        ModelActionManager.packetModel2Buffer(buffer, firmwareFrames);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        firmwareCount = buffer.get();
        // The count byte read just before is passed directly as the number of frames to parse.
        firmwareFrames = ModelActionManager.parseBuffer(FirmwareInfoFrame.class, buffer, firmwareCount);
    }

}
