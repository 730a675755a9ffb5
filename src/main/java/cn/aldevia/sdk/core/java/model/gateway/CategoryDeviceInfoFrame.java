/*
 * Wraps a single DeviceIdentifier in a TLV frame with the gateway category-device-info frame type.
 * The inherited header is written or read first, then the identifier. The payload length is the
 * identifier's full packet length.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class CategoryDeviceInfoFrame extends TLVFrameHeaderNewPacket {


    @Override
    protected byte initFrameType() {
        return GatewayProtocol.FRAME_TYPE_GATEWAY_CATEGORY_DEVICE_INFO;
    }

    @Override
    public int getPayloadLength() {
        // With no identifier set, the payload is 0 bytes and the frame carries only its header.
        return (deviceIdFrame != null ? deviceIdFrame.getPacketLength() : 0) ;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        ModelActionManager.packetModel2Buffer(buffer, deviceIdFrame);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        // super.parse must run first so the buffer sits just past the header when the identifier's
        // bytes are read.
        deviceIdFrame = ModelActionManager.parseBuffer(DeviceIdentifier.class, buffer);
    }

    public DeviceIdentifier deviceIdFrame;


    public CategoryDeviceInfoFrame setDeviceIdFrame(DeviceIdentifier deviceIdFrame){
        this.deviceIdFrame = deviceIdFrame;
        return this;
    }

}
