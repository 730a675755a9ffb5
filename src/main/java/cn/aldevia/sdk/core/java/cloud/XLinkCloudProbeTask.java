/*
 * Asks the cloud for a device's current data points over MQTT. It publishes a TlvProbeCloud packet
 * on the device's "$w" topic and accepts a TlvProbeCloudResult from the "$x" topic. Optional
 * builder flags and indexes go into the packet. A reply counts only if its message id matches the
 * one taken at construction, and the parsed point list becomes the task result.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.cloud.TlvProbeCloud;
import cn.aldevia.sdk.core.java.model.cloud.TlvProbeCloudResult;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;

public class XLinkCloudProbeTask extends XLinkCloudMQTTTask<List<XLinkDataPoint>> {
    private int messageId;
    private Builder builder;

    public XLinkCloudProbeTask(Builder builder) {
        super(builder);
        this.builder = builder;
        // The id is fixed once per task, so every send and every reply check of this instance uses
        // the same value.
        messageId = TaskConfig.getInstance().getMessageId();
    }

    @Override
    protected Request provideRequest() {
        TlvProbeCloud tlvProbeCloud = new TlvProbeCloud();
        tlvProbeCloud.setMsgId((short) messageId)
                .setDpTemplate(builder.dpTemplate)
                .setMsgId(ByteUtil.intSubLastShort(messageId))
                .setUnitTimeZone(builder.unixTimezone)
                .setDpIndexs(builder.dpIndexs);
        byte[] payload = ModelActionManager.packetModel2Bytes(tlvProbeCloud);
        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$w/{device_id}", getCoreDevice().getDeviceId());
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$x/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] dat) {
        TlvProbeCloudResult probeCloudResult = ModelActionManager.parseBytes(TlvProbeCloudResult.class, dat);
        if (probeCloudResult != null) {
            // msgId is a short, so it is masked to its unsigned value before comparing; an id of
            // 40000 is sent as the short -25536 and comes back as 0xFFFF & -25536 = 40000. Replies
            // for other tasks are ignored without setting a result.
            if ((probeCloudResult.msgId & 0xFFFF) != messageId) {
                return;
            }
            List<XLinkDataPoint> dataPoints = new ArrayList<>();
            // Without the cloud template flag the result is an empty list rather than null.
            if (XLinkDataPoint.hasCloudDpTemplateFlag(probeCloudResult.flag)) {
                dataPoints = XLinkDataPoint.parseDataPoints(probeCloudResult.datapoints, CoreConstant.FROM_CLOUD);
            }
            setResult(dataPoints);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudMQTTTask.Builder<XLinkCloudProbeTask, Builder, List<XLinkDataPoint>> {

        boolean dpTemplate = false;
        boolean unixTimezone = false;
        /**
         * Left null when no specific indexes are set.
         */
        int[] dpIndexs = null;

        private Builder() {
        }

        public Builder setUnixTimezone(boolean unixTimezone) {
            this.unixTimezone = unixTimezone;
            return this;
        }

        public Builder setDpTemplate(boolean dpTemplate) {
            this.dpTemplate = dpTemplate;
            return this;
        }

        public Builder setDpIndexs(int[] dpIndexs) {
            this.dpIndexs = dpIndexs;
            return this;
        }

        @Override
        public XLinkCloudProbeTask build() {
            return new XLinkCloudProbeTask(this);
        }
    }
}
