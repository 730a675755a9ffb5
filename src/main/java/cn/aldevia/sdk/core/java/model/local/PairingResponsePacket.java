/*
 * Writes and reads the device's pairing reply: a message ID and a result byte. When the result is
 * 0, the device type, firmware version, pairing ID and a length-prefixed signature follow. A
 * non-zero result, such as RESULT_CODE_REACH_LIMIT, ends the packet after three bytes.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

/**
 * Desc: 配对应答包 0x6
 */
public class PairingResponsePacket extends TLVHeaderNewPacket {

    /**
     * 消息id
     */
    public short msgId;

    /**
     * 配对结果
     */
    public byte ret;

    /**
     * 设备类型
     */
    public byte deviceType;

    /**
     * 固件版本
     */
    public short firmwareVersion;

    /**
     * 配对id
     */
    public short pairingId;

    /**
     * 设备签名文本长度
     */
    public short pairingSignatureLen;

    /**
     * 设备签名文本
     */
    public byte[] pairingSignature;


    /**
     * The normal result 0x00 is the value isSuccess tests for, and 0x01 means the pairing limit
     * was reached.
     */
    public static final int RESULT_CODE_NORMAL = 0x00;
    public static final int RESULT_CODE_REACH_LIMIT = 0x01;

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        ret = buffer.get();
        // The device details are read only on success. The signature length read last sizes the
        // signature bytes.
        if (isSuccess()) {
            deviceType = buffer.get();
            firmwareVersion = buffer.getShort();
            pairingId = buffer.getShort();
            pairingSignatureLen = buffer.getShort();
            pairingSignature = ByteUtil.getBytes(buffer, pairingSignatureLen);
        }
    }

    @Override
    public int getPayloadLength() {
        int len = 2 + 1;
        if (isSuccess()) {
            // For example, a 64-byte signature gives 3 + 1 + 2 + 2 + 2 + 64 = 74.
            len += 1 + 2 + 2 + 2 + pairingSignatureLen;
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId).put(ret);
        if (isSuccess()) {
            buffer.put(deviceType).putShort(firmwareVersion).putShort(pairingId).putShort(pairingSignatureLen);
            ByteUtil.putBytes(buffer, pairingSignature);
        }
    }

    public boolean isSuccess() {
        return ret == 0;
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_PAIRING_RESULT;
    }

}
