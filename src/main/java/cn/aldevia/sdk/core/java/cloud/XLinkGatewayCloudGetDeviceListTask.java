/*
 * Fetches the list of sub-devices behind a gateway over MQTT. The constructor fixes a message id
 * and sets the task name. provideRequest sends a packet holding only that id and a timestamp to
 * the device's "$q/{device_id}" topic. onResponse receives replies that the base task matched on
 * the "$s/{device_id}" topic and the devices-get result type. A reply with the same id either sets
 * an error or is converted into XLinkCoreDevice objects tagged with the gateway's device tag.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.GetDeviceListRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.GetDeviceListResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;

import java.util.List;

public class XLinkGatewayCloudGetDeviceListTask extends XLinkCloudDevicePassthroughMQTTTask<List<XLinkCoreDevice>> {
    private static final String TAG = "XLinkGatewayCloudGetDeviceListTask";

    private int mCurMsgId;

    private XLinkGatewayCloudGetDeviceListTask(Builder builder) {
        super(builder);

        // Fixed for the task's lifetime; it is sent in the request and compared against every
        // reply.
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();

        // Labels the task with TAG through the base class.
        setTaskName(TAG);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        GetDeviceListRequestPacket requestPacket = new GetDeviceListRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId);
        byte[] payload;
        try {
            // A serialization failure prints the stack trace and returns null instead of a
            // request.
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$q/{device_id}", getCoreDevice().getDeviceId());
        request.payload = payload;
        return request;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_GET_RESULT;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] payload) {
        GetDeviceListResponsePacket responsePacket;

        try {
            responsePacket = ModelActionManager.parseBytes(GetDeviceListResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Null parses and replies carrying another message id are both ignored, without setting a
        // result or an error.
        if (responsePacket == null) return;
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) return;
        // A failed status ends the task with an error built from 6 and the device's ret code.
        if (!responsePacket.isSuccess()) {
            setSimpleError(6, (short) responsePacket.ret, "SearchDeviceResponsePacket is invalid");
            return;
        }

        // The raw device entries are converted by XLinkGatewayDeviceHelper, which is given the
        // gateway's device tag along with them.
        setResult(XLinkGatewayDeviceHelper.parseSubDevicePacket(getCoreDevice().getDeviceTag(), responsePacket.devices));
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudDevicePassthroughMQTTTask.Builder<XLinkGatewayCloudGetDeviceListTask, Builder, List<XLinkCoreDevice>> {
        private Builder() {
        }

        @Override
        public XLinkGatewayCloudGetDeviceListTask build() {
            return new XLinkGatewayCloudGetDeviceListTask(this);
        }
    }
}
