/*
 * Fetches a gateway's triggers, optionally filtered, and returns them as XLinkTrigger objects.
 * provideRequest reads the query parameters from the task's builder, serialises them as trigger
 * JSON into a QueryParamsFrame, and publishes the packed TriggerGetRequestPacket on the session's
 * module topic under a per-task message id. onResponse reads the session result topic and ignores
 * replies that throw while parsing, parse to null or carry another id. It hands a successful
 * packet to GatewayCoreDeviceHelper for conversion; a failed one becomes an error carrying the
 * reply's ret code.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.GatewayCoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.QueryParamsFrame;
import cn.aldevia.sdk.core.java.model.gateway.TriggerGetRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerGetResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.model.GatewayQueryParams;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.List;

public class XLinkGatewayLocalGetTriggerTask extends XLinkLocalEncryptMQTTTask<List<XLinkTrigger>> {

    private static final String TAG = "XLinkGatewayLocalGetTriggerTask";

    private int mCurMsgId;

    private XLinkGatewayLocalGetTriggerTask(Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected Request provideRequest() {
        // Query params are read from the builder each time a request is built rather than copied
        // in the constructor. The cast assumes getBuilder returns the Builder that the constructor
        // passed to super.
        Builder builder = (Builder) getBuilder();
        TriggerGetRequestPacket requestPacket = new TriggerGetRequestPacket();
        requestPacket
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId);
        // Without query params no query frame is set, so the request carries only the timestamp
        // and the message id.
        if (builder.mQueryParams != null) {
            String queryParamStr = builder.mQueryParams.toTriggerJson().toString();
            // The JSON text is converted to bytes with StringUtil.getBytes and sent as an opaque
            // byte frame.
            requestPacket.setQueryFrame(new QueryParamsFrame().setQueryParams(StringUtil.getBytes(queryParamStr)));
        }
        final byte[] payload;
        try {
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // build request packet
        String deviceTag = getCoreDevice().getDeviceTag();
        String sessionId = CoreDeviceHelper.getSessionId(deviceTag);
        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        String deviceTag = getCoreDevice().getDeviceTag();
        String sessionId = CoreDeviceHelper.getSessionId(deviceTag);
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
    }

    @Override
    protected void onResponse(byte[] payload) {
        TriggerGetResponsePacket responsePacket;
        try {
            // A thrown exception and a null result both end handling here without setting any
            // result or error.
            responsePacket = ModelActionManager.parseBytes(TriggerGetResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (responsePacket == null) {
            return;
        }
        // Reads the reply id as unsigned 16-bit to match the short cast made in provideRequest.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // Converting the packet into the trigger list is left entirely to
            // GatewayCoreDeviceHelper.
            List<XLinkTrigger> result = GatewayCoreDeviceHelper.parseXLinkTriggerPacket(responsePacket);
            setResult(result);
        } else {
            setSimpleError(6, (short) responsePacket.ret, "TriggerGetResponsePacket is invalid");
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        String deviceTag = getCoreDevice().getDeviceTag();
        // Keyed by the same device tag as the topics, so encryption follows the current session.
        return CoreDeviceHelper.getSessionKey(deviceTag);
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_GET_RESULT;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Adds only the optional query params to the base builder.
     */
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalGetTriggerTask, Builder,List<XLinkTrigger>> {
        private GatewayQueryParams mQueryParams;

        private Builder() {
        }

        public Builder setQueryParams(GatewayQueryParams queryParams) {
            mQueryParams = queryParams;
            return this;
        }

        @Override
        public XLinkGatewayLocalGetTriggerTask build() {
            return new XLinkGatewayLocalGetTriggerTask(this);
        }
    }
}
