/*
 * Base for trigger action frames whose action type lives in the inherited packetType byte; the
 * frame type is fixed at 0, and the setters return the subclass type for chaining.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;

/**
 * 联动动作头
 */
public abstract class TriggerActionHeader<T extends TriggerActionHeader> extends TLVFrameHeaderNewPacket {

    @SuppressWarnings("unchecked")
    public T setActionType(int actionType) {
        packetType = ByteUtil.intSubLastByte(actionType);
        return (T)this;
    }

    @SuppressWarnings("unchecked")
    public T setActionType(byte actionType) {
        this.packetType = actionType;
        return (T)this;
    }

    @Override
    protected byte initFrameType() {
        return 0;
    }

}
