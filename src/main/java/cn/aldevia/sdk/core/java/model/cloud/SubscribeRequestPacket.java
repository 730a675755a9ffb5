/*
 * Builds a cloud subscription request: a message id, a length-prefixed MAC, a length-prefixed pid,
 * ticket bytes, and an optional pairing id with a length-prefixed pairing key. The setters for
 * mac, pid and pairingKey also fill their short length fields. The pairing section is counted and
 * written only when pairingKeyLen is above zero, so setPairingKey, not setPairingId, switches it
 * on. parse mirrors the layout, reading the ticket as 4 bytes.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SubscribeRequestPacket extends TLVHeaderNewPacket {

    public short msgId;
    public short macLen;
    public byte[] mac;
    public short pidLen;
    public byte[] pid;
    public byte[] ticket;
    public short pairingId;
    public short pairingKeyLen;
    public byte[] pairingKey;

    public SubscribeRequestPacket setPid(byte[] pid) {
        this.pid = pid;
        // ByteUtil.getBytesLengthForShort keeps pidLen in step with pid, which assigning the
        // public field directly would skip.
        this.pidLen = ByteUtil.getBytesLengthForShort(pid);
        return this;
    }

    public SubscribeRequestPacket setMac(byte[] mac) {
        this.mac = mac;
        this.macLen = ByteUtil.getBytesLengthForShort(mac);
        return this;
    }

    public SubscribeRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public SubscribeRequestPacket setTicket(byte[] ticket) {
        this.ticket = ticket;
        return this;
    }

    public SubscribeRequestPacket setPairingId(short pairingId) {
        this.pairingId = pairingId;
        return this;
    }

    public SubscribeRequestPacket setPairingKey(byte[] pairingKey) {
        this.pairingKey = pairingKey;
        this.pairingKeyLen = ByteUtil.getBytesLengthForShort(pairingKey);
        return this;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_SUBSCRIPTION;
    }

    @Override
    public int getPayloadLength() {
        // For example, a 6-byte MAC, 4-byte pid and 4-byte ticket give 2+2+6+2+4+4 = 20, and a
        // 16-byte pairing key adds 20 for 40.
        int payloadLen = 2 + 2 + macLen + 2 + pidLen + ByteUtil.getBytesLength(ticket);
        if (pairingKeyLen > 0) {
            payloadLen += 2 + 2 + pairingKeyLen;
        }
        return payloadLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).putShort(macLen);
        ByteUtil.putBytes(buffer, mac);
        buffer.putShort(pidLen);
        ByteUtil.putBytes(buffer, pid);
        ByteUtil.putBytes(buffer, ticket);
        if (pairingKeyLen > 0) {
            buffer.putShort(pairingId).putShort(pairingKeyLen);
            ByteUtil.putBytes(buffer, pairingKey);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        macLen = buffer.getShort();
        mac = ByteUtil.getBytes(buffer, macLen);
        pidLen = buffer.getShort();
        pid = ByteUtil.getBytes(buffer, pidLen);
        // The ticket has no length prefix, so it is always read as 4 bytes.
        ticket = ByteUtil.getBytes(buffer, 4);
        // The pairing fields go through ByteUtil.getShortIfBufferExist, and the pairingKeyLen it
        // returns then sizes the key read.
        pairingId = ByteUtil.getShortIfBufferExist(buffer);
        pairingKeyLen = ByteUtil.getShortIfBufferExist(buffer);
        pairingKey = ByteUtil.getBytes(buffer, pairingKeyLen);
    }
}
