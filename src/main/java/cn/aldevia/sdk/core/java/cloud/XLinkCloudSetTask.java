/*
 * Writes data points to a device through the cloud. provideRequest packs the builder's points into
 * a SetRequestPacket marked as non-template and publishes it on the device's "$7" topic.
 * onResponse reads a SetResponsePacket from "$8" and accepts it only if its message id matches.
 * The id is fixed at construction and exposed through getMsgId. On success the task result is the
 * task's own core device; on failure it is an error built from the reply's ret code.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.cloud.SetRequestPacket;
import cn.aldevia.sdk.core.java.model.cloud.SetResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.List;

public class XLinkCloudSetTask extends XLinkCloudMQTTTask<XLinkCoreDevice> {
    private static final String TAG = "XLinkCloudSetTask";
    private int messageId;
    private List<? extends XLinkDataPoint> dataPoints;

    private XLinkCloudSetTask(Builder builder) {
        super(builder);
        this.dataPoints = builder.dataPoints;
        // The id comes from TaskConfig.defaultConfig() and stays the same for the task's lifetime.
        messageId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    public void onStart(Task<XLinkCoreDevice> task) {
        super.onStart(task);
    }


    @Override
    protected Request provideRequest() {
        byte[] data = XLinkDataPoint.packetDataPoints(dataPoints);
        byte[] paysoad = ModelActionManager.packetModel2Bytes(new SetRequestPacket()
                .setMsgId((short) messageId)
                .setDataPointNoneTemplate(true)
                .setPayload(data));
        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$7/{device_id}", getCoreDevice().getDeviceId());
        request.payload = paysoad;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$8/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] dat) {
        SetResponsePacket response = ModelActionManager.parseBytes(SetResponsePacket.class, dat);
        if (response != null) {
            // The unsigned 16-bit value of the reply id is compared with the sent id, so an id
            // above 32767 still matches after the short cast. Other tasks' replies are ignored.
            if ((response.msgId & 0xFFFF) != messageId) {
                return;
            }
            if (response.isSuccess()) {
                // The result carries no data from the reply; it only confirms that the write to
                // this device succeeded.
                setResult(getCoreDevice());
            } else {
                // The error code combines fixed values with the device's ret value.
                int errorCode = XLinkErrorCodeHelper.generateErrorCode(2,
                        (short) 8,
                        (short) response.ret);
                setError(new XLinkCoreException("SetResponsePacket is invalid", errorCode));
            }
        }
    }


    /**
     * Exposes the id so callers can relate this task to the cloud's reply.
     */
    public int getMsgId() {
        return messageId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder extends XLinkCloudMQTTTask.Builder<XLinkCloudSetTask, Builder, XLinkCoreDevice> {
        private List<? extends XLinkDataPoint> dataPoints;

        private Builder() {
        }

        public Builder setDataPoints(List<? extends XLinkDataPoint> dataPoints) {
            this.dataPoints = dataPoints;
            return this;
        }

        @Override
        public XLinkCloudSetTask build() {
            return new XLinkCloudSetTask(this);
        }
    }
}
