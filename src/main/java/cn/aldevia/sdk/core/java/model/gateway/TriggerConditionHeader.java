/*
 * Common base for trigger condition frames. It stores the condition type in the inherited
 * packetType field and returns the subclass type T from its setters, so calls can be chained.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;

/**
 * @see TLVFrameHeaderNewPacket
 */
public abstract class TriggerConditionHeader<T extends TriggerConditionHeader> extends TLVFrameHeaderNewPacket {
    /**
     * 设置条件类型
     */
    public T setConditionType(int conditionType) {
        // packetType is a byte, so the int is reduced with ByteUtil.intSubLastByte before it is
        // stored.
        this.packetType = ByteUtil.intSubLastByte(conditionType);
        return (T) this;
    }

    public T setConditionType(byte conditionType) {
        this.packetType = conditionType;
        return (T) this;
    }

    @Override
    protected byte initFrameType() {
        // Every condition uses frame type 0; conditions are told apart only by packetType.
        return 0;
    }

}
