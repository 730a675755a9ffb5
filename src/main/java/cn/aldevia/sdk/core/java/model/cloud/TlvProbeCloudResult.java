/*
 * Holds the cloud's reply to a probe: a message number, a flag byte, an optional 8-byte cloud
 * timestamp and the data point bytes. getPayloadLength, packet and parse all test the flag with
 * XLinkDataPoint.hasCloudTimestampFlag. The timestamp is therefore on the wire only when that test
 * passes.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvProbeCloudResult extends TLVHeaderNewPacket {
    /**
     * 消息编号
     */
    public short msgId;
    /**
     * bit 7 为1时有云端时间戳信息，为0时没有云端时间戳信息；
     * bit 6-0，保留；
     */
    public byte flag;
    /**
     * 云端时间戳信息
     */
    public long timestamp;

    /**
     * 当返回的dp类型为预上报值时的值，type=0x00(bool)，↓
     * INT类型为4字节，LONG类型为8字节，FLOAT类型为4字节，
     * STRING类型为0~65535字节，JSON类型为0~65536字节，结构体Struct为0~65542字节；
     * ↓
     * 当返回的dp类型为dp模板时的值，type=0x00(bool)；若字段1or2or4指有效，则按指定的字段长度返回，字段长度到最后一个字段为止，超过此长度后的所有字段都无效；
     */
    public byte[] datapoints;


    @Override
    public int getPayloadLength() {
        // Three fixed bytes, plus 8 with the timestamp, plus the data points. Ten data point bytes
        // with a timestamp give 21.
        return 2 + 1 + (XLinkDataPoint.hasCloudTimestampFlag(flag) ? 8 : 0) + ByteUtil.getBytesLength(datapoints);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
        buffer.put(flag);
        if (XLinkDataPoint.hasCloudTimestampFlag(flag)) {
            buffer.putLong(timestamp);
        }
        ByteUtil.putBytes(buffer, datapoints);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        flag = buffer.get();
        if (XLinkDataPoint.hasCloudTimestampFlag(flag)) {
            timestamp = buffer.getLong();
        }
        // The data point length has no field of its own. It is packetLen from the header minus
        // what getPayloadLength counts at this moment, so the flag and timestamp must be read
        // first.
        int dpLength = this.packetLen - getPayloadLength();
        datapoints = ByteUtil.getBytes(buffer, dpLength);
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_PROBE_RESULT;
    }

}
