/*
 * Describes one firmware entry as a TLV frame. After the parent's frame header come firmware type,
 * mod, a 4-byte identify code and a 2-byte version, an 8-byte payload. FirmwareReportVersion reads
 * and writes a counted list of these frames.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;

import java.nio.ByteBuffer;

public class FirmwareInfoFrame extends TLVFrameHeaderNewPacket {
    public byte firmwareType;
    public byte mod;
    public int identifyCode;
    public short version;

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.put(firmwareType);
        buffer.put(mod);
        buffer.putInt(identifyCode);
        buffer.putShort(version);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        firmwareType = buffer.get();
        mod = buffer.get();
        identifyCode = buffer.getInt();
        version = buffer.getShort();
    }

    @Override
    protected byte initFrameType() {
        // The frame type byte is the value of FirmwareReportUpgradeResult.CODE_FAIL_UNKNOWN, 0x01,
        // so changing that constant also changes how this frame is tagged.
        return FirmwareReportUpgradeResult.CODE_FAIL_UNKNOWN;
    }

    @Override
    public int getPayloadLength() {
        return 1
                + 1
                + 4
                + 2;
    }

    public FirmwareInfoFrame setFirmwareType(byte firmwareType) {
        this.firmwareType = firmwareType;
        return this;
    }

    public FirmwareInfoFrame setMod(byte mod) {
        this.mod = mod;
        return this;
    }

    public FirmwareInfoFrame setIdentifyCode(int identifyCode) {
        this.identifyCode = identifyCode;
        return this;
    }

    public FirmwareInfoFrame setVersion(short version) {
        this.version = version;
        return this;
    }
}
