/*
 * Condition frame that carries one 4-byte delay value after the condition header, written and read
 * as a single int.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 延时条件
 */
public class TriggerDelayCondition extends TriggerConditionHeader<TriggerDelayCondition> {
    /**
     * 延时时间
     */
    public int delay;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // The delay is the whole payload of this condition.
        buffer.putInt(delay);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        delay = buffer.getInt();
    }

    public TriggerDelayCondition setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    @Override
    public int getPayloadLength() {
        // 4 bytes for the one delay int.
        return 4;
    }
}
