/*
 * Writes and reads the pairing handshake request, which carries Diffie-Hellman parameter P,
 * generator G and the app's public key. A pairing option byte follows. Bit 0 adds a
 * one-byte-length ticket and bit 1 adds a two-byte-length pin code, in that order. setTicket and
 * setPinCode store the bytes, their length and the matching option bit together, so packet, parse
 * and getPayloadLength agree on which optional parts appear. The other setters likewise fill each
 * array together with its length.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class PairingHandshakeRequestPacket extends TLVHeaderNewPacket {

    /**
     * 消息id
     */
    public short msgId;
    /**
     * 表示时间戳
     */
    public int timestamp;
    /**
     * DH-param P参数的长度
     */
    public short dhParamPLen;
    /**
     * DH-param P参数
     */
    public byte[] dhParamP;
    /**
     * DH-param G参数
     */
    public byte dhParamG;
    /**
     * APP发送的配对握手公钥长度
     */
    public short appPairingHandshakePubKeyLen;
    /**
     * APP发送的配对握手公钥
     */
    public byte[] appPairingHandshakePubKey;
    /**
     * 配对选项(bit0: 是否包含票据信息(1包含,0不包含).bit1: 是否包含校验码（1包含,0不包含))
     */
    public byte pairingOption;
    /**
     * 票据长度 当m_pairing_option 的bit0 为1时存在
     */
    public byte ticketLen;
    /**
     * 票据 当m_pairing_option 的bit0 为1时存在
     */
    public byte[] ticket;
    /**
     * 校验码长度,当m_pairing_option的bit1为1时存在
     */
    public short pinCodeLen;
    /**
     * 校验码,当m_pairing_option的bit1为1时存在
     */
    public byte[] pinCode;


    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        // msgId comes before timestamp, in the order packet writes them.
        msgId = buffer.getShort();
        timestamp = buffer.getInt();
        dhParamPLen = buffer.getShort();
        dhParamP = ByteUtil.getBytes(buffer, dhParamPLen);
        dhParamG = buffer.get();
        appPairingHandshakePubKeyLen = buffer.getShort();
        appPairingHandshakePubKey = ByteUtil.getBytes(buffer, appPairingHandshakePubKeyLen);
        pairingOption = buffer.get();
        // The ticket is read only when bit 0 of pairingOption is set, and it comes before any pin
        // code.
        if (hasTicket()) {
            ticketLen = buffer.get();
            ticket = ByteUtil.getBytes(buffer, ticketLen);
        }
        // The pin code is read only when bit 1 is set. Its length is two bytes, unlike the
        // one-byte ticket length.
        if (hasPinCode()) {
            pinCodeLen = buffer.getShort();
            pinCode = ByteUtil.getBytes(buffer, pinCodeLen);
        }
    }

    @Override
    public int getPayloadLength() {
        // The fixed part is msgId 2, timestamp 4, the P length 2 plus P, G 1, the key length 2
        // plus the key, and the option byte 1. For example, a 128-byte P and a 128-byte key give
        // 268. A 16-byte ticket adds 17, and a 6-byte pin code adds 8.
        int len = 4 + 2 + 2 + dhParamPLen + 1 + 2 + appPairingHandshakePubKeyLen + 1;
        if (hasTicket()) {
            len += 1 + ByteUtil.getBytesLength(ticket);
        }
        if (hasPinCode()) {
            len += 2 + ByteUtil.getBytesLength(pinCode);
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        // msgId is written before timestamp here, although the length sum above lists 4 before 2.
        // Only the total matters there.
        buffer.putShort(msgId).putInt(timestamp);
        buffer.putShort(dhParamPLen);
        ByteUtil.putBytes(buffer, dhParamP);
        buffer.put(dhParamG).putShort(appPairingHandshakePubKeyLen);
        ByteUtil.putBytes(buffer, appPairingHandshakePubKey);
        buffer.put(pairingOption);
        // Bit 0 decides both whether the ticket is written here and whether it is counted in
        // getPayloadLength, so the two cannot disagree.
        if (hasTicket()) {
            buffer.put(ticketLen);
            ByteUtil.putBytes(buffer, ticket);
        }
        if (hasPinCode()) {
            buffer.putShort(pinCodeLen);
            ByteUtil.putBytes(buffer, pinCode);
        }
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_PAIRING_HANDSHAKE;
    }

    /**
     * Bit 0 of pairingOption marks a ticket and bit 1 marks a pin code. hasPinCode below reads bit
     * 1 the same way.
     */
    private boolean hasTicket() {
        return (pairingOption & 0x01) != 0;
    }

    private boolean hasPinCode() {
        return (pairingOption & 0x02) != 0;
    }


    public PairingHandshakeRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public PairingHandshakeRequestPacket setTicket(byte[] ticket) {
        this.ticket = ticket;
        this.ticketLen = (byte) ByteUtil.getBytesLength(ticket);
        // The cast keeps only the low 8 bits of the length, so 200 is stored as -56 and 256 as 0.
        // A stored 0 also clears bit 0.
        pairingOption = ByteUtil.setBit(pairingOption, 0, ticketLen != 0);
        return this;
    }


    public PairingHandshakeRequestPacket setPinCode(byte[] pinCode) {
        this.pinCode = pinCode;
        pinCodeLen = ByteUtil.getBytesLengthForShort(pinCode);
        // Bit 1 follows whether the pin code has any length, so an empty pin code leaves it out of
        // the packet.
        pairingOption = ByteUtil.setBit(pairingOption, 1, pinCodeLen != 0);
        return this;
    }


    public PairingHandshakeRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public PairingHandshakeRequestPacket setDHParamP(byte[] dhParamP) {
        this.dhParamP = dhParamP;
        // The P length is kept equal to the array, so the prefix packet writes matches the bytes
        // after it.
        this.dhParamPLen = ByteUtil.getBytesLengthForShort(dhParamP);
        return this;
    }

    public PairingHandshakeRequestPacket setDHParamG(byte dhParamG) {
        this.dhParamG = dhParamG;
        return this;
    }

    public PairingHandshakeRequestPacket setAppPairingHandshakePubKey(byte[] appPairingHandshakePubKey) {
        this.appPairingHandshakePubKey = appPairingHandshakePubKey;
        this.appPairingHandshakePubKeyLen = ByteUtil.getBytesLengthForShort(appPairingHandshakePubKey);
        return this;
    }
}
