/*
 * Gateway request to add devices to a category: timestamp, message number, category id, a one-byte
 * device count and the device info frames. ModelActionManager packs and parses the frames.
 * setDeviceInfo fills both the list and its count, while assigning deviceInfo directly does not
 * touch deviceInfoCount; packet writes whatever count is stored.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class CategoryAddDeviceRequestPacket extends TLVHeaderNewPacket {
    public int timestamp; // 4
    public short msgId; // 2
    public int categoryId; //4
    public byte deviceInfoCount; //1
    public List<CategoryDeviceInfoFrame> deviceInfo;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_ADD;
    }

    @Override
    public int getPayloadLength() {
        // Eleven fixed bytes plus the total frame length that ModelActionManager reports.
        return 4 + 2 + 4 + 1 + ModelActionManager.getPacketListLength(deviceInfo);
    }

    @Override
    public void packet(final @NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp);
        buffer.putShort(msgId);
        buffer.putInt(categoryId);
        buffer.put(deviceInfoCount);
        ModelActionManager.packetModel2Buffer(buffer, deviceInfo);
    }

    @Override
    public void parse(final @NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        categoryId = buffer.getInt();
        deviceInfoCount = buffer.get();
        // Frames are parsed only when bytes remain after the count. Otherwise deviceInfo keeps its
        // earlier value.
        if (buffer.hasRemaining()){
            // byteToInt turns the count byte into an int, which tells parseBuffer how many frames
            // to read.
            deviceInfo = ModelActionManager.parseBuffer(CategoryDeviceInfoFrame.class, buffer, ByteUtil.byteToInt(new byte[]{deviceInfoCount}));
        }
    }

    public CategoryAddDeviceRequestPacket setCategoryId(final int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CategoryAddDeviceRequestPacket setDeviceInfo(final List<CategoryDeviceInfoFrame> deviceInfo) {
        this.deviceInfo = deviceInfo;
        // A null list gives a count of 0. The size is narrowed to one byte with intSubLastByte.
        this.deviceInfoCount = ByteUtil.intSubLastByte(deviceInfo != null ? deviceInfo.size() : 0);
        return this;
    }

    public CategoryAddDeviceRequestPacket setTimestamp(final int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public CategoryAddDeviceRequestPacket setMsgId(final short msgId) {
        this.msgId = msgId;
        return this;
    }
}
