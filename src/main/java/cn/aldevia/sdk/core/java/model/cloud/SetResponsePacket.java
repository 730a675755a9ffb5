/*
 * Holds the reply to a data-point write: a 2-byte message id and a 1-byte result code, a fixed
 * 3-byte body. The RET_CODE constants name the result values, and only RET_CODE_SUCCESS is tested
 * here.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SetResponsePacket extends TLVHeaderNewPacket {

    public static final int RET_CODE_SUCCESS = 0;
    public static final int RET_CODE_FAIL = 1;
    public static final int RET_CODE_UNAUTH = 2;

    public short msgId;
    public byte ret;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_DATA_POINT_SET_RESULT;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).put(ret);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        ret = buffer.get();
    }

    public boolean isSuccess() {
        // (byte)0xFF widens to -1, so the mask leaves ret unchanged and only a result of 0 counts
        // as success.
        return (ret & (byte) 0xFF) == RET_CODE_SUCCESS;
    }

    @Override
    public int getPayloadLength() {
        return 2 + 1;
    }
}
