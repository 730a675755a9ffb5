/*
 * Gateway reply to an add-device-to-category request: a 4-byte timestamp, a 2-byte message number
 * and a result byte. The payload after the header is always 7 bytes.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class CategoryAddDeviceResponsePacket extends TLVHeaderNewPacket {
    public int timestamp; // 4
    public short msgId; // 2
    public byte ret; //1


    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_ADD_RESULT;
    }

    @Override
    public int getPayloadLength() {
        return 4 + 2 + 1;
    }

    @Override
    public void packet(final @NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp);
        buffer.putShort(msgId);
        buffer.put(ret);
    }

    @Override
    public void parse(final @NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
    }

    public boolean isSuccess() {
        // Here a result of 0 means success, whereas the sub code result uses 1.
        return ret == 0;
    }


}
