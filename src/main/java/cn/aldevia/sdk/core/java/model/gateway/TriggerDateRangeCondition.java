/*
 * Condition frame for a date range: two 4-byte ints, from and then to, after the condition header.
 * packet and parse use the same order.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 日范围条件
 */
public class TriggerDateRangeCondition extends TriggerConditionHeader<TriggerDateRangeCondition> {

    /**
     * 开始时间
     */
    public int from;
    /**
     * 结束时间
     */
    public int to;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // from is written before to; parse depends on this order when it fills the fields.
        buffer.putInt(from)
                .putInt(to);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);

        from = buffer.getInt();
        to = buffer.getInt();
    }

    public TriggerDateRangeCondition setTo(int to) {
        this.to = to;
        return this;
    }

    public TriggerDateRangeCondition setFrom(int from) {
        this.from = from;
        return this;
    }

    @Override
    public int getPayloadLength() {
        // Two ints, from and to, give 4 + 4 = 8 bytes of payload.
        return 4 + 4;
    }
}
