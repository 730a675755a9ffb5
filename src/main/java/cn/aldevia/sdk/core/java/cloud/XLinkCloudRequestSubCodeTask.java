/*
 * Asks the cloud for a device sub-key on behalf of a user, addressed by MAC address and product
 * id. onStart draws a fresh message id and checks the builder's fields, setting error 400601 on
 * the first missing one. provideRequest then publishes a TlvRequestSubCodeCloud packet on the
 * user's "$a1" app topic. onResponse reads the "$a2" app topic, and only a reply carrying the same
 * message id settles the task. A successful reply becomes an XLinkCoreSubCode, combining the
 * cloud's key and expiry with the builder's MAC and product id. A failed reply turns the cloud's
 * result code into an XLinkCoreException.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.cloud.TlvRequestSubCodeCloud;
import cn.aldevia.sdk.core.java.model.cloud.TlvRequestSubCodeCloudResult;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreSubCode;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * Description: 请求获取子密钥任务
 */
public class XLinkCloudRequestSubCodeTask extends XLinkCloudMQTTTask<XLinkCoreSubCode> {
    public static final String TAG = "XLinkCloudRequestSubCodeTask";

    private int messageId;

    protected XLinkCloudRequestSubCodeTask(Builder builder) {
        super(builder);
        setTaskName(TAG);
    }

    @Override
    public void onStart(Task<XLinkCoreSubCode> task) {
        super.onStart(task);
        // 获取请求回话ID
        messageId = TaskConfig.getInstance().getMessageId();
        // 参数校验
        Builder builder = (Builder) getBuilder();
        // Checks run in a fixed order and only the first failure is reported. All three cases use
        // the same code 400601.
        if (ByteUtil.isEmpty(builder.pinCode)) {
            setError(new XLinkCoreException("pinCode requests not null", 400601));
        } else if (StringUtil.isEmpty(builder.macAddress) || StringUtil.isEmpty(builder.productId)) {
            setError(new XLinkCoreException("macAddress or product id request not null", 400601));
        } else if (builder.userId == 0) {
            setError(new XLinkCoreException("user id requests not null", 400601));
        }
    }

    @Override
    protected boolean isUsingDeviceTopics() {
        // Returns false because this task talks on per-user app topics built from userId, not on a
        // device's topics.
        return false;
    }

    @Override
    protected Request provideRequest() {
        Builder builder = (Builder) getBuilder();
        TlvRequestSubCodeCloud subCodeCloud = new TlvRequestSubCodeCloud();
        subCodeCloud.setMac(builder.macAddress)
                .setProductId(builder.productId)
                .setPinCode(builder.pinCode)
                .setExpiredTime(builder.expiredTime)
                .setMsgId((short) messageId);

        byte[] payload = ModelActionManager.packetModel2Bytes(subCodeCloud);
        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildAppTopic("$a1/{app_id}", builder.userId);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        Builder builder = (Builder) getBuilder();
        return ProtocolConstant.buildAppTopic("$a2/{app_id}", builder.userId);
    }

    @Override
    protected void onResponse(byte[] dat) {
        // 获取构建器
        Builder builder = (Builder) getBuilder();
        // 解析区块
        TlvRequestSubCodeCloudResult result = ModelActionManager.parseBytes(TlvRequestSubCodeCloudResult.class, dat);
        // Replies whose id differs, or that fail to parse, are ignored and leave the task waiting.
        if (result != null && result.msgId == messageId) {
            if (result.isSuccess()) {
                XLinkCoreSubCode subCode = new XLinkCoreSubCode();
                subCode.setExpiredTime(result.expiredTime);
                subCode.setSubCode(result.subCode);
                subCode.setMacAddress(builder.macAddress);
                subCode.setProductId(builder.productId);
                setResult(subCode);
            } else {
                // The error code combines two fixed values with the cloud's own result code, so
                // callers can tell one cloud failure from another.
                int errorCode = XLinkErrorCodeHelper.generateErrorCode(
                        2,
                        (short) 39,
                        (short) result.code);
                setError(new XLinkCoreException("request subcode from cloud fail", errorCode));
            }
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudMQTTTask.Builder<XLinkCloudRequestSubCodeTask, Builder, XLinkCoreSubCode> {
        /**
         * 认证邀请码
         */
        private byte[] pinCode = ProtocolConstant.XLINK_MAGIC;
        /**
         * 认证的设备MAC地址
         */
        private String macAddress;
        /**
         * 认证的设备产品ID
         */
        private String productId;
        /**
         * 子密钥过期时间(秒)
         */
        private int expiredTime;
        /**
         * 认证被授权的用户ID
         */
        private int userId;

        public Builder setPinCode(byte[] pinCode) {
            // A null or empty array falls back to XLINK_MAGIC instead of being stored, so pinCode
            // never becomes empty through this setter.
            if (!ByteUtil.isEmpty(pinCode)) {
                this.pinCode = pinCode;
            } else {
                this.pinCode = ProtocolConstant.XLINK_MAGIC;
            }
            return this;
        }

        public Builder setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setExpiredTimeAsMillisecond(int expiredTimeMillisecond) {
            // Integer division truncates toward zero. For example, 1500 ms becomes 1 second and
            // 999 ms becomes 0.
            this.expiredTime = expiredTimeMillisecond / 1000;
            return this;
        }

        /**
         * Use {@link #setExpiredTimeAsMillisecond(int)}
         */
        @Deprecated
        public Builder setExpiredTime(int expiredTime) {
            this.expiredTime = expiredTime;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public XLinkCloudRequestSubCodeTask build() {
            return new XLinkCloudRequestSubCodeTask(this);
        }
    }
}
