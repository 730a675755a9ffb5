/*
 * Reply to a category device query. The payload always starts with timestamp, msgId and a result
 * byte. Only when the result is 0 does it continue with a device count byte and that many
 * CategoryDeviceInfoFrame entries. isSuccess drives the branch in getPayloadLength, packet and
 * parse, so ret must be set before the length is computed or the packet is written.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class CategoryGetDeviceResponsePacket extends TLVHeaderNewPacket {


    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_GET_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // Success adds the count byte and the frames to the fixed 7 bytes; a failure reply is
        // exactly 4 + 2 + 1 = 7 bytes.
        return isSuccess() ? 
               1 + ModelActionManager.getPacketListLength(devices) + 4 + 2 + 1 :
               4 + 2 + 1;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
              .putShort(msgId)
              .put(ret);
        if(isSuccess()) {
            buffer.put(deviceListCount);
            ModelActionManager.packetModel2Buffer(buffer, devices);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
        if(isSuccess()) {
            deviceListCount = buffer.get();
            // A success reply that ends right after the count byte leaves devices null instead of
            // trying to read frames.
            if(buffer.hasRemaining()) {
                devices = ModelActionManager.parseBuffer(CategoryDeviceInfoFrame.class, buffer, ByteUtil.byteToInt(new byte[]{deviceListCount}));
            }
        }
    }

    public int timestamp;
    public short msgId;
    //  响应结果 00 成功，可以根据后续列表长度字段判断是否有设备，列表为0则无设备 ；非零 失败
    public byte ret;
    //  列表长度
    public byte deviceListCount;
    //  品类下设备信息
    public List<CategoryDeviceInfoFrame> devices;

    public boolean isSuccess(){
        return ret == 0x00;
    }
}
