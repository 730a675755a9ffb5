/*
 * Encodes and decodes the gateway's device-search result, where the ret byte decides the layout.
 * When ret is zero, the payload continues with a device count and that many device records;
 * otherwise it stops right after ret. getPayloadLength, packet and parse all branch on isSuccess,
 * so they agree only while ret is set before any of them runs.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class SearchDeviceResponsePacket extends TLVHeaderNewPacket {
    public int timestamp;
    public short msgId;
    public byte ret;
    public short deviceCount;
    public List<DeviceGatewayInfoResponsePacket> devices;

    @Override
    public int getPayloadLength() {
        if (isSuccess()) {
            // 9 is timestamp 4 + msgId 2 + ret 1 + deviceCount 2; a failure such as ret = 1 gives
            // just the first 7 bytes.
            return 9 + ModelActionManager.getPacketListLength(devices);
        } else {
            return 7;
        }
    }

    public boolean isSuccess() {
        return ret == 0;
    }

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_SEARCH_RESULT;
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
            devices = ModelActionManager.parseBuffer(DeviceGatewayInfoResponsePacket.class, buffer, ByteUtil.unshortToInt(deviceCount));
        }
    }

}
