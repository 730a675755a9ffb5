/*
 * Publishes an acknowledgement packet that carries only a message id to the gateway's session
 * result topic, and completes as soon as the publish succeeds. No reply is awaited: responseTopic
 * is null, onResponse ignores its data, and retries are refused.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.PassThroughS2GResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.Task;

/**
 * 物理网关本地透传返回任务
 */
public class XLinkGatewayLocalPassThroughResponseTask extends XLinkLocalEncryptMQTTTask<Boolean> {
    private int mCurrentMsgId;

    private XLinkGatewayLocalPassThroughResponseTask(XLinkGatewayLocalPassThroughResponseTask.Builder builder) {
        super(builder);
        // Always 0, because the builder has no setter for it, so every acknowledgement carries
        // message id 0.
        mCurrentMsgId = 0;
    }


    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        PassThroughS2GResponsePacket passThroughFrame = new PassThroughS2GResponsePacket()
                .setMsgId((short) mCurrentMsgId)
                ;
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
        // Unlike the request tasks, this one publishes onto the result topic itself rather than
        // the subdevice topic.
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", curSessionId);
        return request;
    }

    @Override
    protected String responseTopic() {
        return null;
    }

    @Override
    public boolean onRetry(Task.Result<Boolean> result) {
        // Returning false refuses retries, so a failed publish is not resent.
        return false;
    }

    /**
     * Left empty because completion comes from onPublishResult, not from a reply.
     */
    @Override
    protected void onResponse(byte[] data) {

    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    @Override
    protected void onPublishResult(boolean isSuccess, Throwable cause) {
        // A failed publish sets no result here, and the cause is not used.
        if (isSuccess) {
            setResult(true);
        }
    }

    public int getMsgId() {
        return mCurrentMsgId;
    }

    @Override
    protected short responseTopicType() {
        return 105;
    }

    public static XLinkGatewayLocalPassThroughResponseTask.Builder newBuilder() {
        return new XLinkGatewayLocalPassThroughResponseTask.Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalPassThroughResponseTask, XLinkGatewayLocalPassThroughResponseTask.Builder, Boolean> {

        private Builder() {
        }

        @Override
        public XLinkGatewayLocalPassThroughResponseTask build() {
            return new XLinkGatewayLocalPassThroughResponseTask(this);
        }
    }
}
