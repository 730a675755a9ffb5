/*
 * Serializes and parses a handshake body made of a timestamp, a length-prefixed parameter P, a
 * one-byte parameter G and a length-prefixed appSessionPubKey, in that order. It writes no TLV
 * header, so getPacketLength simply returns the payload length. packet and parse walk the fields
 * in the same order. The setters for P and the key also record their 16-bit lengths, because
 * packet writes those length fields separately from the arrays.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;

import java.nio.ByteBuffer;

public class SessionHandshakeAuthPacket implements PacketAction,ParseAction {

    public int timestamp;
    public short dhParamPLen;
    public byte[] dhParamP;

    public byte dhParamG;

    public short appSessionPubKeyLen;
    public byte[] appSessionPubKey;

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }

    @Override
    public int getPayloadLength() {
        // For a 128-byte P and a 64-byte key this gives 4 + 2 + 128 + 1 + 2 + 64 = 201.
        return 4 + 2 + dhParamPLen   + 1 + 2 + appSessionPubKeyLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        // The prefixes written here are the stored length fields, not the array lengths. After
        // assigning dhParamP or appSessionPubKey directly, the matching length field must be
        // updated too.
        buffer.putInt(timestamp)
                .putShort(dhParamPLen);
        ByteUtil.putBytes(buffer,dhParamP);
        buffer.put(dhParamG)
                .putShort(appSessionPubKeyLen);
        ByteUtil.putBytes(buffer, appSessionPubKey);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        timestamp = buffer.getInt();
        dhParamPLen = buffer.getShort();
        // Each array is sized by the length value read just before it.
        dhParamP = ByteUtil.getBytes(buffer, dhParamPLen);
        dhParamG = buffer.get();
        appSessionPubKeyLen = buffer.getShort();
        appSessionPubKey = ByteUtil.getBytes(buffer, appSessionPubKeyLen);
    }


    public SessionHandshakeAuthPacket setTimestamp(int timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Keeps dhParamPLen equal to the array's length, so the size reported by getPayloadLength and
     * the written prefix both match it.
     */
    public SessionHandshakeAuthPacket setDHParamP(byte[] DHParamP) {
        dhParamP = DHParamP;
        dhParamPLen = ByteUtil.getBytesLengthForShort(DHParamP);
        return this;
    }

    public SessionHandshakeAuthPacket setDHParamG(byte DHParamG) {
        dhParamG = DHParamG;
        return this;
    }

    public SessionHandshakeAuthPacket setAppSessionPubKey(byte[] appSessionPubKey) {
        this.appSessionPubKey = appSessionPubKey;
        appSessionPubKeyLen = ByteUtil.getBytesLengthForShort(appSessionPubKey);
        return this;
    }
}
