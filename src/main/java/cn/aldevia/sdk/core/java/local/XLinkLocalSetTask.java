/*
 * Sends a list of data points to a device over the local MQTT session and waits for the matching
 * set result. The builder hands over the list. provideRequest packs it into a SetRequestPacket
 * published on the session's datapoint/set topic. responseTopic names the result topic, and
 * onResponse turns the matching reply into success or an error. A session id and a session key,
 * looked up by the device tag, must exist before the request is built. The message id drawn at
 * construction ties the request and its reply together.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.SetRequestPacket;
import cn.aldevia.sdk.core.java.model.local.SetResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.List;

/**
 * 局域网模式给设备下发数据
 */

public class XLinkLocalSetTask extends XLinkLocalEncryptMQTTTask<XLinkCoreDevice> {
    private static final String TAG = "XLinkLocalSetTask";

    private List<? extends XLinkDataPoint> dataPoints;

    /**
     * Drawn once from the shared task config. Only its low 16 bits go into the request, and
     * replies are matched against it.
     */
    private int messageId;

    private XLinkLocalSetTask(Builder builder) {
        super(builder);
        dataPoints = builder.dataPoints;
        messageId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    public void onStart(Task<XLinkCoreDevice> task) {
        super.onStart(task);

        // With nothing to send, the task completes at once with the device as its result.
        if (dataPoints == null || dataPoints.size() == 0) {
            setResult(getCoreDevice());
            return;
        }
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Without a local session there is no topic to publish to, so the task fails with 400312
        // and returns no request.
        String sessionID = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(sessionID)) {
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }
        //构建数据点载荷
        byte[] dataPointBytes = XLinkDataPoint.packetDataPoints(dataPoints);

        SetRequestPacket model = new SetRequestPacket();
        model.setMsgId((short) messageId);
        // Only the low 32 bits of the millisecond clock fit in the packet.
        model.setTimestamp((int) System.currentTimeMillis());
        model.setDataPointNoneTemplate(true);
        model.setPayload(dataPointBytes);

        byte[] msgBody = ModelActionManager.packetModel2Bytes(model);

        //构建发送请求
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/datapoint/set", sessionID);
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
        return ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/datapoint/set/result", sessionID);
    }

    @Override
    protected void onResponse(byte[] bodyBytes) {
        SetResponsePacket model = ModelActionManager.parseBytes(SetResponsePacket.class, bodyBytes);
        //忽略消息ID不匹配的回复
        if (model == null || (0xffff & model.msgId) != messageId) {
            return;
        }
        if (model.isSuccess()) {
            setResult(getCoreDevice());
        } else {
            // The device's ret code becomes part of the generated error code.
            int parseFailErrCode = XLinkErrorCodeHelper.generateErrorCode(1, (short) 13, (short) model.ret);
            String parseFailErr = "set datapoint local fail";
            setError(new XLinkCoreException(parseFailErr, parseFailErrCode));
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public int getMsgId() {
        return messageId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkLocalSetTask, Builder, XLinkCoreDevice> {

        private List<? extends XLinkDataPoint> dataPoints;

        private Builder() {
        }

        public Builder setDataPoints(List<? extends XLinkDataPoint> dataPoints) {
            this.dataPoints = dataPoints;
            return this;
        }

        @Override
        public XLinkLocalSetTask build() {
            return new XLinkLocalSetTask(this);
        }
    }
}
