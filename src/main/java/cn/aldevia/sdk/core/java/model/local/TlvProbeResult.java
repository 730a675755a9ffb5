/*
 * Holds the reply to a probe. After the base header come a 4-byte timestamp, a 2-byte msgId and a
 * result byte, and a flag byte and the data point bytes follow only when that result is 0.
 * isSuccess drives both the length and the layout, so ret must be set before getPayloadLength or
 * packet is called.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvProbeResult extends TLVHeaderNewPacket {
    /**
     * 4Byte
     */
    public int timestamp;
    /**
     * 2Byte
     */
    public short msgId;
    /**
     * 1Byte
     */
    public byte ret;
    /**
     * 1Byte, flag
     */
    public byte flag;
    /**
     * 数据点数据
     */
    public byte[] datapoints;

    public TlvProbeResult() {
    }

    @Override
    public int getPayloadLength() {
        if (isSuccess()) {
            return 4 + 2 + 1 + 1 + ByteUtil.getBytesLength(datapoints);
        }
        // A failed result carries only timestamp, msgId and ret, which is 7 bytes.
        return 4 + 2 + 1;
    }

    @Override
    public void packet(ByteBuffer byteBuffer) {
        super.packet(byteBuffer);
        byteBuffer.putInt(timestamp).putShort(msgId).put(ret);
        if (isSuccess()) {
            byteBuffer.put(flag);
            ByteUtil.putBytes(byteBuffer, datapoints);
        }
    }

    @Override
    public void parse(ByteBuffer byteBuffer) {
        super.parse(byteBuffer);
        timestamp = byteBuffer.getInt();
        msgId = byteBuffer.getShort();
        ret = byteBuffer.get();
        // ret has just been read, so this checks the incoming result before any optional bytes are
        // read.
        if (isSuccess()) {
            flag = byteBuffer.get();
            datapoints = ByteUtil.getBytes(byteBuffer, packetLen - getPayloadLength());
        }
    }

    public boolean isSuccess() {
        return ret == 0;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_PROBE_RESULT;
    }
}
