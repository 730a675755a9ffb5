/*
 * Sends the result of a firmware upgrade task to a device as an app event, using the base task's
 * session check, encryption and publishing. createEventFrames copies every builder field into one
 * upgrade result event and wraps it as a single frame of type 2.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.local.FirmwareUpgradeTaskResult;

import java.util.Collections;
import java.util.List;

/**
 * 局域网发送升级任务结果到设备
 */
public class XLinkLocalSendUpgradeTaskResultTask extends XLinkLocalSendAppEventTask {

    /**
     * Takes the base builder type; build passes in this class's own Builder, which
     * createEventFrames casts back.
     */
    private XLinkLocalSendUpgradeTaskResultTask(XLinkLocalSendAppEventTask.Builder builder) {
        super(builder);
    }

    @Override
    protected List<TLVFrameNewPacket> createEventFrames() {
        Builder builder = (Builder) getBuilder();
        // taskId and downloadUrl are turned into bytes with StringUtil.getBytes, and fileSize is
        // passed through ByteUtil.longSubLastInt before packing. Fields that were never set go in
        // as 0 or null, and the firmware type as 1.
        FirmwareUpgradeTaskResult resultEvent = new FirmwareUpgradeTaskResult()
                .setCode(builder.code)
                .setFirmwareType(builder.firmwareType)
                .setCurrentVersion(builder.currentVersion)
                .setTargetVersion(builder.targetVersion)
                .setIdentifyCode(builder.identifyCode)
                .setTaskId(StringUtil.getBytes(builder.taskId))
                .setDownloadUrl(StringUtil.getBytes(builder.downloadUrl))
                .setFileMd5(builder.fileMd5)
                .setFileSize(ByteUtil.longSubLastInt(builder.fileSize));

        // Frame type 2 marks this payload; the trigger task uses frame type 1.
        return Collections.singletonList(
                new TLVFrameNewPacket()
                        .setFrameType((byte) 2)
                        .setPayload(ModelActionManager.packetModel2Bytes(resultEvent)));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalSendAppEventTask.Builder<XLinkLocalSendUpgradeTaskResultTask, Builder> {
        /**
         * All fields are 0 or null until set, except the firmware type, which defaults to 1.
         */
        private byte code;
        private short currentVersion;
        private short targetVersion;
        private int identifyCode;
        private String taskId;
        private byte[] fileMd5;
        /**
         * Held as a long here and narrowed only when the event is built.
         */
        private long fileSize;
        private String downloadUrl;
        private byte firmwareType = 1;

        public Builder setCode(byte code) {
            this.code = code;
            return this;
        }

        public Builder setFirmwareType(byte firmwareType) {
            this.firmwareType = firmwareType;
            return this;
        }

        public Builder setCurrentVeresion(short version) {
            this.currentVersion = version;
            return this;
        }

        public Builder setTargetVersion(short version) {
            this.targetVersion = version;
            return this;
        }

        public Builder setIdentifyCode(int identifyCode) {
            this.identifyCode = identifyCode;
            return this;
        }

        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder setFileMd5(byte[] fileMd5) {
            this.fileMd5 = fileMd5;
            return this;
        }

        public Builder setFileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        @Override
        public XLinkLocalSendUpgradeTaskResultTask build() {
            return new XLinkLocalSendUpgradeTaskResultTask(this);
        }
    }
}
