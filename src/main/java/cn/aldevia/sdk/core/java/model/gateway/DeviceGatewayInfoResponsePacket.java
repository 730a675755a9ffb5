/*
 * Encodes and decodes the gateway info response. A fixed block of message id, bound flag, protocol
 * version and length-prefixed mac and pid is followed by up to six optional frames. Each optional
 * field stays null unless it is set or parsed, and getPayloadLength and packet hand all six to
 * ModelActionManager in one fixed order. parse reads the fixed block, then loops over marker bytes
 * and sends each known marker to its matching field, so the optional frames may arrive in any
 * order.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class DeviceGatewayInfoResponsePacket extends TLVHeaderNewPacket {
    // gateway info response
    public short msgId;                                        // 消息id
    public byte bound;                                         // 是否绑定
    public byte protocolVersion;                               // 协议版本号
    /**
     * Sizes mac in both getPayloadLength and parse. Nothing in this class derives it from mac, so
     * the caller must keep the two in step.
     */
    public byte macLen;                                        // mac 长度
    public byte[] mac;                                         // 设备mac地址
    /**
     * The same rule as macLen applies here, for pid.
     */
    public byte pidLen;                                        // pid长度
    public byte[] pid;                                         // pid

    // gateway info response 可选字段
    public TLVFrameNewPacket keyExchangeMethod;           // 握手密钥加密方法
    public TLVFrameNewPacket keyExchangeMaxPParamLength;  // 握手时最大p参数长度
    public TLVFrameNewPacket encryptionMethod;            // 加密方式
    public ExtendedDeviceInfoFrame extendedInfo;          // 设备基本信息
    public TLVFrameNewPacket gatewayInfo;                 // 网关信息
    public TLVFrameNewPacket supportFlags;                // 扩展标识

    public DeviceGatewayInfoResponsePacket() {
        super();
    }

    @Override
    protected short initPacketType() {
        return 2;
    }

    @Override
    public int getPayloadLength() {
        // The fixed part is 2 + 1 + 1 + 1 + macLen + 1 + pidLen. With a 6-byte mac and an 8-byte
        // pid that is 20, before the optional frames' lengths are added.
        return 2 + 1 + 1 + 1 + macLen
                + 1 + pidLen
                + ModelActionManager.getPacketListLength(keyExchangeMethod, keyExchangeMaxPParamLength,
                encryptionMethod, extendedInfo, gatewayInfo, supportFlags);
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
        buffer.put(bound);
        buffer.put(protocolVersion);
        buffer.put(macLen);
        ByteUtil.putBytes(buffer, mac);
        buffer.put(pidLen);
        ByteUtil.putBytes(buffer, pid);
        // Optional frames are written in this order, but parse does not depend on it because it
        // dispatches on each frame's marker.
        ModelActionManager.packetModel2Buffer(buffer, keyExchangeMethod);
        ModelActionManager.packetModel2Buffer(buffer, keyExchangeMaxPParamLength);
        ModelActionManager.packetModel2Buffer(buffer, encryptionMethod);
        ModelActionManager.packetModel2Buffer(buffer, extendedInfo);
        ModelActionManager.packetModel2Buffer(buffer, gatewayInfo);
        ModelActionManager.packetModel2Buffer(buffer, supportFlags);

    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        bound = buffer.get();
        protocolVersion = buffer.get();
        macLen = buffer.get();
        mac = ByteUtil.getBytes(buffer, macLen);
        pidLen = buffer.get();
        pid = ByteUtil.getBytes(buffer, pidLen);

        // 可选字段按标记逐个读取，最多 6 个，遇到 0 结束
        byte extendMark = ByteUtil.getByteWithResetIfBufferExist(buffer);
        // The loop ends at a 0 marker or after six markers, whichever comes first. A marker that
        // matches no case sets no field but still uses up one of the six turns, and the next
        // marker is read after each pass.
        for (int i = 0; i < 6 && extendMark != 0x00; i++, extendMark = ByteUtil.getByteWithResetIfBufferExist(buffer)) {
            switch (extendMark) {
                case ProtocolConstant.FRAME_TYPE_KEY_EXCAHNGE_METHOD:
                    keyExchangeMethod = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
                case ProtocolConstant.FRAME_TYPE_KEY_EXCHANGE_P_PARAM_LENGTH:
                    keyExchangeMaxPParamLength = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
                case ProtocolConstant.FRAME_TYPE_ENCYPTION:
                    encryptionMethod = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
                case GatewayProtocol.FRAME_TYPE_GATEWAY_EXTEND_DEVICE_INFO:
                    extendedInfo = ModelActionManager.parseBuffer(ExtendedDeviceInfoFrame.class, buffer);
                    break;
                case GatewayProtocol.FRAME_TYPE_GATEWAY_EXTEND_GATEWAY_INFO:
                    gatewayInfo = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
                case ProtocolConstant.FRAME_TYPE_SUPPROT_FLAGS:
                    supportFlags = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
            }
        }
    }
}
