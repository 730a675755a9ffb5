/*
 * Sends a firmware upgrade trigger to a device as an app event, using the base task's session
 * check, encryption and publishing. createEventFrames encodes one trigger with the builder's
 * firmware type and wraps it as a single frame of type 1.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.local.FirmwareTriggerUpgrade;

import java.util.Collections;
import java.util.List;

/**
 *  局域网发送固件升级请求任务
 */
public class XLinkLocalSendTriggerUpgradeTask extends XLinkLocalSendAppEventTask {

    private XLinkLocalSendTriggerUpgradeTask(Builder builder) {
        super(builder);
    }

    @Override
    protected List<TLVFrameNewPacket> createEventFrames() {
        Builder builder = (Builder) getBuilder();
        FirmwareTriggerUpgrade event = new FirmwareTriggerUpgrade()
                .setFirmwareType(builder.firmwareType);

        // A one-element list: the base task puts exactly this frame into the event packet.
        return Collections.singletonList(
                new TLVFrameNewPacket()
                        .setFrameType((byte) 1)
                        .setPayload(ModelActionManager.packetModel2Bytes(event)));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalSendAppEventTask.Builder<XLinkLocalSendTriggerUpgradeTask, Builder> {
        /**
         * Firmware type 1 unless set.
         */
        private byte firmwareType = 1;

        public Builder setFirmwareType(byte firmwareType) {
            this.firmwareType = firmwareType;
            return this;
        }

        @Override
        public XLinkLocalSendTriggerUpgradeTask build() {
            return new XLinkLocalSendTriggerUpgradeTask(this);
        }
    }
}
