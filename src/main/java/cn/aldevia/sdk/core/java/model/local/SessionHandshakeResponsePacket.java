/*
 * Builds and parses the reply to a session handshake; the body's shape depends on ret. A ret of 0
 * means success, and then the body carries an 8-byte sessionId, a protocol type byte and three
 * 16-bit length-prefixed blocks: the device session key, the original verified text and its
 * encrypted form. Any other ret leaves only msgId and ret. getPayloadLength, packet and parse all
 * branch on isSuccess, so ret must be set before sizing or writing. The length fields have no
 * setters, and the caller must keep them equal to their arrays.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SessionHandshakeResponsePacket extends TLVHeaderNewPacket {
    public short msgId;
    public byte ret;
    public byte[] sessionId;
    public byte networkProtocolType;
    public short devSessionPubKeyLen;
    public byte[] devSessionPubKey;
    public short originalVerifiedTextLen;
    public byte[] originalVerifiedText;
    public short encryptVerifiedTextLen;
    public byte[] encryptVerifiedText;

    @Override
    public int getPayloadLength() {
        // msgId + ret
        int payloadLength = 2 + 1;
        if (isSuccess()) {
            // Success example: a 65-byte key and two 16-byte texts give 2 + 1 + 8 + 1 + 2 + 65 + 2
            // + 16 + 2 + 16 = 115. A failure reply is always 3 bytes.
            payloadLength = 2 + 1 + 8 + 1 + 2 + devSessionPubKeyLen + 2 + originalVerifiedTextLen
                    + 2 + encryptVerifiedTextLen;
        }
        return payloadLength;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId)
                .put(ret);
        if (isSuccess()) {
            // sessionId is counted as 8 bytes above and read as 8 bytes in parse, so the array
            // written here must be exactly 8 bytes long.
            ByteUtil.putBytes(buffer, sessionId);
            buffer.put(networkProtocolType)
                    .putShort(devSessionPubKeyLen);
            ByteUtil.putBytes(buffer, devSessionPubKey);
            buffer.putShort(originalVerifiedTextLen);
            ByteUtil.putBytes(buffer, originalVerifiedText);
            buffer.putShort(encryptVerifiedTextLen);
            ByteUtil.putBytes(buffer, encryptVerifiedText);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        ret = buffer.get();
        // ret is read before this check, so a failed reply consumes only the 3 bytes of msgId and
        // ret.
        if (isSuccess()) {
            sessionId = ByteUtil.getBytes(buffer, 8);
            networkProtocolType = buffer.get();
            devSessionPubKeyLen = buffer.getShort();
            devSessionPubKey = ByteUtil.getBytes(buffer, devSessionPubKeyLen);
            originalVerifiedTextLen = ByteUtil.getShortIfBufferExist(buffer);
            originalVerifiedText = ByteUtil.getBytes(buffer, originalVerifiedTextLen);
            encryptVerifiedTextLen = ByteUtil.getShortIfBufferExist(buffer);
            encryptVerifiedText = ByteUtil.getBytes(buffer, encryptVerifiedTextLen);
        }
    }

    public boolean isSuccess() {
        int SUCCESS = 0x00;
        return ret == SUCCESS;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_SESSION_HANDSHAKE_RESULT;
    }
}
