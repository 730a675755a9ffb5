/*
 * Encodes and decodes the gateway's reply to a sub-device ticket request as a typed TLV packet.
 * The inherited header is written or read first, then timestamp, msgId and ret. The count byte and
 * ticket entries follow only when ret is zero, and getPayloadLength uses the same split, so the
 * declared size matches the bytes written.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class GetSubDeviceTicketResponsePacket extends TLVHeaderNewPacket {

    public int timestamp;
    public short msgId;
    public byte ret;
    public byte ticketInfoCount;
    public List<SubDeviceTicketInfo> ticketInfo;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_TICKET_GET_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // The fixed 8 counts timestamp (4), msgId (2), ret (1) and the count byte (1), so a list
        // of two 10-byte entries gives 28; when ret is nonzero only the first 7 bytes are written.
        if (!isSuccess()) {
            return 7;
        }
        return 8 + ModelActionManager.getPacketListLength(ticketInfo);
    }

    @Override
    public void packet(@NotNull ByteBuffer bf) {
        super.packet(bf);
        bf.putInt(timestamp).putShort(msgId).put(ret);
        if (isSuccess()) {
            // The count byte is written as the caller set it, not taken from the list size, so it
            // must equal the number of entries in ticketInfo for parse to read them back.
            bf.put(ticketInfoCount);
            ModelActionManager.packetModel2Buffer(bf, ticketInfo);
        }
    }

    @Override
    public void parse(@NotNull ByteBuffer bf) {
        super.parse(bf);
        timestamp = bf.getInt();
        msgId = bf.getShort();
        ret = bf.get();
        if (isSuccess()) {
            ticketInfoCount = bf.get();
            ticketInfo = ModelActionManager.parseBuffer(SubDeviceTicketInfo.class, bf, ByteUtil.byteToInt(new byte[]{ticketInfoCount}));
        }
    }

    public boolean isSuccess() {
        return ret == 0;
    }
}
