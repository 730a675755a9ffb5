/*
 * Fetches a ticket for a device from the cloud over MQTT. It publishes a GetTicketRequestPacket on
 * "$l/{device_id}", listens on "$m/{device_id}", and completes with the ticket bytes or an
 * XLinkCoreException. Like the data point get task, it matches responses by a message id drawn in
 * the constructor and ignores any other packet.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.cloud.GetTicketRequestPacket;
import cn.aldevia.sdk.core.java.model.cloud.GetTicketResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkCloudGetTicketTask extends XLinkCloudMQTTTask<byte[]> {

    private static final String TAG = "XLinkCloudGetTicketTask";
    private int msgId;

    private XLinkCloudGetTicketTask(Builder builder) {
        super(builder);
        msgId = TaskConfig.defaultConfig().getMessageId();
        setTaskName(TAG);
    }

    @Override
    protected Request provideRequest() {
        byte[] requestData = ModelActionManager.packetModel2Bytes(new GetTicketRequestPacket()
            .setMsgId((short) msgId));
        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$l/{device_id}", getCoreDevice().getDeviceId());
        request.payload = requestData;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$m/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] response) {
        GetTicketResponsePacket responsePacket = ModelActionManager.parseBytes(GetTicketResponsePacket.class, response);
        // The id was sent truncated to a short and is read back masked with 0xffff. For example,
        // id 50000 goes out as -15536 and compares equal again; packets that do not match leave
        // the task waiting.
        if (responsePacket != null && (responsePacket.msgId & 0xffff) == msgId) {
            if (responsePacket.isSuccess()) {
                setResult(CommonUtil.emptyByteArrayIfNull(responsePacket.ticket));
            } else {
                // Failures carry the packet's ret, narrowed to short, in an error code built with
                // the fixed values 2 and 22, where the data point get task uses 10.
                int errorCode = XLinkErrorCodeHelper.generateErrorCode(2, (short) 22, (short) responsePacket.ret);
                setError(new XLinkCoreException("GetTicketResponsePacket is invalid", errorCode));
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
     * The private constructor means instances come only from newBuilder, with zero retries and the
     * cloud timeout already set by the parent Builder.
     */
    public static class Builder extends XLinkCloudMQTTTask.Builder<XLinkCloudGetTicketTask, Builder, byte[]> {
        private Builder() {
        }

        @Override
        public XLinkCloudGetTicketTask build() {
            return new XLinkCloudGetTicketTask(this);
        }
    }
}
