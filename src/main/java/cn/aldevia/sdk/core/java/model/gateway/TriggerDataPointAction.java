/*
 * Encodes a data point action as the action header, then one DeviceIdentifier frame, then a raw
 * payload of control bytes. parse reads the same fields back in the same order. getPayloadLength
 * adds the identifier frame length to the payload length.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * @Description 数据点动作
 * @Type Payload
 */
public class TriggerDataPointAction extends TriggerActionHeader<TriggerDataPointAction> {

    /**
     * 设备标识符的Frame
     */
    public DeviceIdentifier deviceIdFrame;
    /**
     * 数据点控制字节缓存数据值
     */
    public byte[] payload;

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        ModelActionManager.packetModel2Buffer(buffer, deviceIdFrame);
        // No length field is written for payload by this method itself, so payload comes last,
        // after the identifier frame.
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        deviceIdFrame = ModelActionManager
                .parseBuffer(DeviceIdentifier.class, buffer);
        // ByteUtil.getBytes is called without a length here, so payload has to be the final field
        // parsed.
        payload = ByteUtil.getBytes(buffer);
    }

    public TriggerDataPointAction setDeviceIdFrame(DeviceIdentifier deviceIdFrame) {
        this.deviceIdFrame = deviceIdFrame;
        return this;
    }

    public TriggerDataPointAction setPayload(byte[] payload) {
        this.payload = payload;
        return this;
    }

    @Override
    public int getPayloadLength() {
        // The identifier length comes from ModelActionManager and the payload length from
        // ByteUtil.getBytesLength.
        return ModelActionManager.getPacketListLength(deviceIdFrame)
                + ByteUtil.getBytesLength(payload);
    }
}
