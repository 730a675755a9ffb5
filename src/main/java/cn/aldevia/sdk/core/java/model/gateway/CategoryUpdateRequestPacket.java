/*
 * Builds and parses a category update request made of ids, a length-prefixed name, length-prefixed
 * extension bytes and a trailing CategoryDeviceInfoListFrame. setName and setExtendData store each
 * array together with its two-byte length. getPayloadLength adds those lengths to the fixed part
 * and to the frame length from ModelActionManager. packet and parse walk the same field order, and
 * parse uses each length it reads to size the byte array that follows.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class CategoryUpdateRequestPacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public int categoryId;
    public int parentCategoryId;
    /**
     * Only setName keeps this in step with name; assigning name directly leaves the length
     * unchanged.
     */
    public short nameLen;
    public byte[] name;
    /**
     * Only setExtendData keeps this in step with extendData.
     */
    public short extendDataLen;
    public byte[] extendData;
    public CategoryDeviceInfoListFrame devicesFrame;

    public CategoryUpdateRequestPacket setCategoryDevicesListFrame(@NotNull CategoryDeviceInfoListFrame devicesFrame) {
        this.devicesFrame = devicesFrame;

        return this;
    }

    public CategoryUpdateRequestPacket setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
        return this;
    }

    public CategoryUpdateRequestPacket setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }


    public CategoryUpdateRequestPacket setExtendData(byte[] extendData) {
        this.extendData = extendData;
        this.extendDataLen = ByteUtil.getBytesLengthForShort(extendData);
        return this;
    }


    public CategoryUpdateRequestPacket setName(byte[] name) {
        this.name = name;
        this.nameLen = ByteUtil.getBytesLengthForShort(name);
        return this;
    }


    public CategoryUpdateRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public CategoryUpdateRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public CategoryUpdateRequestPacket() {
        super();
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_UPDATE;
    }

    @Override
    public int getPayloadLength() {
        // The fixed part is 4 + 2 + 4 + 4 = 14 (timestamp, msgId, categoryId, parentCategoryId),
        // and each byte array adds a two-byte length prefix. For example, a 3-byte name and no
        // extend data give 14 + 2 + 3 + 2 + 0 = 21, plus the device frame's length.
        return 4 + 2 + 4 + 4
                + 2 + nameLen
                + 2 + extendDataLen
                + ModelActionManager.getPacketListLength(devicesFrame);
    }


    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp);
        buffer.putShort(msgId);
        buffer.putInt(categoryId);
        buffer.putInt(parentCategoryId);

        buffer.putShort(nameLen);
        ByteUtil.putBytes(buffer, name);
        buffer.putShort(extendDataLen);
        ByteUtil.putBytes(buffer, extendData);
        // The device list frame goes last, so parse reads it from whatever remains after the
        // extension bytes.
        ModelActionManager.packetModel2Buffer(buffer, devicesFrame);

    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        categoryId = buffer.getInt();
        parentCategoryId = buffer.getInt();

        nameLen = buffer.getShort();
        name = ByteUtil.getBytes(buffer, nameLen);
        extendDataLen = buffer.getShort();
        extendData = ByteUtil.getBytes(buffer, extendDataLen);
        devicesFrame = ModelActionManager.parseBuffer(CategoryDeviceInfoListFrame.class, buffer);
    }


}
