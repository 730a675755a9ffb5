/*
 * Frames a count-prefixed list of DeviceIdentifier entries under the gateway category-devices
 * frame type. After the inherited header, one byte holds the device count and the identifiers
 * follow back to back. Parse reads that count first and uses it to decide how many identifiers to
 * read. The count byte is refreshed only by setCategoryDevices, so the list should be set through
 * it.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class CategoryDeviceInfoListFrame extends TLVFrameHeaderNewPacket {


    @Override
    protected byte initFrameType() {
        return GatewayProtocol.FRAME_TYPE_GATEWAY_CATEGORY_DEVICES;
    }

    @Override
    public int getPayloadLength() {
        // The 1 is the count byte; for example, two identifiers of n bytes each give a payload of
        // 1 + 2n.
        return 0X01 + ModelActionManager.getPacketListLength(devices);
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(devicesCount);
        ModelActionManager.packetModel2Buffer(buffer, devices);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        devicesCount = buffer.get();
        // The count read just before decides how many identifiers are consumed from the buffer.
        devices = ModelActionManager.parseBuffer(DeviceIdentifier.class, buffer, ByteUtil.byteToInt(new byte[]{devicesCount}));
    }

    public byte devicesCount;
    public List<DeviceIdentifier> devices;


    public CategoryDeviceInfoListFrame setCategoryDevices(List<DeviceIdentifier> devices){
        this.devices = devices;
        // A null list is treated as empty, so the count becomes 0 and packet writes a matching
        // count byte.
        devicesCount = ByteUtil.intSubLastByte(devices !=null ? devices.size() : 0);
        return this;
    }

}
