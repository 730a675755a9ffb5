/*
 * Asks a gateway over MQTT to search for sub-devices and returns those it reports as
 * XLinkCoreDevice objects. createOptionRequestPacket serializes a SearchDeviceOptionRequestPacket
 * holding the builder's flag frame and this task's message id, and provideRequest wraps it for the
 * "$q" topic of the gateway's device id. onResponse parses the "$s" reply, checks the message id,
 * and converts the packet's device data with XLinkGatewayDeviceHelper, passing the gateway's
 * device tag. Each Builder starts with DEFAULT_SEARCH_INTERVAL as its timeout.
 */
package cn.aldevia.sdk.core.java.cloud;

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

public class XLinkGatewayCloudSearchDeviceTask extends XLinkCloudDevicePassthroughMQTTTask<List<XLinkCoreDevice>> {

    private static final String TAG = "XLinkGatewayCloudSearchDeviceTask";
    /**
     * Timeout value that every Builder sets in its constructor.
     */
    public static final int DEFAULT_SEARCH_INTERVAL = 5000;

    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    /**
     * Kept whole, so the flag frame is read when the request is built, not when the task is
     * constructed.
     */
    private Builder mBuilder;

    private XLinkGatewayCloudSearchDeviceTask(Builder builder) {
        super(builder);
        this.mBuilder = builder;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Any exception from createOptionRequestPacket is caught here and becomes a null request.
        try {
            byte[] payload = createOptionRequestPacket();
            XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
            request.qos = MQTTQoS.AT_LEAST_ONCE;
            request.retain = false;
            request.topic = ProtocolConstant.buildDeviceTopic("$q/{device_id}", getCoreDevice().getDeviceId());
            request.payload = payload;
            return request;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    /**
     * Replies that fail to parse, or that carry another message id, are dropped with no result and
     * no error. The reply's id is masked to its low 16 bits, so id 50000, sent as the short
     * -15536, compares as 50000. On success the device list from XLinkGatewayDeviceHelper becomes
     * the result; otherwise error 6 is set with ret narrowed to short.
     */
    @Override
    protected void onResponse(byte[] payload) {
        SearchDeviceResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(SearchDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // ignore responses that belong to another request
        if ((packet.msgId & 0xffff) != mCurMsgId) return;
        if (packet.isSuccess()) {
            List<XLinkCoreDevice> coreDevices = XLinkGatewayDeviceHelper.parseSubDevicePacket(getCoreDevice().getDeviceTag(), packet.devices);
            setResult(coreDevices);
        } else {
            setSimpleError(6, (short) packet.ret, "SearchDeviceResponsePacket is invalid");
        }
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_SEARCH_RESULT;
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    /**
     * Lets serialization exceptions reach provideRequest. A flag frame that was never set is
     * passed on as null.
     */
    private byte[] createOptionRequestPacket() throws Exception {
        SearchDeviceOptionRequestPacket packet = new SearchDeviceOptionRequestPacket()
                .setTimestamp((int) System.currentTimeMillis()).setMsgId((short) mCurMsgId)
                .setFlagFrame(mBuilder.mFlagFrame);
        return ModelActionManager.packetModel2Bytes(packet);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudDevicePassthroughMQTTTask.Builder<XLinkGatewayCloudSearchDeviceTask, Builder, List<XLinkCoreDevice>> {
        private GatewaySearchFlagFrame mFlagFrame;

        /**
         * The timeout is seeded as soon as the builder exists, before any setter the caller chains
         * after newBuilder().
         */
        private Builder() {
            setTimeout(DEFAULT_SEARCH_INTERVAL);
        }

        public Builder setFlagFrame(GatewaySearchFlagFrame flagFrame) {
            this.mFlagFrame = flagFrame;
            return this;
        }

        @Override
        public XLinkGatewayCloudSearchDeviceTask build() {
            return new XLinkGatewayCloudSearchDeviceTask(this);
        }
    }

}
