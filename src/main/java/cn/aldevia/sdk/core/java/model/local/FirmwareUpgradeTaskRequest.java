/*
 * Writes and reads a fixed seven-byte firmware upgrade task request with no packet header, in the
 * buffer's byte order. It holds a one-byte firmware type, a two-byte current version and a
 * four-byte identify code. packet and parse handle the fields in the same order, so a request
 * written by one is read back by the other.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;

import java.nio.ByteBuffer;

/**
 * Desc: 固件升级任务请求
 */
public class FirmwareUpgradeTaskRequest implements PacketAction, ParseAction {

    /**
     * 固件类型
     */
    public byte firmwareType;
    /**
     * 当前固件版本
     */
    public short currentVersion;
    /**
     * 识别码
     */
    public int identifyCode;

    @Override
    public void packet(ByteBuffer buffer) {
        // The field order must match parse: 1 + 2 + 4 bytes gives the 7 that getPayloadLength
        // returns.
        buffer
                .put(firmwareType)
                .putShort(currentVersion)
                .putInt(identifyCode);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        firmwareType = buffer.get();
        currentVersion = buffer.getShort();
        identifyCode = buffer.getInt();
    }

    public FirmwareUpgradeTaskRequest setFirmwareType(byte firmwareType) {
        this.firmwareType = firmwareType;
        return this;
    }

    public FirmwareUpgradeTaskRequest setCurrentVersion(short currentVersion) {
        this.currentVersion = currentVersion;
        return this;
    }

    /**
     * The short argument is sign-extended into the int field, so (short) -1 is stored as -1.
     */
    public FirmwareUpgradeTaskRequest setIdentifyCode(short identifyCode) {
        this.identifyCode = identifyCode;
        return this;
    }

    @Override
    public int getPayloadLength() {
        return 7;
    }

    @Override
    public int getPacketLength() {
        // No header comes before these fields, so the packet length equals the payload length.
        return getPayloadLength();
    }
}
