/*
 * Reads and writes the attribute-get reply. The payload always starts with a timestamp, a message
 * id and a result byte. Only when the result is 0 does it go on with an attribute count and that
 * many TLV frames, which ModelActionManager handles. getPayloadLength, packet and parse branch on
 * the same isSuccess check, so the length matches the bytes.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class GetAttributeResponsePacket extends TLVHeaderNewPacket {

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_ATTRIBUTE_GET_RESULT;
    }


    public int timestamp;
    public short msgId;
    public byte ret;
    public byte attrCount;

    public List<TLVFrameNewPacket> attributes;

    @Override
    public int getPayloadLength() {
        // A failed reply is 7 bytes; a successful one adds the count byte plus the summed frame
        // lengths.
        int len = 4 + 2 + 1;

        if (isSuccess()) {
            len += 1;
            len += ModelActionManager.getPacketListLength(attributes);
        }
        return len;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp).putShort(msgId).put(ret);
        if (isSuccess()) {
            buffer.put(attrCount);
            ModelActionManager.packetModel2Buffer(buffer, attributes);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        ret = buffer.get();
        // On failure, attrCount and attributes are left as they were, so attributes stays null
        // after an error reply is parsed into a new object.
        if (isSuccess()) {
            attrCount = buffer.get();
            attributes = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer, ByteUtil.byteToInt(new byte[]{attrCount}));
        }
    }

    public boolean isSuccess() {
        return ret == 0;
    }
}
