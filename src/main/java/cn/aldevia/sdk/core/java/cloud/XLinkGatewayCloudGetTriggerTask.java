/*
 * Asks a gateway over MQTT for its triggers and turns the reply into a list of XLinkTrigger.
 * provideRequest packs a TriggerGetRequestPacket that carries this task's message id and, if the
 * Builder set them, query parameters. It addresses the packet to the device's $r topic. Replies
 * arrive on the $s topic with the trigger-get result packet type. onResponse accepts only a reply
 * whose 16-bit message id equals mCurMsgId, then either sets the parsed trigger list as the result
 * or reports the packet's return code as an error. The constructor is private, so tasks are made
 * through newBuilder() and Builder.build().
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.inner.GatewayCoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.QueryParamsFrame;
import cn.aldevia.sdk.core.java.model.gateway.TriggerGetRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerGetResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.GatewayQueryParams;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.List;

public class XLinkGatewayCloudGetTriggerTask extends XLinkCloudModulePassthroughMQTTTask<List<XLinkTrigger>> {
    private static final String TAG = "XLinkGatewayCloudGetTriggerTask";
    /**
     * Drawn once per task so the request and its matching reply share one id; it is sent as a
     * short, so only its low 16 bits go on the wire.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();


    private XLinkGatewayCloudGetTriggerTask(Builder builder) {
        super(builder);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The cast relies on getBuilder returning the Builder this task was constructed with,
        // which is always this class's Builder.
        Builder builder = (Builder) getBuilder();
        // The packet timestamp keeps only the low 32 bits of the millisecond clock because of the
        // int cast.
        TriggerGetRequestPacket requestPacket = new TriggerGetRequestPacket()
                .setTimestamp(((int) System.currentTimeMillis()))
                .setMsgId(((short) mCurMsgId));
        // Without query parameters the packet goes out with no query frame; with them, the trigger
        // JSON string is turned to bytes for the frame.
        if (builder.mQueryParams != null) {
            String queryString = builder.mQueryParams.toTriggerJson().toString();
            requestPacket.setQueryFrame(new QueryParamsFrame().setQueryParams(StringUtil.getBytes(queryString)));
        }

        byte[] requestPayload;
        try {
            requestPayload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            // A packing failure prints the stack trace and yields no request.
            return null;
        }
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = requestPayload;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_GET_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        TriggerGetResponsePacket responsePacket;
        try {
            responsePacket = ModelActionManager.parseBytes(TriggerGetResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (responsePacket == null) {
            return;
        }
        // Masking undoes the sign of the short: an id of 40000 is sent as -25536 and read back as
        // 40000. Replies carrying any other id are ignored.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            setResult(GatewayCoreDeviceHelper.parseXLinkTriggerPacket(responsePacket));
        } else {
            // The gateway's return code becomes the error's code.
            setSimpleError(6, (short) responsePacket.ret, "TriggerGetResponsePacket is invalid");
        }
    }


    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudGetTriggerTask, XLinkGatewayCloudGetTriggerTask.Builder, List<XLinkTrigger>> {

        private GatewayQueryParams mQueryParams;

        private Builder() {
        }

        public Builder setQueryParams(GatewayQueryParams queryParams) {
            mQueryParams = queryParams;
            return this;
        }

        @Override
        public XLinkGatewayCloudGetTriggerTask build() {
            return new XLinkGatewayCloudGetTriggerTask(this);
        }
    }
}
