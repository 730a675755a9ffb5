/*
 * Builds and parses the local session handshake request. After the parent TLV header come msgId,
 * pairingId, timestamp, a 16-bit length-prefixed authData block and finally a list of
 * TopicRangeFrame entries. Each method calls super first, so the header always precedes the body.
 * The length is the fixed fields plus authData plus whatever ModelActionManager reports for the
 * frames. Both that length and the written prefix come from authDataLen, so authData must be set
 * through setAuthData or its length kept in step by hand.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;
import java.util.List;

public class SessionHandshakeRequestPacket extends TLVHeaderNewPacket {
    public short msgId;
    public short pairingId;
    public int timestamp;
    public short authDataLen;
    public byte[] authData;
    public List<TopicRangeFrame> topicRangeFrames;

    @Override
    public int getPayloadLength() {
        // The 10 fixed bytes are msgId, pairingId, timestamp and the authData prefix (2 + 2 + 4 +
        // 2). With 16 bytes of authData and frames totalling 12 bytes, the payload is 38.
        return 10 + authDataLen + ModelActionManager.getPacketListLength(topicRangeFrames);
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId)
                .putShort(pairingId)
                .putInt(timestamp)
                .putShort(authDataLen);
        ByteUtil.putBytes(buffer, authData);
        ModelActionManager.packetModel2Buffer(buffer, topicRangeFrames);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        pairingId = buffer.getShort();
        timestamp = buffer.getInt();
        authDataLen = buffer.getShort();
        authData = ByteUtil.getBytes(buffer, authDataLen);
        // The frame list is the last field, so it is read from whatever follows authData.
        topicRangeFrames = ModelActionManager.parseBuffer2List(TopicRangeFrame.class, buffer);
    }

    public SessionHandshakeRequestPacket setTopicRangeFrames(List<TopicRangeFrame> topicRangeFrames) {
        this.topicRangeFrames = topicRangeFrames;
        return this;
    }

    public SessionHandshakeRequestPacket setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public SessionHandshakeRequestPacket setPairingId(short pairingId) {
        this.pairingId = pairingId;
        return this;
    }

    public SessionHandshakeRequestPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public SessionHandshakeRequestPacket setAuthData(byte[] authData) {
        this.authData = authData;
        // Derives the 16-bit prefix from the array, so it stays equal to what putBytes writes.
        authDataLen = ByteUtil.getBytesLengthForShort(authData);
        return this;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_SESSION_HANDSHAKE;
    }
}
