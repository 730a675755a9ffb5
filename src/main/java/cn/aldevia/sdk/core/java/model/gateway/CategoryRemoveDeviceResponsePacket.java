/*
 * Reply to a device removal request. After the TLV header comes a fixed 7-byte payload: a 4-byte
 * timestamp, a 2-byte msgId and a result byte, written and read in that order. isSuccess reports a
 * result of 0.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class CategoryRemoveDeviceResponsePacket extends TLVHeaderNewPacket {


    public int timestamp;
    public short msgId;
    //  响应结果：0 成功
    public byte ret;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_REMOVE_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // 4 timestamp + 2 msgId + 1 ret; unlike the query replies, there is no success-only tail.
        return 4 + 2 + 1;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
              .putShort(msgId)
              .put(ret);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
    }

    public boolean isSuccess(){
        return ret == 0;
    }

}
