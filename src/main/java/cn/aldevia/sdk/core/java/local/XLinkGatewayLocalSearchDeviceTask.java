/*
 * Asks a gateway to search for sub-devices over the local MQTT link and returns the devices it
 * reports. The builder supplies a search flag frame and a default timeout of 5000 ms. The task
 * packs the frame with a timestamp and its own message id. The request goes to the session's
 * subdevice topic, and the task waits for the device-search result packet type on the session's
 * result topic. A reply with this task's id is turned into core devices tagged with the gateway's
 * device tag. A failed return code becomes an error.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.GatewaySearchFlagFrame;
import cn.aldevia.sdk.core.java.model.gateway.SearchDeviceOptionRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.SearchDeviceResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;

import java.util.List;

/**
 *  网关搜索子设备
 */
public class XLinkGatewayLocalSearchDeviceTask extends XLinkLocalEncryptMQTTTask<List<XLinkCoreDevice>> {

    /**
     * 5000 ms, applied as the builder's default timeout.
     */
    public static final int DEFAULT_SEARCH_INTERVAL = 5 * 1000;

    private static final String TAG = "XLinkGatewayLocalSearchDeviceTask";

    private int mCurMsgId;

    /**
     * Kept so the flag frame is read only when the request payload is built.
     */
    private Builder mBuilder;


    private XLinkGatewayLocalSearchDeviceTask(Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mBuilder = builder;
        // Sets the task name to the class-name tag.
        setTaskName(TAG);
    }


    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Any exception while packing the payload or building the topic is printed, and null is
        // returned in place of a request.
        try {
            byte[] payload = createOptionRequestPacket();

            String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());

            XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
            request.qos = MQTTQoS.AT_LEAST_ONCE;
            request.retain = false;
            request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/subdevice", sessionId);
            request.payload = payload;

            return request;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_SEARCH_RESULT;
    }


    @Override
    protected void onResponse(byte[] payload) {
        SearchDeviceResponsePacket response;
        try {
            response = ModelActionManager.parseBytes(SearchDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Compares the low 16 bits, matching the short cast used when packing the id. A reply to
        // another search returns without setting a result or an error.
        if ((response.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }

        if (response.isSuccess()) {
            // The device list in the reply is converted using the gateway's own device tag.
            setResult(XLinkGatewayDeviceHelper.parseSubDevicePacket(getCoreDevice().getDeviceTag(), response.devices));

        } else {
            // Error category 6 is paired with the gateway's return code.
            setSimpleError(6, (short)response.ret, "SearchDeviceResponsePacket is invalid");
        }
    }

    /**
     * Returns the id placed in the search request.
     */
    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }


    /**
     * The flag frame is passed as stored. It stays null if setFlagFrame was never called.
     * Exceptions from packing propagate to provideRequest.
     */
    private byte[] createOptionRequestPacket() throws Exception {
        return ModelActionManager.packetModel2Bytes(new SearchDeviceOptionRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setFlagFrame(mBuilder.mFlagFrame));
    }
    public static Builder newBuilder() {
        return new Builder();
    }


    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalSearchDeviceTask, Builder, List<XLinkCoreDevice>> {
        private GatewaySearchFlagFrame mFlagFrame;

        private Builder() {
            setTimeout(DEFAULT_SEARCH_INTERVAL); // Default 5s
        }

        /**
         * Replaces any frame set earlier.
         */
        public Builder setFlagFrame(GatewaySearchFlagFrame flagFrame) {
            mFlagFrame = flagFrame;
            return this;
        }

        @Override
        public XLinkGatewayLocalSearchDeviceTask build() {
            return new XLinkGatewayLocalSearchDeviceTask(this);
        }
    }

}
