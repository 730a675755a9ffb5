/*
 * Reads a gateway device's current status over MQTT and returns it as one XLinkDeviceStatus.
 * provideRequest sends the message id fixed at construction, together with a timestamp, to the
 * device's "$q/{device_id}" topic. The base task delivers replies from "$s/{device_id}" with the
 * status-get result type to onResponse. That method ignores unparseable replies and replies with
 * other ids, reports a failed status as an error, and otherwise copies three fields of the reply
 * into the result.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.GetStatusRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.GetStatusResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkDeviceStatus;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;
import org.jetbrains.annotations.NotNull;

public class XLinkGatewayCloudGetStatusTask extends XLinkCloudDevicePassthroughMQTTTask<XLinkDeviceStatus> {
    private static final String TAG = "XLinkGatewayCloudGetStatusTask";

    private int mCurMsgId;

    private XLinkGatewayCloudGetStatusTask(Builder builder) {
        super(builder);

        // Fixed for the task's lifetime; the same value is put in the request and checked against
        // each reply.
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        GetStatusRequestPacket requestPacket = new GetStatusRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId);
        byte[] payload;
        try {
            // If serialization throws, the trace is printed and null is returned instead of a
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
        return GatewayProtocol.PACKET_TYPE_GATEWAY_STATUS_GET_RESULT;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] payload) {
        GetStatusResponsePacket responsePacket;

        try {
            responsePacket = ModelActionManager.parseBytes(GetStatusResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A null parse result is ignored like any unmatched reply.
        if (responsePacket == null) return;
        // Masking undoes the sign of the short sent in provideRequest: an id of 50000 leaves as
        // -15536 and compares equal again after & 0xffff.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) return;

        if (!responsePacket.isSuccess()) {
            // A failed status carries the device's ret code into the error together with 6, and no
            // result is set.
            setSimpleError(6, (short) responsePacket.ret, "GetStatusResponsePacket is invalid");
            return;
        }

        setResult(handleResponsePacket(responsePacket));
    }

    @NotNull
    private XLinkDeviceStatus handleResponsePacket(GetStatusResponsePacket responsePacket) {
        // The reply's mode, connection state and paired client are passed straight through, in
        // that order.
        return new XLinkDeviceStatus(responsePacket.mode, responsePacket.connectionState, responsePacket.pairedClient);
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudDevicePassthroughMQTTTask.Builder<XLinkGatewayCloudGetStatusTask, Builder, XLinkDeviceStatus> {
        private Builder() {
        }

        @Override
        public XLinkGatewayCloudGetStatusTask build() {
            return new XLinkGatewayCloudGetStatusTask(this);
        }
    }
}
