/*
 * Lists the sub-devices known to a gateway over its local encrypted MQTT session. provideRequest
 * publishes a GetDeviceListRequestPacket, holding only a timestamp and a message id, at-least-once
 * on the session's subdevice topic. The reply arrives on the session result topic and uses the
 * session key; both the topic and the key are looked up by the core device's tag. onResponse keeps
 * only the reply whose message id matches. XLinkGatewayDeviceHelper then turns its device entries
 * into XLinkCoreDevice objects using this gateway's device tag, or else the return code is
 * reported as an error.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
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

@SuppressWarnings("unchecked")
public class XLinkGatewayLocalGetDeviceListTask extends XLinkLocalEncryptMQTTTask<List<XLinkCoreDevice>> {
    private static final String TAG = "XLinkGatewayLocalGetDeviceListTask";

    /**
     * Fixed at construction and exposed by getMsgId. A reply is accepted only when its 16-bit id
     * masks to this value.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    private XLinkGatewayLocalGetDeviceListTask(Builder builder) {
        super(builder);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The timestamp cast keeps the low 32 bits of currentTimeMillis and the id cast keeps the
        // low 16 bits; for example, an id of 70000 is sent as 4464.
        GetDeviceListRequestPacket searchDeviceRequestPacket = new GetDeviceListRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId);
        byte[] payload = null;
        try {
            payload = ModelActionManager.packetModel2Bytes(searchDeviceRequestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/subdevice", sessionId);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result",
                CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected void onResponse(byte[] responsePayload) {
        GetDeviceListResponsePacket packet = null;
        try {
            packet = ModelActionManager.parseBytes(GetDeviceListResponsePacket.class, responsePayload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (packet == null || (packet.msgId & 0xffff) != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            // The gateway's device tag is passed along with the raw device entries from the reply.
            List<XLinkCoreDevice> list = XLinkGatewayDeviceHelper.parseSubDevicePacket(getCoreDevice().getDeviceTag(), packet.devices);
            setResult(list);
        } else {
            // Any non-success reply fails the task. Its return code is narrowed to a short and
            // passed with the fixed first argument 6.
            setSimpleError(6, (short) packet.ret, "SearchDeviceResponsePacket is invalid");
        }
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_GET_RESULT;
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalGetDeviceListTask, Builder, List<XLinkCoreDevice>> {
        private Builder() {
        }

        @Override
        public XLinkGatewayLocalGetDeviceListTask build() {
            return new XLinkGatewayLocalGetDeviceListTask(this);
        }
    }
}
