/*
 * Headerless list entry pairing a category id with its DeviceIdentifier list: a 4-byte id, a
 * 1-byte count, then the identifiers. It writes no TLV header, so its packet length equals its
 * payload length. Parse reads fields in the same order packet writes them and uses the count byte
 * to know how many identifiers follow.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class CategoryDeviceInfoListWithIDFrame implements ParseAction, PacketAction {


    @Override
    public int getPayloadLength() {
        // 4 bytes for categoryId and 1 for devicesCount come before the identifier bytes.
        return 4 + 
               1 + 
               ModelActionManager.getPacketListLength(devices);
    }

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        buffer.putInt(categoryId);
        buffer.put(devicesCount);
        ModelActionManager.packetModel2Buffer(buffer, devices);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        categoryId = buffer.getInt();
        devicesCount = buffer.get();
        devices = ModelActionManager.parseBuffer(DeviceIdentifier.class, buffer, ByteUtil.byteToInt(new byte[]{devicesCount}));
    }

    public int categoryId;
    public byte devicesCount;
    public List<DeviceIdentifier> devices;

    public CategoryDeviceInfoListWithIDFrame setCategoryId(int categoryId){
        this.categoryId = categoryId;
        return this;
    }

    public CategoryDeviceInfoListWithIDFrame setCategoryDevices(List<DeviceIdentifier> devices){
        this.devices = devices;
        // Keeps the count byte in step with the list, with null counted as empty, so packet and
        // getPayloadLength agree on how many identifiers there are.
        devicesCount = ByteUtil.intSubLastByte(devices !=null ? devices.size() : 0);
        return this;
    }
}
