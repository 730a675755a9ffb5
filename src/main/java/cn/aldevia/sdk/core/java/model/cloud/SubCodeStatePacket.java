/*
 * Carries a cloud sub-code state message. It always holds a result code, a device id and a
 * length-prefixed sub-code. A pairing id and a length-prefixed pairing key follow only when code
 * is 1. isSuccess is the single switch for the length calculation, the write layout and the read
 * layout.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class SubCodeStatePacket extends TLVHeaderNewPacket {

    public byte code;
    public int deviceId;
    public short pairingId;
    public short subCodeLen;
    public byte[] subCode;
    public short pairingKeyLen;
    public byte[] pairingKey;

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_SUBCODE_STATE;
    }

    @Override
    public int getPayloadLength() {
        // For example, a 6-byte sub-code gives 13, and on success a 16-byte pairing key adds 2 + 2
        // + 16 for 33.
        int payloadLen = 1 + 4 + 2 + subCodeLen;
        if (isSuccess()) {
            payloadLen += 2 + 2 + pairingKeyLen;
        }
        return payloadLen;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(code).putInt(deviceId).putShort(subCodeLen);
        ByteUtil.putBytes(buffer, subCode);
        if (isSuccess()) {
            buffer.putShort(pairingId).putShort(pairingKeyLen);
            ByteUtil.putBytes(buffer, pairingKey);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        code = buffer.get();
        deviceId = buffer.getInt();
        subCodeLen = buffer.getShort();
        subCode = ByteUtil.getBytes(buffer, subCodeLen);
        // Tested against the raw code as read, before the remap below changes it.
        if (isSuccess()) {
            pairingId = buffer.getShort();
            pairingKeyLen = buffer.getShort();
            pairingKey = ByteUtil.getBytes(buffer, pairingKeyLen);
        }

        // Runs after all fields are read, so only the stored code changes. A signed byte reaches
        // this only for 100 to 127; for example, 120 becomes 70.
        if (code >= 100) {
            code = (byte) (code - 50);
        }
    }

    public boolean isSuccess() {
        return code == 1;
    }
}
