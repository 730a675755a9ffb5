/*
 * Reads and writes the cloud's answer to a sub code request: a message number and a result code.
 * Only on success (code 1) do a length-prefixed sub code and a 4-byte expiry follow. isSuccess
 * drives the length, encoding and decoding the same way, so code must be set before packet is
 * called.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvRequestSubCodeCloudResult extends TLVHeaderNewPacket {
    /**
     * 消息编号
     */
    public short msgId;
    /**
     * 处理结果 1 成功，0失败
     */
    public byte code;
    /**
     * 设备sn长度
     */
    public short subCodeLen;
    /**
     * 设备sn
     */
    public byte[] subCode;
    /**
     * sn过期时间
     */
    public int expiredTime;


    @Override
    public int getPayloadLength() {
        // A failure is 3 bytes. Success with a 10-byte sub code is 2 + 1 + 2 + 10 + 4 = 19.
        return 2 + 1 + (isSuccess() ? (2 + subCodeLen + 4) : 0);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
        buffer.put(code);
        if (isSuccess()) {
            buffer.putShort(subCodeLen);
            ByteUtil.putBytes(buffer, subCode);
            buffer.putInt(expiredTime);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        code = buffer.get();
        if (isSuccess()) {
            subCodeLen = buffer.getShort();
            subCode = ByteUtil.getBytes(buffer, subCodeLen);
            expiredTime = buffer.getInt();
        }
    }

    public boolean isSuccess() {
        return code == 1;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_REQUSET_SUBCODE_RESULT;
    }

}
