/*
 * Condition that holds only the shared condition header and no payload of its own.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 联动触发器参数占位条件
 */
public class TriggerUnknownCondition extends TriggerConditionHeader<TriggerUnknownCondition> {
    @Override
    public int getPayloadLength() {
        // No body bytes follow the header.
        return 0;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        // Only the header is consumed; nothing past it is read.
        super.parse(buffer);
    }
}
