/*
 * Condition frame that carries one 4-byte date timestamp after the condition header; packet and
 * parse move that single int.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 日条件
 */
public class TriggerDateCondition extends TriggerConditionHeader<TriggerDateCondition> {
    /**
     * 日期时间戳
     */
    public int when;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(when);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        when = buffer.getInt();
    }

    public TriggerDateCondition setWhen(int when) {
        this.when = when;
        return this;
    }

    @Override
    public int getPayloadLength() {
        // Only the 4-byte when field counts here, matching the single putInt in packet.
        return 4;
    }
}
