/*
 * Base class for operations on a sub-device behind a gateway, sent over the local encrypted MQTT
 * link. provideRequest wraps the subclass payload from createRequestPayload in an operation frame
 * addressed to the target's session. It publishes that frame on the gateway's operation topic.
 * Replies come on the gateway's result topic, and onResponse passes the inner payload to
 * returnResponsePayload only when the frame names the target's session. Both the gateway and the
 * target must hold local sessions. One message id, fixed at construction, is used both to build
 * the request and to check the reply.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.SubDeviceOperationFrame;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * 网关局域网子设备操作
 */
public abstract class XLinkGatewayLocalSubDeviceOpreationTask<V> extends XLinkLocalEncryptMQTTTask<V>  {
    private static final String TAG = "XLinkGatewayLocalSubDeviceOpreationTask";

    /**
     * Read once per task from the default config. The same value goes to createRequestPayload and
     * returnResponsePayload.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    protected XLinkGatewayLocalSubDeviceOpreationTask(Builder builder) {
        super(builder);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The target device is read from the builder, so setTargetDevice must be called before the
        // task runs.
        Builder taskBuilder = (Builder) getBuilder();

        XLinkCoreDevice coreDevice = getCoreDevice();
        String sessionId = CoreDeviceHelper.getSessionId(coreDevice.getDeviceTag());

        XLinkCoreDevice targetDevice = taskBuilder.mTargetDevice;
        String targetSessionId = CoreDeviceHelper.getSessionId(targetDevice.getDeviceTag());

        // If either the gateway or the target has no session, the task gets an error and null is
        // returned, so nothing is published.
        if(StringUtil.isEmpty(sessionId) || StringUtil.isEmpty(targetSessionId)) {
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }

        // 子设备操作的数据直接放到操作帧里面
        SubDeviceOperationFrame gatewayTransparentFrame = new SubDeviceOperationFrame()
                .setSessionId(targetSessionId)
                .setPayload(createRequestPayload(mCurMsgId));

        byte[] payload = ModelActionManager.packetModel2Bytes(gatewayTransparentFrame);
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        // The topic uses the gateway's session id, while the frame inside names the target
        // sub-device's session.
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/subdevice/operation", sessionId);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        XLinkCoreDevice coreDevice = getCoreDevice();
        String sessionId = CoreDeviceHelper.getSessionId(coreDevice.getDeviceTag());
        // If the gateway has no session, the task gets the same error and null is returned instead
        // of a topic.
        if(StringUtil.isEmpty(sessionId)) {
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/subdevice/operation/result", sessionId);
    }

    @Override
    protected void onResponse(byte[] responsePayload) {
        Builder builder = (Builder) getBuilder();
        String sessionId = CoreDeviceHelper.getSessionId(builder.mTargetDevice.getDeviceTag());

        SubDeviceOperationFrame gatewayTransparentFrame = ModelActionManager.parseBytes(
                SubDeviceOperationFrame.class, responsePayload);
        // Frames for other sub-devices on the shared result topic are dropped. Subclasses always
        // get this task's mCurMsgId, so they must check their inner packet's own id.
        if(StringUtil.equals(sessionId, gatewayTransparentFrame.getSessionId())) {
            XLog.d(TAG, null, "receive operation result:", ByteUtil.bytesToHex(gatewayTransparentFrame.payload));
            returnResponsePayload(mCurMsgId, gatewayTransparentFrame.payload);
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        XLinkCoreDevice coreDevice = getCoreDevice();
        // Traffic is encrypted with the gateway's session key, not the sub-device's.
        return CoreDeviceHelper.getSessionKey(coreDevice.getDeviceTag());
    }

    abstract protected byte[] createRequestPayload(int msgId);
    abstract protected void returnResponsePayload(int msgId, byte[] responsePayload);

    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends XLinkGatewayLocalSubDeviceOpreationTask<V>, B extends Builder, V> extends XLinkLocalEncryptMQTTTask.Builder<T, B, V> {
        /**
         * The sub-device being operated on. It is read in provideRequest to address the frame and
         * in onResponse to filter replies.
         */
        private XLinkCoreDevice mTargetDevice;

        public B setTargetDevice(XLinkCoreDevice targetDevice) {
            this.mTargetDevice = targetDevice;
            return ((B) this);
        }
    }
}
