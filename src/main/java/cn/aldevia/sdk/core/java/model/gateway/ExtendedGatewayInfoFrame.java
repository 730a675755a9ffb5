/*
 * Defines the extended gateway-info frame. After the inherited frame header it carries two single
 * bytes, gatewayMode and gatewaySlaverMark, each meant to take one of the constants declared here,
 * and packet and parse handle them in that order.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 网关扩展信息帧
 */

public class ExtendedGatewayInfoFrame extends TLVFrameHeaderNewPacket {

    public static final byte MODE_MAJOR_GATEWAY = 0x00;         // 大网关
    public static final byte MODE_MINOR_GATEWAY = 0x01;         // 小网关
    public static final byte MODE_LOCAL_MQTT_SN = 0x02;         // 本地 mqtt-sn 模式

    public static final byte SLAVER_MODE_NOT_ALLOW_ACCESS_MINOR_GATEWAY = 0x00;   // 不允许子网关接入
    public static final byte SLAVER_MODE_ALLOW_ACCESS_MINOR_GATEWAY = 0x01;   // 允许子网关接入


    public byte gatewayMode;       // 网关模式 @see ExtendedGatewayInfoFrame#MODE_MAJOR_GATEWAY  [等等]
    public byte gatewaySlaverMark; // 网关从机标记 @see ExtendedGatewayInfoFrame#SLAVER_MODE_ALLOW_ACCESS_MINOR_GATEWAY [等等]

    public ExtendedGatewayInfoFrame() {
    }

    @Override
    protected byte initFrameType() {
        return GatewayProtocol.FRAME_TYPE_GATEWAY_EXTEND_GATEWAY_INFO;
    }

    @Override
    public int getPayloadLength() {
        // One byte for gatewayMode plus one for gatewaySlaverMark.
        return 2;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // The mode is written before gatewaySlaverMark, which is the order parse reads them in.
        buffer.put(gatewayMode).put(gatewaySlaverMark);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        gatewayMode = buffer.get();
        gatewaySlaverMark = buffer.get();
    }
}
