/*
 * Reads every data point of a locally connected device over its encrypted MQTT session.
 * provideRequest and responseTopic both look up the session id by device tag and fail the task
 * with 400312 when it is empty. The request goes to the session's datapoint/get topic, and the
 * answer is expected on datapoint/get/result. getEncryptorKey supplies the same device's session
 * key. onResponse acts only on a reply whose message id matches this task's, turning it into a
 * list of data points or an error.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.GetRequestPacket;
import cn.aldevia.sdk.core.java.model.local.GetResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;

public class XLinkLocalGetTask extends XLinkLocalEncryptMQTTTask<List<XLinkDataPoint>> {
    private static final String TAG4 = "XLinkLocalGetTask";

    /**
     * Drawn once per task and narrowed to 16 bits in the packet. Replies are compared against it
     * after masking their id with 0xFFFF.
     */
    private int messageId = TaskConfig.defaultConfig().getMessageId();

    private XLinkLocalGetTask(Builder builder) {
        super(builder);
    }

    @Override
    protected Request provideRequest() {
        String session = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(session)) {
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }

        // The timestamp keeps only the low 32 bits of the millisecond clock.
        byte[] payload = ModelActionManager.packetModel2Bytes(new GetRequestPacket().setDataPointNoneTemplate(true).setTimestamp((int) System.currentTimeMillis()).setMsgId((short) messageId));

        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/datapoint/get", session);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        String session = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(session)) {
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }
        return ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/datapoint/get/result", session);
    }

    @Override
    protected void onResponse(byte[] payload) {
        GetResponsePacket getResponsePacket = ModelActionManager.parseBytes(GetResponsePacket.class, payload);
        // A reply that fails to parse or carries another id is ignored, and neither a result nor
        // an error is set.
        if (getResponsePacket != null && (getResponsePacket.msgId & 0xFFFF) == messageId) {
            if (getResponsePacket.isSuccess()) {
                // A successful reply with no data points yields an empty list rather than null.
                List<XLinkDataPoint> dataPoints = new ArrayList<>();
                if (getResponsePacket.hasDataPoint()) {
                    dataPoints = XLinkDataPoint.parseDataPoints(getResponsePacket.payload, CoreConstant.FROM_LOCAL);
                }
                setResult(dataPoints);
            } else {
                // Combines the device's return code with fixed arguments into an SDK error code.
                int errCode = XLinkErrorCodeHelper.generateErrorCode(1, (short) 15, (short) getResponsePacket.ret);
                setError(new XLinkCoreException("get datapoint local is invalid", errCode));
            }
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        // The same device tag that names the session topics selects the key, so topic and key
        // always come from one session.
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public int getMsgId() {
        return messageId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkLocalGetTask, Builder, List<XLinkDataPoint>> {

        private Builder() {
        }

        @Override
        public XLinkLocalGetTask build() {
            return new XLinkLocalGetTask(this);
        }
    }
}
