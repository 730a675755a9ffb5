/*
 * Holds the reply to a firmware upgrade check. The result code is always written and read first,
 * and the task details follow only when it equals FIRMWARE_RESULT_CODE_CHECK_VERSION_SUCCESS. The
 * task ID, MD5 and download URL each sit behind a two-byte length. Their setters fill the array
 * and its length together, so packet, parse and getPayloadLength agree on the layout.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;

import java.nio.ByteBuffer;

/**
 * Desc: 固件升级任务结果
 */
public class FirmwareUpgradeTaskResult implements PacketAction, ParseAction {

    /**
     * 检查版本成功
     */
    public static final byte FIRMWARE_RESULT_CODE_CHECK_VERSION_SUCCESS = 0x01;

    /**
     * 固件类型未知
     */
    public static final byte FIRMWARE_RESULT_CODE_CHECK_VERSION_UNKNOWN_TYPE = 0x02;

    /**
     * 设备不存在
     */
    public static final byte FIRMWARE_RESULT_CODE_CHECK_VERSION_DEIVCE_NOT_EXIST = 0x03;

    /**
     * 目前无升级任务
     */
    public static final byte FIRMWARE_RESULT_CODE_CHECK_VERSION_NO_TASK = 0x04;


    /**
     * 错误码
     */
    public byte code;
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
    /**
     * 升级任务ID
     */
    public byte[] taskId;
    /**
     * This is the two-byte count written just before taskId, and setTaskId keeps it equal to the
     * array length.
     */
    public short taskIdLen;
    /**
     * 目标固件版本
     */
    public short targetVersion;
    /**
     * 固件md5值
     */
    public byte[] fileMd5;
    /**
     * 固件md5值的长度
     */
    public short fileMd5Len;
    /**
     * 固件下载地址
     */
    public byte[] downloadUrl;
    /**
     * 固件下载地址的长度
     */
    public short downloadUrlLen;
    /**
     * 固件大小
     */
    public int fileSize;

    @Override
    public void packet(ByteBuffer buffer) {
        buffer.put(code);
        // Any other code ends the packet after its single code byte, so a NO_TASK reply (0x04)
        // encodes as one byte.
        if (isSuccess()) {
            buffer.put(firmwareType)
                    .putShort(currentVersion)
                    .putInt(identifyCode)
                    .putShort(taskIdLen);
            // The task ID bytes follow their length prefix directly, and the same
            // prefix-then-bytes pattern repeats for the MD5 and the URL below.
            ByteUtil.putBytes(buffer, taskId);
            buffer.putShort(targetVersion)
                    .putShort(fileMd5Len);
            ByteUtil.putBytes(buffer, fileMd5);
            buffer.putShort(downloadUrlLen);
            ByteUtil.putBytes(buffer, downloadUrl);
            buffer.putInt(fileSize);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        code = buffer.get();
        // Each length read here sizes the array read right after it, so the fields must be read in
        // exactly this order. One misplaced read shifts every later field.
        if (isSuccess()) {
            firmwareType = buffer.get();
            currentVersion = buffer.getShort();
            identifyCode = buffer.getInt();
            taskIdLen = buffer.getShort();
            taskId = ByteUtil.getBytes(buffer, taskIdLen);
            targetVersion = buffer.getShort();
            fileMd5Len = buffer.getShort();
            fileMd5 = ByteUtil.getBytes(buffer, fileMd5Len);
            downloadUrlLen = buffer.getShort();
            downloadUrl = ByteUtil.getBytes(buffer, downloadUrlLen);
            fileSize = buffer.getInt();
        }
    }

    public boolean isSuccess() {
        // Success here is code 0x01, not 0 as in the packet classes that check a ret field.
        return code == FIRMWARE_RESULT_CODE_CHECK_VERSION_SUCCESS;
    }

    @Override
    public int getPayloadLength() {
        int len = 1;
        if (isSuccess()) {
            // For example, a 16-byte task ID, 16-byte MD5 and 40-byte URL give 1 + 2 + 4 + 2 + 16
            // + 2 + 2 + 16 + 2 + 40 + 4 = 91, plus the code byte for 92. This sum counts the
            // arrays, while packet writes the Len fields. Fields assigned directly rather than
            // through the setters must therefore keep each length equal to its array.
            len += 1 + 2 + 4 + 2 + ByteUtil.getBytesLength(taskId) + 2 + 2 + ByteUtil.getBytesLength(fileMd5) + 2
                    + ByteUtil.getBytesLength(downloadUrl) + 4;
        }
        return len;
    }

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }

    public FirmwareUpgradeTaskResult setCode(byte code) {
        this.code = code;
        return this;
    }

    public FirmwareUpgradeTaskResult setFirmwareType(byte firmwareType) {
        this.firmwareType = firmwareType;
        return this;
    }

    public FirmwareUpgradeTaskResult setCurrentVersion(short currentVersion) {
        this.currentVersion = currentVersion;
        return this;
    }

    public FirmwareUpgradeTaskResult setIdentifyCode(int identifyCode) {
        this.identifyCode = identifyCode;
        return this;
    }

    public FirmwareUpgradeTaskResult setTaskId(byte[] taskId) {
        this.taskId = taskId;
        // The length is taken from the array through getBytesLengthForShort so that the written
        // prefix matches the bytes that follow.
        this.taskIdLen = ByteUtil.getBytesLengthForShort(taskId);
        return this;
    }

    public FirmwareUpgradeTaskResult setTargetVersion(short targetVersion) {
        this.targetVersion = targetVersion;
        return this;
    }

    public FirmwareUpgradeTaskResult setFileMd5(byte[] fileMd5) {
        this.fileMd5 = fileMd5;
        this.fileMd5Len = ByteUtil.getBytesLengthForShort(fileMd5);
        return this;
    }

    public FirmwareUpgradeTaskResult setDownloadUrl(byte[] downloadUrl) {
        this.downloadUrl = downloadUrl;
        // As with the task ID and MD5, the URL length is updated here so that packet writes a
        // prefix matching downloadUrl.
        this.downloadUrlLen = ByteUtil.getBytesLengthForShort(downloadUrl);
        return this;
    }

    public FirmwareUpgradeTaskResult setFileSize(int fileSize) {
        this.fileSize = fileSize;
        return this;
    }
}
