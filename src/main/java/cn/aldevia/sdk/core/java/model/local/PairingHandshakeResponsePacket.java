/*
 * Writes and reads the device's reply to a pairing handshake: a message ID and a result byte. Only
 * when the result is 0 do a fixed eight-byte session ID, the device public key and two verified
 * texts follow. The key and the two texts are each preceded by a two-byte length. The class has no
 * setters, so fields and their lengths are assigned directly before packet.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class PairingHandshakeResponsePacket extends TLVHeaderNewPacket {

    /**
     * 消息id
     */
    public short msgId;

    /**
     * 结果(0:成功)
     */
    public byte ret;

    /**
     * 配对会话ID
     */
    public byte[] pairingSessionId;

    /**
     * 设备发送的配对握手公钥长度
     */
    public short devPairingHandshakePubKeyLen;
    /**
     * 设备发送的配对握手公钥
     */
    public byte[] devPairingHandshakePubKey;

    /**
     * 设备发送的原始随机验证文本长度
     */
    public short originalVerifiedTextLen;
    /**
     * 设备发送的原始随机验证文本
     */
    public byte[] originalVerifiedText;

    /**
     * 加密的验证文本长度
     */
    public short encryptVerifiedTextLen;
    /**
     * 加密的验证文本
     */
    public byte[] encryptVerifiedText;

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        ret = buffer.get();
        if (isSuccess()) {
            // The session ID is always 8 bytes with no length prefix, matching the fixed 8 counted
            // in getPayloadLength.
            pairingSessionId = ByteUtil.getBytes(buffer, 8);
            devPairingHandshakePubKeyLen = buffer.getShort();
            devPairingHandshakePubKey = ByteUtil.getBytes(buffer, devPairingHandshakePubKeyLen);
            // Both verified-text lengths are read through ByteUtil.getShortIfBufferExist rather
            // than getShort, unlike the public key length above.
            originalVerifiedTextLen = ByteUtil.getShortIfBufferExist(buffer);
            originalVerifiedText = ByteUtil.getBytes(buffer, originalVerifiedTextLen);
            encryptVerifiedTextLen = ByteUtil.getShortIfBufferExist(buffer);
            encryptVerifiedText = ByteUtil.getBytes(buffer, encryptVerifiedTextLen);
        }
    }

    @Override
    public int getPayloadLength() {
        int len = 2 + 1;
        if (isSuccess()) {
            // For example, a 65-byte key and two 16-byte texts give 3 + 8 + 2 + 65 + 2 + 16 + 2 +
            // 16 = 114.
            len += 8 + 2 + devPairingHandshakePubKeyLen + 2 + originalVerifiedTextLen + 2 + encryptVerifiedTextLen;
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).put(ret);
        if (isSuccess()) {
            // The session ID is written as raw bytes, so it must already hold exactly 8 bytes to
            // match the length counted.
            ByteUtil.putBytes(buffer, pairingSessionId);
            buffer.putShort(devPairingHandshakePubKeyLen);
            ByteUtil.putBytes(buffer, devPairingHandshakePubKey);
            buffer.putShort(originalVerifiedTextLen);
            ByteUtil.putBytes(buffer, originalVerifiedText);
            buffer.putShort(encryptVerifiedTextLen);
            ByteUtil.putBytes(buffer, encryptVerifiedText);
        }
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_PAIRING_HANDSHAKE_RESULT;
    }

    public boolean isSuccess() {
        return ret == 0;
    }


}
