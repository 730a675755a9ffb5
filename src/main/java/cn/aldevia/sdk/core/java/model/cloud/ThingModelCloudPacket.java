/*
 * Builds and reads thing-model cloud packets. After the header written by the superclass comes a
 * 1-byte flag, a 2-byte message number, a 2-byte data length and then the data bytes. Subclasses
 * choose the packet type and get setters that return their own type, so calls can be chained. Set
 * the data through setDataPayload so that dataLength matches the bytes; getPayloadLength and
 * packet both rely on it.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;

import java.nio.ByteBuffer;

public abstract class ThingModelCloudPacket<T extends ThingModelCloudPacket> extends TLVHeaderNewPacket<T> {

    //Bit 7:是否启动GZIP 压缩算法；Bit0-Bit6：保留
    public byte flag;
    //消息编号
    public short msgId;

    //数据长度
    public short dataLength;
    //数据数据
    public byte[] dataPayload;


    @Override
    public int getPayloadLength() {
        // Five fixed bytes plus the data. unshortToInt reads dataLength as unsigned, so a 20-byte
        // payload gives 25.
        return 1 + 2 + 2 + ByteUtil.unshortToInt(dataLength);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(flag);
        buffer.putShort(msgId);
        buffer.putShort(dataLength);
        ByteUtil.putBytes(buffer, dataPayload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        flag = buffer.get();
        msgId = buffer.getShort();
        dataLength = buffer.getShort();
        dataPayload = ByteUtil.getBytes(buffer, dataLength);
    }

    public T setMsgId(short msgId){
        this.msgId = msgId;
        return (T) this;
    }

    public T setFlag(byte flag) {
        this.flag = flag;
        return (T) this;
    }

    public T setDataPayload(byte[] dataPayload) {
        // The length is taken from the array here so the two fields always move together.
        this.dataLength = ByteUtil.getBytesLengthForShort(dataPayload);
        this.dataPayload = dataPayload;
        return (T) this;
    }

    public byte[] getDataPayload() {
        return dataPayload;
    }

    //获取Bit7的值（0 未启动压缩 1 启动GZIP 压缩）
    public boolean isGzipCompactionAlgorithm() {
        return ByteUtil.getBit(flag, 7);
    }

    //设置Bit7的值（0 未启动压缩 1 启动GZIP 压缩）
    public T setGzipCompactionAlgorithm(boolean isGzip) {
        flag = ByteUtil.setBit(flag, 7, isGzip);
        return (T) this;
    }
}
