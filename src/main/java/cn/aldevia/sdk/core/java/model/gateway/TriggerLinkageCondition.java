/*
 * Encodes one linkage condition: the shared condition header, a device identifier, one
 * compare-method byte, then raw payload bytes. The payload carries no length of its own, so its
 * size on parse comes from the header's packetLen.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 联动触发器设备的联动条件
 */
public class TriggerLinkageCondition extends TriggerConditionHeader<TriggerLinkageCondition> {

    /**
     * 设备id和广播类型
     */
    public DeviceIdentifier deviceIdFrame;

    /**
     * 比较方式
     */
    public byte compareMethod;

    /**
     * payload
     */
    public byte[] payload;

    @Override
    public int getPayloadLength() {
        // The encoded identifier length, plus 1 for compareMethod, plus the payload byte count.
        return ModelActionManager.getPacketListLength(deviceIdFrame) + 1 + ByteUtil.getBytesLength(payload);
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        ModelActionManager.packetModel2Buffer(buffer, deviceIdFrame);
        buffer.put(compareMethod);
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        // The header must be parsed first because it supplies packetLen, which the payload read
        // below depends on.
        super.parse(buffer);
        deviceIdFrame = ModelActionManager.parseBuffer(DeviceIdentifier.class, buffer);
        compareMethod = buffer.get();
        // The payload size is whatever packetLen leaves after the fields measured by
        // getPayloadLength(). This ties the payload to the end of this condition in the buffer.
        payload = ByteUtil.getBytes(buffer, packetLen - getPayloadLength());
    }

    public TriggerLinkageCondition setDeviceIdFrame(DeviceIdentifier deviceIdFrame) {
        this.deviceIdFrame = deviceIdFrame;
        return this;
    }

    public TriggerLinkageCondition setCompareMethod(byte compareMethod) {
        this.compareMethod = compareMethod;
        return this;
    }

    public TriggerLinkageCondition setPayload(byte[] payload) {
        this.payload = payload;
        return this;
    }
}
