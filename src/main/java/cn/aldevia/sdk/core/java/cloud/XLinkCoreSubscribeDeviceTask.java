/*
 * Sends one subscribe request over cloud MQTT and turns the matching response into an
 * XLinkCoreSubscribeResult. provideRequest packs the message id, device MAC, product id bytes, and
 * the ticket and pairing id and key from the builder into a SubscribeRequestPacket. It publishes
 * this on a device topic built from "$f" and listens on the app topic built from "$g/{app_id}".
 * onResponse acts only on a response whose message id matches, and on success it also writes the
 * returned device id onto the device.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.cloud.SubscribeRequestPacket;
import cn.aldevia.sdk.core.java.model.cloud.SubscribeResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreSubscribeResult;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * 通过云订阅设备
 **/
public class XLinkCoreSubscribeDeviceTask extends XLinkCloudMQTTTask<XLinkCoreSubscribeResult> {
    private static final String TAG = "XLinkCoreSubscribeDeviceTask";
    /**
     * Taken from the default TaskConfig and used to pair the response with this request.
     */
    private int messageId;

    public XLinkCoreSubscribeDeviceTask(Builder builder) {
        super(builder);
        messageId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        Builder taskBuilder = (Builder)getBuilder();

        XLog.d(TAG, "create subscribed device request with ticket = " + ByteUtil.bytesToHex(taskBuilder.ticket));
        // The id is sent as a short. For example, 40000 goes out as -25536, and onResponse masks
        // the reply with 0xFFFF to get 40000 back for the comparison.
        byte[] payload = ModelActionManager.packetModel2Bytes(new SubscribeRequestPacket().setMsgId((short)messageId)
                .setMac(getCoreDevice().getMac())
                .setPid(getCoreDevice().getProductId().getBytes())
                .setTicket(taskBuilder.ticket)
                .setPairingId(taskBuilder.pairingId)
                .setPairingKey(taskBuilder.pairingKey));

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        // Both topics use the user authorization's expire time when they are built.
        request.topic = ProtocolConstant.buildDeviceTopic("$f",
                XLinkCoreSDK.getInstance().getXLinkCoreUserAuthorize().getExpireTime());
        request.payload = payload;

        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildAppTopic("$g/{app_id}",
                XLinkCoreSDK.getInstance().getXLinkCoreUserAuthorize().getExpireTime());
    }

    @Override
    protected boolean isUsingDeviceTopics() {
        return false;
    }

    @Override
    protected void onResponse(byte[] data) {
        SubscribeResponsePacket packet = ModelActionManager.parseBytes(SubscribeResponsePacket.class, data);
        // A response with another message id is ignored and the task keeps waiting, so several
        // subscribes sharing the response topic do not take each other's replies.
        if(packet != null && (packet.msgId & 0xFFFF) == messageId) {
            if (packet.isSuccess()) {
                XLinkCoreSubscribeResult result = new XLinkCoreSubscribeResult();
                result.setMsgId(packet.msgId);
                result.setDeviceId(packet.deviceId);
                result.setResult(packet.ret);
                result.setPairingId(packet.pairingId);
                result.setPairingKey(packet.pairingKey);
                getCoreDevice().setDeviceId(packet.deviceId);
                XLog.d(TAG, "subscribe device success:" + getCoreDevice());
                setResult(result);
            } else {
                // The failure code is derived from the packet's ret value, so callers can tell the
                // reasons apart; for example, the combine task treats 201603 specially.
                int errorCode = XLinkErrorCodeHelper.generateErrorCode(2, (short) 16, (short) packet.ret);
                setError(new XLinkCoreException("subscribe device fail", errorCode));
            }
        }
    }

    public int getMsgId() {
        return messageId;
    }

    /**
     * Carries the ticket and pairing session that provideRequest reads back through getBuilder.
     */
    public static final class Builder extends XLinkCloudMQTTTask.Builder<XLinkCoreSubscribeDeviceTask, XLinkCoreSubscribeDeviceTask.Builder, XLinkCoreSubscribeResult>{
        private byte[] ticket;
        private short pairingId;
        private byte[] pairingKey;

        private Builder() {
            super();
        }

        public Builder setPairingId(short pairingId) {
            this.pairingId = pairingId;
            return this;
        }

        public Builder setPairingKey(byte[] pairingKey) {
            this.pairingKey = pairingKey;
            return this;
        }

        public Builder setTicket(byte[] ticket) {
            this.ticket = ticket;
            return this;
        }

        @Override
        public XLinkCoreSubscribeDeviceTask build() {
            return new XLinkCoreSubscribeDeviceTask(this);
        }
    }

    public static Builder newBuilder(){
        return new Builder();
    }
}
