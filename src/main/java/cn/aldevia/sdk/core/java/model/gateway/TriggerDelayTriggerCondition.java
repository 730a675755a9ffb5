/*
 * Condition frame with a delay and the last trigger time, each a 4-byte int after the condition
 * header. packet and parse keep delay first.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 延时触发条件
 */
public class TriggerDelayTriggerCondition extends TriggerConditionHeader<TriggerDelayTriggerCondition> {
    /**
     * 延时时间
     */
    public int delay;
    /**
     * 上次触发时间
     */
    public int lastTriggerTime;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // delay goes before lastTriggerTime, matching the read order in parse.
        buffer.putInt(delay)
                .putInt(lastTriggerTime);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);

        delay = buffer.getInt();
        // Read second because packet writes it after delay.
        lastTriggerTime = buffer.getInt();
    }

    public TriggerDelayTriggerCondition setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public TriggerDelayTriggerCondition setLastTriggerTime(int lastTriggerTime) {
        this.lastTriggerTime = lastTriggerTime;
        return this;
    }

    @Override
    public int getPayloadLength() {
        // delay plus lastTriggerTime gives 4 + 4 = 8 bytes.
        return 4 + 4;
    }
}
