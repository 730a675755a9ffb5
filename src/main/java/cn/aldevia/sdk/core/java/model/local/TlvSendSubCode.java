/*
 * Sends a sub code in a local packet whose body is a 2-byte msgId followed by an encrypted
 * payload. The setters only store plain fields. The first getPayloadLength call builds the plain
 * text (verified text with its length, flag, sub code with its length, optional expiry), encrypts
 * it with AesCipher under ByteUtil.digestMD5(pinCode) and caches it in payload. packet writes that
 * cached payload, so every setter, including setPinCode, must run before the length is asked for.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.encrypt.AesCipher;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public class TlvSendSubCode extends TLVHeaderNewPacket {
    public short msgId;
    public byte verifiedTextLen;
    public byte[] verifiedText;
    /**
     * BIT0:是否带下发subCode 请求超时时间
     * 0：默认不带时间； 1：带下发的超时时间
     */
    public byte flag;
    public byte subCodeLen;
    public byte[] subCode;
    public short expiredTime;


    public byte[] pinCode;
    public byte[] payload;


    public TlvSendSubCode() {

    }

    @Override
    public int getPayloadLength() {
        // This encrypts only while payload is null, so setter calls made after the first length
        // query do not change the built payload.
        encryptPayload();
        return 2 + ByteUtil.getBytesLength(payload);
    }

    @Override
    public void packet(ByteBuffer byteBuffer) {
        super.packet(byteBuffer);
        byteBuffer.putShort(msgId);
        ByteUtil.putBytes(byteBuffer, payload);
    }

    @Override
    public void parse(ByteBuffer byteBuffer) {
        super.parse(byteBuffer);
        msgId = byteBuffer.getShort();
        payload = ByteUtil.getBytes(byteBuffer);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.XLINK_PACKET_TYPE_LOCAL_SEND_SUBCODE;
    }

    public TlvSendSubCode setMsgId(short msgId) {
        this.msgId = msgId;
        // The two bytes of msgId double as the verified text, so setMsgId also sets verifiedText
        // and its length.
        this.setVerifiedText(ByteUtil.shortToByte(this.msgId));
        return this;
    }

    public TlvSendSubCode setVerifiedText(byte[] verifiedText) {
        this.verifiedText = verifiedText;
        this.verifiedTextLen = (byte) ByteUtil.getBytesLength(this.verifiedText);
        return this;
    }

    public TlvSendSubCode setSubCode(byte[] subCode) {
        this.subCode = subCode;
        this.subCodeLen = (byte) ByteUtil.getBytesLength(this.subCode);
        return this;
    }

    public TlvSendSubCode setExpiredTime(short expiredTime) {
        // Setting an expiry turns on flag bit 0, which makes encryptPayload append expiredTime as
        // two more bytes.
        this.flag = ByteUtil.setBit(this.flag, 0, true);
        this.expiredTime = expiredTime;
        return this;
    }

    public TlvSendSubCode setPinCode(byte[] pinCode) {
        this.pinCode = pinCode;
        return this;
    }

    private void encryptPayload() {
        try {
            if (this.payload == null) {
                int plainLen = 1 + verifiedTextLen + 1 + 1 + subCodeLen;
                // For example, a 2-byte verified text and a 6-byte sub code give 1+2+1+1+6 = 11
                // plain bytes, or 13 with an expiry.
                int encryptedLen = hasExpiredTime() ? plainLen + 2 : plainLen;

                ByteBuffer byteBuffer = ByteBuffer.allocate(encryptedLen);
                byteBuffer.put(verifiedTextLen).put(verifiedText);
                byteBuffer.put(flag);
                byteBuffer.put(subCodeLen).put(subCode);
                if (hasExpiredTime()) {
                    byteBuffer.putShort(expiredTime);
                }
                this.payload = AesCipher.encrypt(byteBuffer.array(), ByteUtil.digestMD5(pinCode));
            }
        } catch (GeneralSecurityException e) {
            // Cipher failures surface as an unchecked RuntimeException that wraps the cause.
            throw new RuntimeException(e);
        }
    }

    public boolean hasExpiredTime() {
        return (this.flag & 0b1) > 0;
    }
}
