/*
 * Gateway request to create a category: timestamp, message number, parent category id and category
 * type, then a length-prefixed name, length-prefixed extra data and one device list frame at the
 * end. The name and extra data setters keep each length field matched to its array, and those
 * lengths drive getPayloadLength, packet and parse. The device frame has no count or length prefix
 * of its own, so parse reads it last, straight from what remains in the buffer.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class CategoryAddRequestPacket extends TLVHeaderNewPacket {
    public int timestamp; // 4
    public short msgId; // 2
    public int parentCategoryId; // 4
    public byte categoryType; // 1
    public short nameLen;// 2
    public byte[] name; // nameLen
    public short extendDataLen; // 2
    public byte[] extendData; // extendDataLen
    public CategoryDeviceInfoListFrame devicesFrame;


    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_ADD;
    }

    @Override
    public int getPayloadLength() {
        // Fifteen fixed bytes plus name, extra data and frame. A 4-byte name with no extra data
        // gives 19 plus the frame's length.
        return 4 + 2 + 4 + 1 + 2 + nameLen + 2 + extendDataLen + ModelActionManager.getPacketListLength(devicesFrame);
    }

    @Override
    public void packet(final @NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp);
        buffer.putShort(msgId);
        buffer.putInt(parentCategoryId);
        buffer.put(categoryType);
        buffer.putShort(nameLen);
        ByteUtil.putBytes(buffer, name);
        buffer.putShort(extendDataLen);
        ByteUtil.putBytes(buffer, extendData);
        // The frame goes last, after the extra data, which is where parse expects it.
        ModelActionManager.packetModel2Buffer(buffer, devicesFrame);
    }

    @Override
    public void parse(final @NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        parentCategoryId = buffer.getInt();
        categoryType = buffer.get();
        nameLen = buffer.getShort();
        // nameLen, read just before, sets how many name bytes are taken.
        name = ByteUtil.getBytes(buffer, nameLen);
        extendDataLen = buffer.getShort();
        extendData = ByteUtil.getBytes(buffer, extendDataLen);
        // Unlike the device-add request, no count is passed; a single CategoryDeviceInfoListFrame
        // is read.
        devicesFrame = ModelActionManager.parseBuffer(CategoryDeviceInfoListFrame.class, buffer);
    }


    /**
     * Only stores the frame. Its length is taken from it when getPayloadLength runs.
     */
    public CategoryAddRequestPacket setCategoryDevicesListFrame(final CategoryDeviceInfoListFrame categoryDevicesListFrame) {
        this.devicesFrame = categoryDevicesListFrame;
        return this;
    }


    public CategoryAddRequestPacket setParentCategoryId(final int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
        return this;
    }

    public CategoryAddRequestPacket setCategoryType(final byte categoryType) {
        this.categoryType = categoryType;
        return this;
    }

    public CategoryAddRequestPacket setExtendData(final byte[] extendData) {
        this.extendData = extendData;
        this.extendDataLen = ByteUtil.getBytesLengthForShort(extendData);
        return this;
    }

    public CategoryAddRequestPacket setName(final byte[] name) {
        this.name = name;
        this.nameLen = ByteUtil.getBytesLengthForShort(name);
        return this;
    }

    public CategoryAddRequestPacket setTimestamp(final int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public CategoryAddRequestPacket setMsgId(final short msgId) {
        this.msgId = msgId;
        return this;
    }
}
