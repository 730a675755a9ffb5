/*
 * Encodes and decodes one pid and its data-point payload as a length-prefixed frame with no packet
 * header of its own. Each variable field is preceded by its own length, and the setters fill those
 * lengths from the arrays.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class PidDataPointFrame implements ParseAction, PacketAction {

    public short payloadLen;
    public byte pidLen;
    public byte[] pid;
    public short dataPointLen;
    public byte[] dataPointPayload;

    @Override
    public int getPayloadLength() {
        // A 4-byte pid and a 10-byte data point give 2 + 1 + 4 + 2 + 10 = 19, and packet then
        // writes 17 as payloadLen.
        return 2 + 1 + pidLen + 2 + dataPointLen;
    }

    @Override
    public int getPacketLength() {
        // With no header, the packet length equals the payload length.
        return getPayloadLength();
    }

    @Override
    public void packet(@NotNull ByteBuffer bf) {
        // the length field does not count its own two bytes
        payloadLen = (short) (getPayloadLength() - 2);
        bf.putShort(payloadLen).put(pidLen);
        ByteUtil.putBytes(bf, pid);
        bf.putShort(dataPointLen);
        ByteUtil.putBytes(bf, dataPointPayload);
    }

    @Override
    public void parse(@NotNull ByteBuffer bf) {
        // payloadLen is stored but does not bound the reads: pid and the data point are read by
        // pidLen and dataPointLen alone.
        payloadLen = bf.getShort();
        pidLen = bf.get();
        pid = ByteUtil.getBytes(bf, pidLen);
        dataPointLen = bf.getShort();
        dataPointPayload = ByteUtil.getBytes(bf, dataPointLen);
    }

    public PidDataPointFrame setPid(byte[] pid) {
        this.pid = pid;
        pidLen = (byte) ByteUtil.getBytesLength(pid);
        return this;
    }

    public PidDataPointFrame setDataPointPayload(byte[] dataPointPayload) {
        this.dataPointPayload = dataPointPayload;
        dataPointLen = ByteUtil.getBytesLengthForShort(dataPointPayload);
        return this;
    }
}
