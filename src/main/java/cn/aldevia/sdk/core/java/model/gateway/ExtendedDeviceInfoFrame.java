/*
 * Defines the extended device-info frame. After the inherited frame header it carries a four-byte
 * device id, a one-byte device type and a length-prefixed client id, which packet writes and parse
 * reads in that order.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 设备扩展信息帧
 */
public class ExtendedDeviceInfoFrame extends TLVFrameHeaderNewPacket {
    public static final int DEVICE_TYPE_SINGLE_UNIT = 0;  // 单体
    public static final int DEVICE_TYPE_GATEWAY = 1;      // 网关
    public static final int DEVICE_TYPE_SUB_DEVICE = 2;      // 子设备

    /**
     * Meant to hold one of the DEVICE_TYPE_* values, stored as a single byte.
     */
    public byte deviceType;

    public int deviceId;

    /**
     * No setter derives this from clientId, yet it sizes clientId in both getPayloadLength and
     * parse, so the caller must keep the two in step.
     */
    public byte clientIdLen;
    public byte[] clientId;

    public ExtendedDeviceInfoFrame() {
    }

    @Override
    protected byte initFrameType() {
        return GatewayProtocol.FRAME_TYPE_GATEWAY_EXTEND_DEVICE_INFO;
    }

    @Override
    public int getPayloadLength() {
        // For example, a 12-byte client id gives 1 + 1 + 12 + 4 = 18; the sum does not depend on
        // the wire order packet uses.
        return 1         // device type
                + 1      // clientId len
                + clientIdLen // clientId
                + 4;     // deviceId
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(deviceId);
        buffer.put(deviceType);
        buffer.put(clientIdLen);
        ByteUtil.putBytes(buffer, clientId);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        deviceId = buffer.getInt();
        deviceType = buffer.get();
        clientIdLen = buffer.get();
        clientId = ByteUtil.getBytes(buffer, clientIdLen);
    }
}
