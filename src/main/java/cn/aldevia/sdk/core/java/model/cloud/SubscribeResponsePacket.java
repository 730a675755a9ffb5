/*
 * Holds the reply to a subscription: a message id, a result, the device id, a ticket, a pairing id
 * and a length-prefixed pairing key. Unlike the request, packet writes the pairing section
 * unconditionally. parse reads the ticket as 4 bytes and reads the pairing fields through
 * ByteUtil.getShortIfBufferExist.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SubscribeResponsePacket extends TLVHeaderNewPacket {

    public short msgId;
    public byte ret;
    public int deviceId;
    public byte[] ticket;
    public short pairingId;
    public short pairingKeyLen;
    public byte[] pairingKey;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_SUBSCRIPTION_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // For example, a 4-byte ticket and a 16-byte key give 2+1+4+4+2+2+16 = 31.
        return 2 + 1 + 4 + ByteUtil.getBytesLength(ticket) + 2 + 2 + pairingKeyLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).put(ret).putInt(deviceId);
        ByteUtil.putBytes(buffer, ticket);
        buffer.putShort(pairingId).putShort(pairingKeyLen);
        ByteUtil.putBytes(buffer, pairingKey);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        ret = buffer.get();
        deviceId = buffer.getInt();
        ticket = ByteUtil.getBytes(buffer, 4);
        pairingId = ByteUtil.getShortIfBufferExist(buffer);
        pairingKeyLen = ByteUtil.getShortIfBufferExist(buffer);
        pairingKey = ByteUtil.getBytes(buffer, pairingKeyLen);
    }

    public boolean isSuccess() {
        // Success here is ret 1, not 0 as in the get and set replies.
        return ret == 1;
    }

}
