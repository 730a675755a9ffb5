/*
 * Encodes a category action. After the action header written by the superclass, it writes a 4-byte
 * category ID, a 1-byte count of PID data point frames and then the frames themselves. parse reads
 * the same fields back in the same order. setPidDataPointFrames keeps the count byte in step with
 * the list, and getPayloadLength adds up exactly what packet writes.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * @Description 品类动作
 * @Type Payload
 */
public class TriggerCategoryAction extends TriggerActionHeader<TriggerCategoryAction> {
    /**
     * 品类ID
     */
    public int categoryId;
    /**
     * PID数据点Frame 数量
     */
    public byte pidDataPointFrameSize;

    /**
     * Holds the frames that follow the count byte on the wire; their number should match
     * pidDataPointFrameSize.
     */
    public List<PidDataPointFrame> pidDataPointFrames;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // The order category ID then count must match parse, which reads them back in this
        // sequence.
        buffer.putInt(categoryId)
                .put(pidDataPointFrameSize);

        ModelActionManager.packetModel2Buffer(buffer, pidDataPointFrames);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);

        categoryId = buffer.getInt();
        pidDataPointFrameSize = buffer.get();
        // The count byte goes through ByteUtil.byteToInt to get the number of PidDataPointFrame
        // entries that ModelActionManager.parseBuffer reads from the buffer.
        pidDataPointFrames = ModelActionManager.parseBuffer(PidDataPointFrame.class, buffer, ByteUtil.byteToInt(new byte[]{pidDataPointFrameSize}));
    }

    public TriggerCategoryAction setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    /*
    * 设置 pid数据
    * */
    public TriggerCategoryAction setPidDataPointFrames(List<PidDataPointFrame> pidDataPointFrames) {
        this.pidDataPointFrames = pidDataPointFrames;
        // A null list gives a count of 0. Otherwise the list size is cut down to one byte, so the
        // count written by packet matches the list.
        this.pidDataPointFrameSize = ByteUtil.intSubLastByte(pidDataPointFrames != null ? pidDataPointFrames.size() : 0);
        return this;
    }

    @Override
    public int getPayloadLength() {
        // For example, with no frames this gives 4 + 1 + 0 = 5 bytes: the category ID plus the
        // count byte.
        return 4 + 1 + ModelActionManager.getPacketListLength(pidDataPointFrames);
    }
}
