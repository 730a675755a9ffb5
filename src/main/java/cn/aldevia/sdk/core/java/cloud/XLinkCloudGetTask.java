/*
 * Asks the cloud over MQTT for a device's data points. It publishes a GetRequestPacket tagged with
 * a message id on "$9/{device_id}", listens on "$a/{device_id}", and turns the matching
 * GetResponsePacket into a list of XLinkDataPoint or an XLinkCoreException. The message id is
 * drawn once in the constructor, and a response must carry the same id, so replies meant for other
 * requests on that topic are ignored.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.cloud.GetRequestPacket;
import cn.aldevia.sdk.core.java.model.cloud.GetResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;

public class XLinkCloudGetTask extends XLinkCloudMQTTTask<List<XLinkDataPoint>> {
    private static final String TAG = "XLinkCloudProbeTask";
    private int msgId;

    private XLinkCloudGetTask(Builder builder) {
        super(builder);
        // Fixed for the task's lifetime, because onResponse compares every incoming packet against
        // this value.
        msgId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected Request provideRequest() {
        byte[] requestData = ModelActionManager.packetModel2Bytes(new GetRequestPacket()
                .setDataPointNoneTemplate(true)
                .setMsgId((short) msgId));
        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$9/{device_id}", getCoreDevice().getDeviceId());
        request.payload = requestData;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$a/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] response) {
        GetResponsePacket responsePacket = ModelActionManager.parseBytes(GetResponsePacket.class, response);
        // A null or mismatched packet is dropped without setting a result or an error, so the task
        // keeps waiting for another response or its timeout.
        if (responsePacket != null && (responsePacket.msgId & 0xffff) == msgId) {
            if (responsePacket.isSuccess()) {
                List<XLinkDataPoint> result = new ArrayList<>();
                // A success without data points still completes with an empty list, never null.
                if (responsePacket.hasDataPoint()) {
                    result = XLinkDataPoint.parseDataPoints(responsePacket.payload, CoreConstant.FROM_CLOUD);
                }
                setResult(result);
            } else {
                // The packet's ret is narrowed to short and combined with the fixed values 2 and
                // 10 by XLinkErrorCodeHelper.
                int errorCode = XLinkErrorCodeHelper.generateErrorCode(2, (short) 10, (short) responsePacket.ret);
                setError(new XLinkCoreException("GetResponsePacket is invalid", errorCode));
            }
        }
    }

    public int getMsgId() {
        return msgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The private constructor means builders come only from newBuilder. The parent Builder
     * constructor has already set zero retries and the cloud task timeout.
     */
    public static class Builder extends XLinkCloudMQTTTask.Builder<XLinkCloudGetTask, Builder, List<XLinkDataPoint>> {
        private Builder() {
        }

        @Override
        public XLinkCloudGetTask build() {
            return new XLinkCloudGetTask(this);
        }
    }
}
