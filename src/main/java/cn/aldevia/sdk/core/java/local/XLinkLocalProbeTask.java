/*
 * Asks a device for data point values over the local encrypted MQTT session. provideRequest needs
 * a session id stored for the device tag. It encodes a probe packet with the builder's index list
 * and template flag and publishes it to the session's probe topic; replies come back on the probe
 * result topic. onResponse matches each reply by message ID and turns it into a list of data
 * points marked as local, or into an error built from the device's ret code.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.TlvProbe;
import cn.aldevia.sdk.core.java.model.local.TlvProbeResult;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.Collections;
import java.util.List;

/**
 * 局域网发送探针包获取数据点
 */
public class XLinkLocalProbeTask extends XLinkLocalEncryptMQTTTask<List<XLinkDataPoint>> {
    /**
     * Taken from the task config at construction and matched unsigned against the reply's 16-bit
     * msgId.
     */
    private int messageId;
    /**
     * Kept so that provideRequest can read the index list and the template flag.
     */
    private XLinkLocalProbeTask.Builder builder;

    public XLinkLocalProbeTask(Builder builder) {
        super(builder);
        this.builder = builder;
        messageId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Returns null when the device has no local session id, without setting an error.
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(sessionId)) {
            return null;
        }

        TlvProbe tlvProbe = new TlvProbe()
                .setDpIndexs(builder.dpIndexs)
                .setDpTemplate(builder.dpTemplate)
                .setMsgId((short) messageId)
                .setTimeStamp((int) System.currentTimeMillis());
        byte[] payload = ModelActionManager.packetModel2Bytes(tlvProbe);

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/probe", sessionId);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(sessionId)) {
            return null;
        }
        return ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/probe/result", sessionId);
    }

    @Override
    protected void onResponse(byte[] data) {
        // Unlike a reply with a mismatched ID, a reply that cannot be parsed fails the task with
        // 400316.
        TlvProbeResult response = ModelActionManager.parseBytes(TlvProbeResult.class, data);
        if (response == null) {
            setError(new XLinkCoreException("parse probe result fail", 400316));
            return;
        }
        if ((response.msgId & 0xFFFF) != messageId) {
            return;
        }
        // A successful reply without the local data point flag gives an empty list, not null.
        if (response.isSuccess()) {
            setResult(XLinkDataPoint.hasLocalDpFlag(response.flag)
                    ? XLinkDataPoint.parseDataPoints(response.datapoints, CoreConstant.FROM_LOCAL)
                    : Collections.emptyList());
        } else {
            // The error code combines the fixed values 1 and 103 with the device's ret code.
            int errCode = XLinkErrorCodeHelper.generateErrorCode(1,
                    (short) 103,
                    (short) response.ret);
            setError(new XLinkCoreException("get probe result fail", errCode));
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkLocalProbeTask, Builder, List<XLinkDataPoint>> {
        //数据点定义模板 false-否 true-是
        boolean dpTemplate = false;
        //获取数据点id列表
        int[] dpIndexs = null;

        private Builder() {
        }

        /**
         * Defaults to false.
         */
        public Builder setDpTemplate(boolean dpTemplate) {
            this.dpTemplate = dpTemplate;
            return this;
        }

        /**
         * Null by default; the array reference is stored as given and passed straight into the
         * probe packet.
         */
        public Builder setDpIndexs(int[] dpIndexs) {
            this.dpIndexs = dpIndexs;
            return this;
        }

        @Override
        public XLinkLocalProbeTask build() {
            return new XLinkLocalProbeTask(this);
        }
    }

}
