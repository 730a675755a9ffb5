/*
 * Holds the local device-information reply. The payload is a message id, a bound flag, the
 * protocol version, a MAC and a product id each preceded by a one-byte length, then up to four
 * optional TLV frames. packet writes the frames in a fixed order, but parse accepts them in any
 * order by checking each frame's type and keeping the ones it recognises. getPayloadLength adds
 * the length bytes, the two arrays and whichever frames are set.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class DeviceInfoResponsePacket extends TLVHeaderNewPacket {

    public short msgId;
    public byte bound;
    public byte protocolVersion;
    /**
     * Nothing in this class derives macLen and pidLen from the arrays. Whoever fills mac and pid
     * must set both lengths to match, because packet writes them as given and getPayloadLength
     * adds them.
     */
    public byte macLen;
    public byte[] mac;
    public byte pidLen;
    public byte[] pid;
    public TLVFrameNewPacket keyExchangeMethod;
    public TLVFrameNewPacket keyExchangeMaxPParamLength;
    public TLVFrameNewPacket encryptionMethod;
    public TLVFrameNewPacket supportFlags;

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
        buffer.put(bound);
        buffer.put(protocolVersion);
        buffer.put(macLen);
        ByteUtil.putBytes(buffer, mac);
        buffer.put(pidLen);
        ByteUtil.putBytes(buffer, pid);
        ModelActionManager.packetModel2Buffer(buffer, keyExchangeMethod);
        ModelActionManager.packetModel2Buffer(buffer, keyExchangeMaxPParamLength);
        ModelActionManager.packetModel2Buffer(buffer, encryptionMethod);
        ModelActionManager.packetModel2Buffer(buffer, supportFlags);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        bound = buffer.get();
        protocolVersion = buffer.get();
        macLen = buffer.get();
        mac = ByteUtil.getBytes(buffer, macLen);
        pidLen = buffer.get();
        pid = ByteUtil.getBytes(buffer, pidLen);
        // Checks the type of the first trailing frame. A type of 0 is taken to mean there are no
        // further frames.
        int type = ByteUtil.getByteWithResetIfBufferExist(buffer);
        // At most six trailing frames are examined, and the loop ends early when a type of 0 is
        // seen.
        for (int i = 0; i < 6; i++) {
            if (type == 0) {
                break;
            }
            // Unknown types are parsed and discarded, so the next frame's type byte is peeked after
            // them.
            switch (type) {
                case ProtocolConstant.FRAME_TYPE_KEY_EXCAHNGE_METHOD:
                    keyExchangeMethod = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
                case ProtocolConstant.FRAME_TYPE_KEY_EXCHANGE_P_PARAM_LENGTH:
                    keyExchangeMaxPParamLength = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
                case ProtocolConstant.FRAME_TYPE_ENCYPTION:
                    encryptionMethod = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
                case ProtocolConstant.FRAME_TYPE_SUPPROT_FLAGS:
                    supportFlags = ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
                default:
                    ModelActionManager.parseBuffer(TLVFrameNewPacket.class, buffer);
                    break;
            }
            type = ByteUtil.getByteWithResetIfBufferExist(buffer);
        }
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_LOCAL_DEVICE_INFO_GET_RESULT;
    }

    @Override
    public int getPayloadLength() {
        // 2 bytes for msgId and one byte each for bound, protocolVersion, macLen and pidLen, plus
        // the two arrays and the four frames. For example, a 6-byte MAC, a 4-byte pid and frames
        // that add nothing give 2+1+1+1+6+1+4 = 16.
        return 2
                + 1
                + 1
                + 1
                + macLen
                + 1
                + pidLen
                + ModelActionManager.getPacketListLength(keyExchangeMethod, keyExchangeMaxPParamLength, encryptionMethod, supportFlags);
    }
}
