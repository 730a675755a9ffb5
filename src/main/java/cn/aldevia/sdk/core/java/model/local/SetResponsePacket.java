/*
 * Builds and parses the fixed 7-byte result of a data point set: timestamp, msgId and a ret code,
 * following the parent TLV header. The constants name the possible codes, and isSuccess treats
 * only 0 as success.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SetResponsePacket extends TLVHeaderNewPacket {

    public static final int RET_CODE_SUCCESS = 0;
    public static final int RET_CODE_FAIL = 1;
    public static final int RET_CODE_UNAUTH = 2;

    public int timestamp;
    public short msgId;
    public byte ret;

    @Override
    public int getPayloadLength() {
        return 7;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
                .putShort(msgId)
                .put(ret);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
    }

    public boolean isSuccess() {
        // Masking compares ret as an unsigned value, so a byte of 0xFF reads as 255, not -1.
        return (ret & 0xFF) == RET_CODE_SUCCESS;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_DATA_POINT_SET_RESULT;
    }
}
