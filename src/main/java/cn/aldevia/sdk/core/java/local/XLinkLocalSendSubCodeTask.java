/*
 * Sends a sub-device authorization code to a device over UDP rather than the MQTT session. onStart
 * checks that a pin code, target IP and sub-code are set, and registers one listener with the
 * shared UDP server. execute takes a new sequence number as the message ID, encodes the code
 * packet inside an outer packet and sends it to port 10000 on the target IP. The listener
 * completes the task when a type 6 reply carries the same message ID, and onStop removes the
 * listener.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.XLinkPacket;
import cn.aldevia.sdk.core.java.model.local.TlvSendSubCode;
import cn.aldevia.sdk.core.java.model.local.TlvSendSubKeyResult;
import cn.aldevia.sdk.core.java.xlinkpro.UdpDataHandler;
import cn.aldevia.sdk.core.java.xlinkpro.XLinkUdpServerManager;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.core.task.XLinkTask;
import cn.aldevia.sdk.task.Task;

/**
 * 局域网发送子设备授权码任务
 */
public class XLinkLocalSendSubCodeTask extends XLinkTask<Boolean> {
    public static final String TAG = "XLinkLocalSendSubkeyTask"; //日志标签
    /**
     * Set in execute from the UDP server's sequence and compared by the listener against each
     * reply's msgId.
     */
    private short messageId; //消息ID
    private SendSubCodeDataListener dataListener;

    private XLinkLocalSendSubCodeTask(Builder builder) {
        super(builder);
        setTaskName(TAG);
    }

    @Override
    public void onStart(Task<Boolean> task) {
        super.onStart(task);

        Builder builder = (Builder)getBuilder();
        // The pin code falls back to XLINK_MAGIC, so the check mainly catches a missing IP or
        // sub-code; a failure here gives 400602 before any listener is added.
        if (ByteUtil.isEmpty(builder.pinCode)
                || StringUtil.isEmpty(builder.targetIp)
                || ByteUtil.isEmpty(builder.subCode)) {
            setError(new XLinkCoreException(400602));
            return;
        }

        // The null check keeps the listener registered at most once per task instance.
        if (dataListener == null) {
            dataListener = new SendSubCodeDataListener();
            XLinkUdpServerManager.getInstance().addListener(dataListener);
        }
    }

    @Override
    public void execute() throws Exception {
        Builder builder = (Builder)getBuilder();
        // Each execute takes a fresh sequence, so a reply to an earlier send no longer matches.
        messageId = XLinkUdpServerManager.getInstance().nextSequence();
        XLog.d(TAG, null, "send subCode using pinCode");
        byte[] packetBytes = ModelActionManager.packetModel2Bytes(new TlvSendSubCode()
                .setMsgId(messageId)
                .setPinCode(builder.pinCode)
                .setSubCode(builder.subCode)
                .setExpiredTime(builder.expiredTime)
                .setVerifiedText(ByteUtil.shortToByte(messageId)));
        // The TLV packet becomes the payload of an outer packet before it is sent.
        byte[] data = ModelActionManager.packetModel2Bytes(new XLinkPacket().setPayload(packetBytes));

        XLinkUdpServerManager.getInstance().send(
                builder.targetIp,
                10000,
                data);
    }

    @Override
    public void onStop(Task<Boolean> task, Task.Result<Boolean> result) {
        super.onStop(task, result);
        // Runs on every stop, whatever the result, so the shared server no longer calls this
        // task's listener.
        XLinkUdpServerManager.getInstance().removeListener(dataListener);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends Task.Builder<XLinkLocalSendSubCodeTask, Builder, Boolean> {
        private String targetIp; //目标ip地址
        /**
         * Used whenever no non-empty pin code is set.
         */
        private byte[] pinCode = ProtocolConstant.XLINK_MAGIC; //配网密文
        private byte[] subCode; //子设备授权码
        /**
         * Zero unless set.
         */
        private short expiredTime; //授权码过期时间

        Builder() {
            // The timeout comes from the SDK's local task timeout setting.
            setTimeout(XLinkCoreSDK.getInstance().getXLinkCoreConfig().getLocalTaskTimeout());
        }

        public Builder setTargetIp(String ip) {
            targetIp = ip;
            return this;
        }

        public Builder setPinCode(byte[] pinCode) {
            // A null or empty pin code falls back to XLINK_MAGIC rather than clearing the field.
            if (!ByteUtil.isEmpty(pinCode)) {
                this.pinCode = pinCode;
            } else {
                this.pinCode = ProtocolConstant.XLINK_MAGIC;
            }
            return this;
        }

        public Builder setSubCode(byte[] subCode) {
            this.subCode = subCode;
            return this;
        }

        public Builder setExpiredTime(short expiredTime) {
            this.expiredTime = expiredTime;
            return this;
        }

        @Override
        public XLinkLocalSendSubCodeTask build() {
            return new XLinkLocalSendSubCodeTask(this);
        }
    }

    private class SendSubCodeDataListener implements UdpDataHandler {
        @Override
        public boolean handleUdpData(short type, String ip, int port, Object data) {
            // Only type 6 data is cast to the sub-key result; other types are ignored here.
            if (type == 6) {
                TlvSendSubKeyResult resultPacket = (TlvSendSubKeyResult)data;
                if (resultPacket.msgId == messageId) {
                    if (resultPacket.isSuccess()) {
                        setResult(true);
                    } else {
                        // The error code combines the fixed values 6 and 6 with the device's ret
                        // code.
                        int errCode = XLinkErrorCodeHelper.generateErrorCode(6,
                                (short) 6,
                                (short) resultPacket.ret);
                        setError(new XLinkCoreException("send subcode to device fail", errCode));
                    }
                }
            }
            // Returns false in every case, whether or not the reply matched.
            return false;
        }
    }
}
