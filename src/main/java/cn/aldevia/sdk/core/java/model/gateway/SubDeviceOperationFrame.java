/*
 * Wraps sub-device pass-through data for the gateway: a session id and an opaque payload, each
 * preceded by its own length field (one byte for the session, two for the payload). setSessionId
 * and setPayload set the bytes and their length together. The length fields written by packet come
 * from the stored fields, while getPayloadLength measures the arrays, so arrays assigned directly
 * also need their length field updated.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * « 子设备透传数据 »
 */
public class SubDeviceOperationFrame extends TLVHeaderNewPacket<SubDeviceOperationFrame> {

    /**
     * 会话ID
     */
    public byte sessionLen;
    public byte[] session;
    /**
     * payload长度
     */
    public short payloadLen;
    /**
     * 透传payload
     */
    public byte[] payload;

    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_OPERATION;
    }

    @Override
    public int getPayloadLength() {
        // 1 for sessionLen and 2 for payloadLen, plus the actual array lengths; a 5-byte session
        // and a 10-byte payload give 1 + 5 + 2 + 10 = 18.
        return 1
                + ByteUtil.getBytesLength(session)
                + 2
                + ByteUtil.getBytesLength(payload);
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(sessionLen);
        ByteUtil.putBytes(buffer, session);
        buffer.putShort(payloadLen);
        ByteUtil.putBytes(buffer, payload);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        sessionLen = buffer.get();
        session = ByteUtil.getBytes(buffer, sessionLen);
        payloadLen = buffer.getShort();
        payload = ByteUtil.getBytes(buffer, payloadLen);
    }

    public SubDeviceOperationFrame setSessionId(@NotNull String sessionId) {
        session = StringUtil.getBytes(sessionId);
        sessionLen = ByteUtil.intSubLastByte(ByteUtil.getBytesLength(session));
        return this;
    }

    public SubDeviceOperationFrame setPayload(@NotNull byte[] payload) {
        this.payload = payload;
        payloadLen = ByteUtil.getBytesLengthForShort(payload);
        return this;
    }

    @NotNull
    public String getSessionId() {
        return StringUtil.getStringEmptyDefault(session);
    }
}
