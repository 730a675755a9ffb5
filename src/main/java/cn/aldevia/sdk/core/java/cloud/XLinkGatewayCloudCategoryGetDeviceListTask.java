/*
 * Asks a gateway over MQTT for the devices it holds in one category, and completes with that
 * device list. The constructor takes a message id from the default TaskConfig and the category id
 * from the Builder. provideRequest serializes both into a request published to the core device's
 * "$r" topic. onResponse parses replies from the matching "$s" topic, and only a reply carrying
 * the same message id finishes the task, with either the devices or an error built from the
 * reply's ret code.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoFrame;
import cn.aldevia.sdk.core.java.model.gateway.CategoryGetDeviceRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryGetDeviceResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.List;

public class XLinkGatewayCloudCategoryGetDeviceListTask extends XLinkCloudModulePassthroughMQTTTask<List<CategoryDeviceInfoFrame>> {
    private static final String TAG = "XLinkGatewayCategoryGetDeviceListTask";

    private int mCurMsgId;
    private int mCategoryId;

    private XLinkGatewayCloudCategoryGetDeviceListTask(Builder builder) {
        super(builder);
        // The id is fixed once per task: provideRequest sends it and onResponse matches replies
        // against it.
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();

        mCategoryId = builder.mCategoryId;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_GET_RESULT;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The timestamp keeps only the low 32 bits of the millisecond clock. The message id is
        // narrowed to a short, so it survives the round trip only if it lies between 0 and 65535.
        CategoryGetDeviceRequestPacket packet = new CategoryGetDeviceRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryId(mCategoryId);

        byte[] data;
        try {
            data = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            // A serialization failure is printed and yields null in place of a request.
            return null;
        }

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = data;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] payload) {
        CategoryGetDeviceResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(CategoryGetDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (packet == null) {
            return;
        }

        // The mask reverses the short cast. For example, id 40000 is sent as -25536, and if it is
        // echoed back, masking gives 40000 again. Replies with other ids on the same "$s" topic
        // are ignored.
        int msgId = 0xFFFF & packet.msgId;
        if (msgId != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            // On success the parsed devices pass through CommonUtil.emptyListIfNull before
            // becoming the result. On failure, ret is narrowed to a short for the error.
            setResult(CommonUtil.emptyListIfNull(packet.devices));
        } else {
            setSimpleError(6, (short) packet.ret, "CategoryGetDeviceResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudCategoryGetDeviceListTask, Builder, List<CategoryDeviceInfoFrame>> {
        /**
         * Stays 0 if setCategoryId is never called, and nothing rejects that value.
         */
        private int mCategoryId;

        private Builder() {

        }

        public Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        @Override
        public XLinkGatewayCloudCategoryGetDeviceListTask build() {
            return new XLinkGatewayCloudCategoryGetDeviceListTask(this);
        }
    }

}
