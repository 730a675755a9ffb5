/*
 * Asks a gateway, over local MQTT, to remove a list of devices from one category, and turns its
 * reply into an integer result or an error. The builder supplies the category id and the target
 * devices. provideRequest packs each device's MAC and product id into a frame, serialises the
 * request stamped with this task's message id, and addresses it to the session's module topic.
 * onResponse parses replies from the session result topic and drops any whose message id is not
 * this task's. Session id and encryption key are both looked up from the core device's tag.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoFrame;
import cn.aldevia.sdk.core.java.model.gateway.CategoryRemoveDeviceRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryRemoveDeviceResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域内设备移除
 */
public class XLinkGatewayLocalCategoryRemoveDeviceTask extends XLinkLocalEncryptMQTTTask<Integer> {

    private static final String TAG = "XLinkGatewayLocalCategoryRemoveDeviceTask";

    private int mCategoryId;
    /**
     * Taken once, when the task is created. It is sent as a short, and replies are matched on the
     * unsigned 16-bit value. For example, 40000 is sent as -25536, and -25536 & 0xFFFF gives 40000
     * again.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    /**
     * Held as the builder passed it. It must be non-null by the time provideRequest runs, because
     * the for-each loop dereferences it.
     */
    private List<? extends XLinkCoreDevice> mTargetDevices;

    private XLinkGatewayLocalCategoryRemoveDeviceTask(Builder builder) {
        super(builder);
        mCategoryId = builder.mCategoryId;
        mTargetDevices = builder.mTargetDevices;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Builds one frame per device, in list order, so an empty list yields a packet with no
        // device frames. The product id goes in as String.getBytes() output, which uses the
        // platform default charset.
        List<CategoryDeviceInfoFrame> mDeviceInfos = new ArrayList<>();
        for (XLinkCoreDevice device: mTargetDevices) {
            mDeviceInfos.add(new CategoryDeviceInfoFrame()
                    .setDeviceIdFrame(new DeviceIdentifier()
                            .setMac(device.getMac())
                            .setPid(device.getProductId().getBytes()))
            );
        }

        // The int cast keeps only the low 32 bits of the millisecond clock.
        CategoryRemoveDeviceRequestPacket packet = new CategoryRemoveDeviceRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryId(mCategoryId)
                .setDeviceInfo(mDeviceInfos);
        byte[] payload = null;
        // If serialisation fails, the stack trace is printed and null is returned in place of a
        // request.
        try {
            payload = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // responseTopic repeats this lookup, so the outgoing topic and the topic listened on name
        // the same session.
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        // With at-least-once delivery the gateway may receive this request more than once.
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = payload;

        return request;
    }

    @Override
    protected String responseTopic() {
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
    }

    @Override
    protected void onResponse(byte[] payload) {
        CategoryRemoveDeviceResponsePacket packet = null;
        try {
            packet = ModelActionManager.parseBytes(CategoryRemoveDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Other tasks' replies can share this result topic; any reply with a different id is
        // ignored without setting a result or an error.
        if ((packet.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            setResult(Integer.valueOf(packet.ret));
        } else {
            // Error code combines category 6, this task's reply packet type and the gateway's
            // return code narrowed to a short.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(6, responseTopicType(), (short) packet.ret);
            setError(new XLinkCoreException("CategoryRemoveDeviceResponsePacket is invalid", errorCode));
        }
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

    /**
     * If a setter is never called, the category id stays 0 and the target list stays null.
     */
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalCategoryRemoveDeviceTask, Builder, Integer> {

        private int mCategoryId;
        private List<? extends XLinkCoreDevice> mTargetDevices;

        private Builder() {
            super();
        }

        public Builder setCategoryId(int category) {
            this.mCategoryId = category;
            return this;
        }

        public Builder setTargetDevices(List<? extends XLinkCoreDevice> targetDevices) {
            this.mTargetDevices = targetDevices;
            return this;
        }

        @Override
        public XLinkGatewayLocalCategoryRemoveDeviceTask build() {
            return new XLinkGatewayLocalCategoryRemoveDeviceTask(this);
        }
    }

    /**
     * The reply packet type; onResponse also folds it into the generated error code.
     */
    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_REMOVE_RESULT;
    }
}
