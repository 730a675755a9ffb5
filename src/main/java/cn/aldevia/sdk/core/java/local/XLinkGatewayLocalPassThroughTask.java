/*
 * Sends pass-through data to a gateway over local MQTT and returns the status code from its reply.
 * The builder supplies an XLinkPassThrough whose type and payload bytes go into an encrypted
 * request. That request is published on the gateway session's result topic, the same topic the
 * task listens on. onResponse keeps only the reply whose message id matches.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.PassThroughS2GRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.PassThroughS2GResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkPassThrough;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * 物理网关本地透传任务
 */
public class XLinkGatewayLocalPassThroughTask extends XLinkLocalEncryptMQTTTask<Integer> {

    private int mCurrentMsgId;
    /**
     * Kept so provideRequest can read the pass-through data each time it builds a request.
     */
    private Builder mBuilder;

    private XLinkGatewayLocalPassThroughTask(XLinkGatewayLocalPassThroughTask.Builder builder) {
        super(builder);
        mBuilder = builder;
        // Drawn from TaskConfig.getInstance(), while the other gateway tasks here use
        // TaskConfig.defaultConfig().
        mCurrentMsgId = TaskConfig.getInstance().getMessageId();
    }

    @Override
    public void onStart(Task<Integer> task) {
        // A missing builder or missing data records the error, but super.onStart still runs.
        if (mBuilder == null || mBuilder.mData == null) {
            setError(new NullPointerException("XLinkGatewayCloudPassThroughTask builder or builder data can not be null"));
        }
        super.onStart(task);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The type is narrowed to one byte, so only its low 8 bits are sent; for example, type 258
        // would go out as 2.
        PassThroughS2GRequestPacket passThroughFrame = new PassThroughS2GRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurrentMsgId)
                .setPayloadType((byte) mBuilder.mData.getType())
                .setPayload(mBuilder.mData.getPayloadBytes());
        byte[] passThroughFrameBytes = null;
        try {
            passThroughFrameBytes = ModelActionManager.packetModel2Bytes(passThroughFrame);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String curSessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.payload = passThroughFrameBytes;
        // The request and its replies share this result topic, which is why onResponse checks the
        // message id.
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", curSessionId);
        return request;
    }

    @Override
    protected void onResponse(byte[] data) {
        // Each raw reply is logged as hex before parsing, including replies that are later
        // dropped.
        XLog.v("XLinkGatewayLocalPassThroughTask", ByteUtil.bytesToHex(data));
        PassThroughS2GResponsePacket passThroughFrame = null;
        try {
            passThroughFrame = ModelActionManager.parseBytes(PassThroughS2GResponsePacket.class, data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The echoed id is masked to 16 bits before comparing, so an id sent as a negative short
        // still matches.
        if ((passThroughFrame.msgId & 0xFFFF) != mCurrentMsgId) {
            return;
        }
        if (passThroughFrame.isSuccess()) {
            // The ret value is masked to its low 8 bits, so a raw -1 is reported as 255.
            setResult(passThroughFrame.ret & 0xFF);
        } else {
            // A failed reply passes ret as the error code, alongside the fixed value 6.
            setSimpleError(6, (short) passThroughFrame.ret, "gateway cloud pass through response fail");
        }
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public int getMsgId() {
        return mCurrentMsgId;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_SDK_RESULT;
    }

    public static XLinkGatewayLocalPassThroughTask.Builder newBuilder() {
        return new XLinkGatewayLocalPassThroughTask.Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalPassThroughTask, XLinkGatewayLocalPassThroughTask.Builder, Integer> {
        private XLinkPassThrough mData;

        private Builder() {
        }

        /**
         * Required: onStart records an error if this is never set.
         */
        public Builder setXLinkPassThrough(XLinkPassThrough data) {
            mData = data;
            return this;
        }

        @Override
        public XLinkGatewayLocalPassThroughTask build() {
            return new XLinkGatewayLocalPassThroughTask(this);
        }
    }
}
