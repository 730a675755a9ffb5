/*
 * Carries the gateway's reply to a trigger update. After the parent header come a 4-byte
 * timestamp, a 2-byte message id and a one-byte result, written and read in that order, for a
 * 7-byte payload.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 网关触发联动修改响应
 */
public class TriggerUpdateResponsePacket extends TLVHeaderNewPacket {

    public short msgId;        // 消息id
    public int timestamp;       // 时间戳
    public byte ret;           // 修改结果

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_RESULT;
    }

    @Override
    public int getPayloadLength() {
        return 4
                + 2
                + 1;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        // packet payload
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


    /**
     * Only a result byte of 0 counts as success. Any other value is reported as failure.
     */
    public boolean isSuccess() {
        return ret == 0;
    }


}
