/*
 * Reports the outcome of a firmware upgrade as a bare payload with no header. It holds a result
 * code, firmware type, mod, current and original versions, identify code and a length-prefixed
 * task id. Because there is no header, getPacketLength is just getPayloadLength. The CODE_FAIL
 * constants are the non-zero result codes, and isSuccess treats 0 as success.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;

import java.nio.ByteBuffer;

public class FirmwareReportUpgradeResult implements PacketAction, ParseAction {
    // 执行结果
    public static final byte CODE_FAIL_UNKNOWN = 0x01;  // 未知错误
    public static final byte CODE_FAIL_DOWNLOAD_FIRMWARE = 0x02;  // 下载固件失败
    public static final byte CODE_FAIL_VERIFY_FIRMWARE = 0x03;  // 校验固件失败
    public static final byte CODE_FAIL_FIRMWARE_SIZE_EXCEED_LIMIT = 0x04;  // 固件大小超过限制
    public static final byte CODE_FAIL_MCU_UPGRADE = 0x05;  // MCU固件升级失败
    public static final byte CODE_FAIL_WIFI_UPGRADE = 0x06;  // WiFi模组固件升级失败
    public static final byte CODE_FAIL_TARGET_FIRMWARE_VERSION_NOT_MATCH = 0x07;    // 目标版本不一致
    public static final byte CODE_FAIL_TARGET_FIRMWARE_TYPE_NOT_MATCH = 0x08;  // 目标固件类型不一致
    public static final byte CODE_FAIL_TARGET_FIRMWARE_IDENTIFY_NOT_MATCH = 0x09;  // 目标固件识别码不一致

    public byte code;
    public byte firmwareType;
    public byte mod;
    public short currentVersion;
    public short originalVersion;
    public int identifyCode;
    /**
     * Not derived from taskId. packet writes this value as set while getPayloadLength measures
     * taskId itself, so the caller must keep the two equal.
     */
    public short taskIdLen;
    public byte[] taskId;

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }

    @Override
    public int getPayloadLength() {
        // 13 fixed bytes plus the task id. For example, an 8-byte task id gives 1+1+1+2+2+4+2+8 =
        // 21.
        return 1    // code
                + 1 // firmware type
                + 1 // mod
                + 2 // current version
                + 2 // original version
                + 4 // identify code
                + 2 // task id length
                + ByteUtil.getBytesLength(taskId); // task id
    }

    @Override
    public void packet(ByteBuffer buffer) {
        // packet payload
        buffer.put(code)
                .put(firmwareType)
                .put(mod)
                .putShort(currentVersion)
                .putShort(originalVersion)
                .putInt(identifyCode)
                .putShort(taskIdLen);
        ByteUtil.putBytes(buffer, taskId);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        code = buffer.get();
        firmwareType = buffer.get();
        mod = buffer.get();
        currentVersion = buffer.getShort();
        originalVersion = buffer.getShort();
        identifyCode = buffer.getInt();
        taskIdLen = buffer.getShort();
        // The taskIdLen read just before sets how many bytes become the task id.
        taskId = ByteUtil.getBytes(buffer, taskIdLen);
    }


    public boolean isSuccess() {
        return code == 0x00;
    }

}
