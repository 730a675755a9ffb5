/*
 * Models a cloud event notification. Its body is a 1-byte sender type, a 4-byte sender id, a
 * 2-byte message type, a flag byte and a trailing payload with no length field of its own. parse
 * sizes that payload from the header's packetLen. isString reads the payload's encoding from the
 * top bit of the flag byte, and matchSource compares the sender type with the FROM_TYPE constants.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class EventNotifyPacket extends TLVHeaderNewPacket {

    public static final int FROM_TYPE_FROM_SERVER = 1;
    public static final int FROM_TYPE_FROM_DEVICE = 2;
    public static final int FROM_TYPE_FROM_APP = 3;

    public byte fromType; // 谁发的
    public int fromId; // 发送方id
    public short msgType; // 消息类型
    public byte notifyFlags; // 消息标记
    public byte[] payload; // 消息体

    public int getSource() {
        // The signed byte widens to int, so wire values 0x80 and above come back negative and
        // match none of the FROM_TYPE constants.
        return (int) fromType;
    }

    public boolean matchSource(int expectSource) {
        return getSource() == expectSource;
    }

    public static final int DATA_TYPE_BINARY = 0;
    public static final int DATA_TYPE_STRING = 1;

    public boolean isString() {
        // Masking to 0..255 before the unsigned shift leaves only bit 7, so flags 0x80 give 1
        // (string) and 0x7F gives 0 (binary).
        return ((notifyFlags & 0xFF) >>> 7) == DATA_TYPE_STRING;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_NOTIFY_EVENT;
    }

    @Override
    public int getPayloadLength() {
        // The fixed part is 1 + 4 + 2 + 1 = 8 bytes, written here as 4 + 4.
        return 4 + 4 + ByteUtil.getBytesLength(payload);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(fromType).putInt(fromId).putShort(msgType).put(notifyFlags);
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        fromType = buffer.get();
        fromId = buffer.getInt();
        msgType = buffer.getShort();
        notifyFlags = buffer.get();
        // packetLen is set by super.parse, and the payload takes what it leaves after the lengths
        // getPayloadLength counts at this point: if that is 8, packetLen 20 yields 12 payload
        // bytes.
        this.payload = ByteUtil.getBytes(buffer, packetLen - getPayloadLength());
    }

    @Override
    public String toString() {
        return "EventNotifyPacket{" +
                "fromType=" + fromType +
                ", fromId=" + fromId +
                ", msgType=" + msgType +
                ", notifyFlags=" + notifyFlags +
                ", payload=" + ByteUtil.bytesToHex(payload) +
                '}';
    }
}
