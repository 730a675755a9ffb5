/*
 * Request to remove devices from a category. After the TLV header come timestamp, msgId, the
 * category id, a 1-byte count and that many CategoryDeviceInfoFrame entries, each a framed
 * DeviceIdentifier. Packet and parse walk the fields in the same order, and parse uses the count
 * byte to decide how many frames to read. setDeviceInfo keeps the count in step with the list.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class CategoryRemoveDeviceRequestPacket extends TLVHeaderNewPacket {


    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_REMOVE;
    }

    @Override
    public int getPayloadLength() {
        // The fixed part is 4 timestamp + 2 msgId + 4 categoryId + 1 count = 11 bytes, followed by
        // the frames' lengths.
        return 4 + 2 + 4 + 1 + ModelActionManager.getPacketListLength(deviceInfo);
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
              .putShort(msgId)
              .putInt(categoryId)
              .put(deviceInfoCount);
        // The count byte written just before must equal the number of frames here, or a reader
        // would split the list wrongly.
        ModelActionManager.packetModel2Buffer(buffer, deviceInfo);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        categoryId = buffer.getInt();
        deviceInfoCount = buffer.get();
        deviceInfo = ModelActionManager.parseBuffer(CategoryDeviceInfoFrame.class, buffer, ByteUtil.byteToInt(new byte[]{deviceInfoCount}));
    }

    public int timestamp;
    public short msgId;
    //  要删除设备列表的品类id
    public int categoryId;
    //  列表长度
    public byte deviceInfoCount;
    //  去除的设备信息
    public List<CategoryDeviceInfoFrame> deviceInfo;

    /*******************  builder start ****************************/
    public CategoryRemoveDeviceRequestPacket setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public CategoryRemoveDeviceRequestPacket setDeviceInfo(List<CategoryDeviceInfoFrame> deviceInfo) {
        this.deviceInfo = deviceInfo;
        // Null is treated as an empty list, so the count becomes 0.
        deviceInfoCount = ByteUtil.intSubLastByte(deviceInfo != null ? deviceInfo.size() : 0);
        return this;
    }

    public CategoryRemoveDeviceRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public CategoryRemoveDeviceRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    /*******************  builder end ****************************/
}
