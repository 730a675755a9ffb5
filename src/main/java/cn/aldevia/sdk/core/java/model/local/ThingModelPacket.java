/*
 * Shared base for the thing-model packets. After the TLV header it writes and reads timestamp,
 * msgId and a flag byte, 7 bytes in all. Subclasses call super first in getPayloadLength, packet
 * and parse, so these fields always precede theirs. The type parameter T lets the setters return
 * the concrete subclass for chaining.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;

import java.nio.ByteBuffer;

public abstract class ThingModelPacket<T extends ThingModelPacket> extends TLVHeaderNewPacket<T> {
    public int timestamp;
    public short msgId;
    public byte flag;

    @Override
    public int getPayloadLength() {
        return 4 + 2 + 1;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
                .putShort(msgId)
                .put(flag);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        flag = buffer.get();
    }

    public T setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        // This unchecked cast holds only when T is the subclass itself, as in TMLEventReportPacket
        // extends ThingModelPacket<TMLEventReportPacket>.
        return (T) this;
    }

    public T setMsgId(short msgId) {
        this.msgId = msgId;
        return (T) this;
    }

    public T setFlag(byte flag) {
        this.flag = flag;
        return (T) this;
    }

    /**
     * Changes only bit 7. A later setFlag replaces the whole byte and drops this bit.
     */
    public T setGzipCompactionAlgorithm(boolean isGzipAlgorithm) {
        flag = ByteUtil.setBit(flag, 7, isGzipAlgorithm);
        return (T) this;
    }
}
