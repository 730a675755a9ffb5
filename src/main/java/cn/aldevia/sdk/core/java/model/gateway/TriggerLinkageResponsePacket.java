/*
 * Models the gateway's reply after creating or changing local triggers. The reply holds a
 * timestamp, a message id and a result byte. Only on success does a count byte follow, then that
 * many four-byte trigger ids.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 本地触发器创建和修改后的回应消息
 */
public class TriggerLinkageResponsePacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public byte ret;            //0表示成功
    public byte triggerCount;   // 网关生成的本地触发器ID个数
    public int[] triggerIds;

    public boolean isSuccess() {
        return ret == 0;
    }

    @Override
    protected short initPacketType() {
        // The packet type is a fixed literal here instead of a GatewayProtocol constant.
        return (short) 0x005e;
    }

    @Override
    public int getPayloadLength() {
        //4 + 2 + 1   = 7
        return isSuccess() ? 7 + 1 + 4 * ByteUtil.byteToInt(new byte[]{triggerCount}) : 7;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
                .putShort(msgId)
                .put(ret);
        // This branch matches parse: a failed reply stops after the result byte.
        if (isSuccess()) {
            buffer.put(triggerCount);
            ByteUtil.putIntArray(buffer, triggerIds);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
        // isSuccess() reads ret, so ret must be parsed before this check.
        if (isSuccess()) {
            triggerCount = buffer.get();
            triggerIds = ByteUtil.getIntArrayIfBufferExist(buffer, ByteUtil.byteToInt(new byte[]{triggerCount}));
        }
    }
}
