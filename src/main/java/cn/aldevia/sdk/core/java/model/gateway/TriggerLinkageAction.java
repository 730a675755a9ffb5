/*
 * Writes and reads the linkage-execution action. After the shared action header it carries a
 * one-byte count and then that many four-byte ids.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 联动触发器的联动执行
 */
public class TriggerLinkageAction extends TriggerActionHeader<TriggerLinkageAction> {
    public byte idArraySize;
    public List<Integer> idArray;

    @Override
    public int getPayloadLength() {
        // One count byte plus four bytes per id; for example, a count of 3 gives 1+12 = 13. The
        // size comes from idArraySize, not from the list.
        return 1 + 4 * ByteUtil.byteToInt(new byte[]{idArraySize});
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(idArraySize);
        ByteUtil.putIntList(buffer, idArray);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        idArraySize = buffer.get();
        // The id count read just before decides how many ints are taken from the buffer.
        idArray = ByteUtil.getIntListIfBufferExist(buffer, ByteUtil.byteToInt(new byte[]{idArraySize}));
    }

    /**
     * 设置该联动执行的联动设备
     */
    public TriggerLinkageAction setIdArray(List<Integer> idArray) {
        this.idArray = idArray;
        // Keeps the count byte matched to the list. A null list gives a count of 0.
        this.idArraySize = ByteUtil.intSubLastByte(idArray != null ? idArray.size() : 0);
        return this;
    }
}
