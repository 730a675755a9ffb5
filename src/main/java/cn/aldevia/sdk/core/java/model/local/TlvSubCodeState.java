/*
 * Carries a sub code state reply made of a 2-byte msgId and a code byte. Only when code is 1 do a
 * 2-byte sub code length and the sub code bytes follow.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvSubCodeState extends TLVHeaderNewPacket {
    public short msgId;
    public byte code;
    public short subCodeLen;
    public byte[] subCode;

    public TlvSubCodeState() {
    }

    @Override
    public int getPayloadLength() {
        if (isSuccess()) {
            // On success, a 6-byte sub code gives 2+1+2+6 = 11 bytes; otherwise the payload is 3
            // bytes.
            return 2 + 1 + 2 + ByteUtil.getBytesLength(subCode);
        }
        return 2 + 1;
    }

    @Override
    public void packet(ByteBuffer byteBuffer) {
        super.packet(byteBuffer);
        byteBuffer.putShort(msgId).put(code);
        if (isSuccess()) {
            // subCodeLen is written as stored rather than taken from subCode, so callers must keep
            // it equal to the length of subCode for parse to read it back.
            byteBuffer.putShort(subCodeLen);
            ByteUtil.putBytes(byteBuffer, subCode);
        }
    }

    @Override
    public void parse(ByteBuffer byteBuffer) {
        super.parse(byteBuffer);
        msgId = byteBuffer.getShort();
        code = byteBuffer.get();
        if (isSuccess()) {
            subCodeLen = byteBuffer.getShort();
            subCode = ByteUtil.getBytes(byteBuffer, subCodeLen);
        }
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.XLINK_PACKET_TYPE_LOCAL_SUBCODE_STATE;
    }

    public boolean isSuccess() {
        return code == (byte)0x01;
    }
}
