/*
 * Repeat rule attached to a trigger's time condition. After the condition header it holds one
 * repeat-type byte and a four-byte repeat value.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 联动触发器时间条件的重复条件
 */
public class TriggerRepeatCondition extends TriggerConditionHeader<TriggerRepeatCondition> {
    public byte repeatType;
    public int repeatValue;

    @Override
    public int getPayloadLength() {
        // One byte for repeatType plus four for repeatValue.
        return 5;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // The type goes before the value, and parse reads them back in the same order.
        buffer.put(repeatType).putInt(repeatValue);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        repeatType = buffer.get();
        repeatValue = buffer.getInt();
    }

    /**
     * 设置 重复类型
     */
    public TriggerRepeatCondition setRepeatType(byte type) {
        this.repeatType = type;
        return this;
    }

    /**
     * 设置 重复周期类型的值
     */
    public TriggerRepeatCondition setRepeatValue(int repeatValue) {
        this.repeatValue = repeatValue;
        return this;
    }
}
