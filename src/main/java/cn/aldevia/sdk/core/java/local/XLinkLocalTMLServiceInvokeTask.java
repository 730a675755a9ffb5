/*
 * Invokes a named service on a device over the local MQTT session and delivers the device's reply
 * as an XLinkTMLServiceInvoke. onStart rejects a missing name or content. provideRequest encodes
 * the content, gzipped when the builder asked for it, into a TMLServiceInvokePacket on the
 * session's service invoke topic. onResponse decodes the reply that arrives on the result topic.
 * The request and its reply are tied by a message id drawn when the task is created, and the
 * session id and key looked up by device tag must exist.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.TMLServiceInvokePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkTMLServiceInvoke;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * 局域网模式调用设备服务
 */

public class XLinkLocalTMLServiceInvokeTask extends XLinkLocalEncryptMQTTTask<XLinkTMLServiceInvoke> {

    private String serviceName;
    private String serviceContent;
    private boolean gzipCompress;

    /**
     * Assigned by the field initializer, before the constructor body runs. Only its low 16 bits
     * travel in the packet.
     */
    private int messageId = TaskConfig.defaultConfig().getMessageId();

    private XLinkLocalTMLServiceInvokeTask(Builder builder) {
        super(builder);
        serviceName = builder.serviceName;
        serviceContent = builder.serviceContent;
        gzipCompress = builder.gzipCompress;
    }

    @Override
    public void onStart(Task<XLinkTMLServiceInvoke> task) {
        super.onStart(task);
        Builder builder = (Builder) getBuilder();
        // Both name and content are required; if either is null or empty, the task fails with
        // 400601.
        if (StringUtil.isEmpty(serviceName)
                || StringUtil.isEmpty(serviceContent)) {
            setError(new XLinkCoreException("service name or serviceContent should not be null", 400601));
            return;
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        String sessionID = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(sessionID)) {
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }
        byte[] serviceBytes;
        String content = serviceContent;
        // If compression fails, the task ends with 400316 instead of sending the content
        // uncompressed.
        if (gzipCompress) {
            try {
                serviceBytes = StringUtil.getByteWithGzip(content);
            } catch (Exception e) {
                setError(new XLinkCoreException("compress content fail", 400316, e));
                return null;
            }
        } else {
            serviceBytes = StringUtil.getBytes(content);
        }

        TMLServiceInvokePacket model = new TMLServiceInvokePacket();
        model.setMsgId((short) messageId);
        // Truncated to the low 32 bits of the millisecond clock.
        model.setTimestamp((int) System.currentTimeMillis());
        model.setServiceName(serviceName);
        model.setPayload(serviceBytes);

        byte[] msgBody = ModelActionManager.packetModel2Bytes(model);

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/thing/service/invoke", sessionID);
        request.payload = msgBody;
        return request;
    }

    @Override
    protected String responseTopic() {
        String sessionID = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(sessionID)) {
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }
        return ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/thing/service/invoke/result", sessionID);
    }

    @Override
    protected void onResponse(byte[] bodyBytes) {
        TMLServiceInvokePacket model = ModelActionManager.parseBytes(TMLServiceInvokePacket.class, bodyBytes);
        // The reply's short id is masked to its unsigned value before the comparison. A reply for
        // another request, or a body that cannot be parsed, is skipped.
        if (model == null || (0xffff & model.msgId) != messageId) {
            return;
        }
        XLinkTMLServiceInvoke invoke = new XLinkTMLServiceInvoke();
        invoke.setServiceName(model.getServiceName());
        invoke.setDataContent(model.getPayloadContent());

        // Bit 7 of the reply's flag marks a gzip payload. When it is set, the raw content is
        // replaced with the decompressed text.
        boolean isCompress = ByteUtil.getBit(model.flag, (byte) 7);
        if (isCompress) {
            try {
                invoke.setDataContent(StringUtil.uncompressWithGzip(model.getPayloadContent()));
            } catch (Exception e) {
                // A payload that cannot be decompressed is not treated as an error. The result is
                // still delivered with null content, and the cause is only logged.
                invoke.setDataContent(null);
                XLog.d(getTaskName(), "uncompress dataPayload fail, " + e.toString());
            }
        }
        setResult(invoke);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkLocalTMLServiceInvokeTask, Builder, XLinkTMLServiceInvoke> {

        private String serviceName;
        private String serviceContent;

        private boolean gzipCompress;

        private Builder() {
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setServiceContent(String serviceContent) {
            this.serviceContent = serviceContent;
            return this;
        }

        public Builder setGzipCompress(boolean gzipCompress) {
            this.gzipCompress = gzipCompress;
            return this;
        }

        @Override
        public XLinkLocalTMLServiceInvokeTask build() {
            return new XLinkLocalTMLServiceInvokeTask(this);
        }
    }
}
