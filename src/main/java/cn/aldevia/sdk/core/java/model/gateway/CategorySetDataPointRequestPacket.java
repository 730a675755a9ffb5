/*
 * Builds and parses a request that sets data points on a category: fixed fields, then a one-byte
 * frame count and that many PidDataPointFrame entries. The count is derived when the list is set,
 * and getPayloadLength asks ModelActionManager for the list's encoded length. packet writes the
 * header, fields, count and frames. parse reads the count first and uses it to tell
 * ModelActionManager how many frames to read.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class CategorySetDataPointRequestPacket extends TLVHeaderNewPacket {
    public int timestamp;              // 时间戳
    public short msgId;
    public int categoryId;
    /**
     * Must agree with pidDataPointFrames, and only setPidDataPointFrames keeps the two in step;
     * assigning the list field directly leaves a stale count.
     */
    public byte pidDataPointFrameSize;      // pidDataPoint size
    public List<PidDataPointFrame> pidDataPointFrames;

    public CategorySetDataPointRequestPacket setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CategorySetDataPointRequestPacket setPidDataPointFrames(@NotNull List<PidDataPointFrame> pidDataPointFrames) {
        this.pidDataPointFrames = pidDataPointFrames;
        // A null list gives a count of 0; the size is narrowed to one byte through
        // ByteUtil.intSubLastByte.
        this.pidDataPointFrameSize = ByteUtil.intSubLastByte(pidDataPointFrames == null ? 0 : pidDataPointFrames.size());
        return this;
    }

    public CategorySetDataPointRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public CategorySetDataPointRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public CategorySetDataPointRequestPacket() {
        super();
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DATAPOINT_SET;
    }

    @Override
    public int getPayloadLength() {
        // 4 + 2 + 4 for timestamp, msgId and categoryId, then 1 for the count byte, then the
        // encoded frames.
        return 4 + 2 + 4 + 1 + ModelActionManager.getPacketListLength(pidDataPointFrames);
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp);
        buffer.putShort(msgId);
        buffer.putInt(categoryId);
        buffer.put(pidDataPointFrameSize);
        ModelActionManager.packetModel2Buffer(buffer, pidDataPointFrames);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        categoryId = buffer.getInt();
        pidDataPointFrameSize = buffer.get();
        // The count byte is converted to an int through ByteUtil.byteToInt and passed as the
        // number of frames to read from the rest of the buffer.
        pidDataPointFrames = ModelActionManager.parseBuffer(PidDataPointFrame.class, buffer, ByteUtil.byteToInt(new byte[]{pidDataPointFrameSize}));
    }


}
