/*
 * Holds the gateway's answer to a pairing request: a result code and, when that code is zero, the
 * 4-byte id assigned to the device. packet, parse and getPayloadLength all call isSuccess to
 * decide whether the id is present.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class PairDeviceResponsePacket extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    public byte ret;
    public int deviceId;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_PAIR_RESULT;
    }

    @Override
    public int getPayloadLength() {
        return isSuccess() ? 7 + 4 : 7;
    }

    @Override
    public void packet(@NotNull ByteBuffer bf) {
        super.packet(bf);
        bf.putInt(timestamp).putShort(msgId).put(ret);
        if (isSuccess()) {
            bf.putInt(deviceId);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer bf) {
        super.parse(bf);
        timestamp = bf.getInt();
        msgId = bf.getShort();
        ret = bf.get();
        if (isSuccess()) {
            // When ret is nonzero, deviceId is not read and keeps its previous value, which is 0
            // on a new instance.
            deviceId = bf.getInt();
        }
    }

    public boolean isSuccess() {
        return ret == 0;
    }
}
