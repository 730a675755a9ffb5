/*
 * Reads and writes the device-list reply. After the timestamp, message id and result byte, a
 * successful reply (result 0) adds a 2-byte device count and that many
 * DeviceGatewayInfoResponsePacket entries. A failed reply ends after the result byte.
 * getPayloadLength, packet and parse share the isSuccess check, so the length and the content
 * agree.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class GetDeviceListResponsePacket extends TLVHeaderNewPacket {

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_GET_RESULT;
    }

    public int timestamp;
    public short msgId;
    public byte ret;
    public short deviceCount;

    public List<DeviceGatewayInfoResponsePacket> devices;

    @Override
    public int getPayloadLength() {
        int len = 4 + 2 + 1;
        if (isSuccess()) {
            // Unlike the attribute reply, the count here takes 2 bytes.
            len += 2;
            len += ModelActionManager.getPacketListLength(devices);
        }
        return len;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(ret);
        if (isSuccess()) {
            buffer.putShort(deviceCount);
            ModelActionManager.packetModel2Buffer(buffer, devices);
        }

    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();

        if (isSuccess()) {
            deviceCount = buffer.getShort();
            // deviceCount is a Java short, which is signed, so it goes through
            // ByteUtil.unshortToInt before it is used as the number of entries to parse.
            devices = ModelActionManager.parseBuffer(DeviceGatewayInfoResponsePacket.class, buffer, ByteUtil.unshortToInt(deviceCount));
        }
    }


    public boolean isSuccess() {
        return ret == 0;
    }
}
