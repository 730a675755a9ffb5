/*
 * Reply to a category query. The payload always holds timestamp, msgId and a result byte. On
 * result 0 it continues with a 2-byte category count, that many CategoryInfo records and a
 * trailing CategoryDeviceFrameListFrame. The same isSuccess check gates length, packet and parse,
 * so a failure reply is 7 bytes and carries neither list.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class CategoryGetResponsePacket extends TLVHeaderNewPacket {


    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_GET_RESULT;
    }

    public int timestamp;
    public short msgId;
    //  响应结果：00 成功，其他：错误码
    //  根据响应结果判断是否有品类列表，如果品类列表数量为0则无品类
    public byte ret;
    //  品类数量
    public short categoryCount;
    //  品类列表
    public List<CategoryInfo> categories;
    public CategoryDeviceFrameListFrame devFramesFrame;

    @Override
    public int getPayloadLength() {
        // Success length is 4 timestamp + 2 msgId + 1 ret + 2 count, plus the category records and
        // the device frame list; failure stops at 7.
        return isSuccess() ?
               4 + 
               2 + 
               1 + 
               2 +
               ModelActionManager.getPacketListLength(categories) +
               ModelActionManager.getPacketListLength(devFramesFrame)
               :
               4 + 
               2 + 
               1 ;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
              .putShort(msgId)
              .put(ret);
        if(isSuccess()) {
            // categoryCount is written as stored, so it must match the size of categories for a
            // reader to split the records correctly.
            buffer.putShort(categoryCount);
            ModelActionManager.packetModel2Buffer(buffer, categories);
            ModelActionManager.packetModel2Buffer(buffer, devFramesFrame);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
        if(isSuccess()) {
            categoryCount = buffer.getShort();
            // unshortToInt gives the number of records to read; the device frame list is then
            // parsed from wherever the last record ends.
            categories = ModelActionManager.parseBuffer(CategoryInfo.class, buffer, ByteUtil.unshortToInt(categoryCount));
            devFramesFrame = ModelActionManager.parseBuffer(CategoryDeviceFrameListFrame.class, buffer);
        }
    }

    public boolean isSuccess(){
        return ret == 0;
    }
}
