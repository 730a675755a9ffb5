/*
 * The gateway's answer to a batch trigger update. It holds a timestamp, a message id and a result
 * byte, and on success a count byte followed by that many result bytes, one per trigger.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 更新网关上的本地触发器响应报文
 */
public class TriggerUpdateListResponsePacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public byte ret;            //0表示成功
    public byte retCount;       //ret_code字节流的字节数
    public byte[] retCodes;     //每个字节代表对应序号的触发器修改是否成功


    public boolean isSuccess() {
        return ret == 0;
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_LIST_TRIGGER_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // On success this adds the count byte and one byte per code. For example, three codes give
        // 7+1+3 = 11, and a failure gives 7. The length uses the retCodes array, while packet
        // writes retCount.
        return isSuccess() ? 7 + 1 + ByteUtil.getBytesLength(retCodes) : 7;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(ret);
        if (isSuccess()) {
            buffer.put(retCount);
            ByteUtil.putBytes(buffer, retCodes);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
        // ret must be read first because the success check depends on it. A failed reply carries
        // nothing after the result byte.
        if (isSuccess()) {
            retCount = buffer.get();
            // The count byte read just before sets how many code bytes are taken.
            retCodes = ByteUtil.getBytes(buffer, retCount);
        }
    }
}
