/*
 * Asks a gateway over MQTT to remove a category by id. The Builder's category id is copied into
 * the task and packed with a message id into a CategoryRemoveRequestPacket sent to the device's $r
 * topic. The category-remove result arrives on the $s topic. onResponse drops replies whose
 * message id differs. On success it completes with the packet's return code as an Integer;
 * otherwise it reports that code as an error.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryRemoveRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryRemoveResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkGatewayCloudRemoveCategoryTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {
    private static final String TAG = "XLinkGatewayCloudRemoveCategoryTask";
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    /**
     * Copied from the Builder at construction; it is 0 if setCategoryId was never called.
     */
    private int mCategoryId;

    private XLinkGatewayCloudRemoveCategoryTask(Builder builder) {
        super(builder);
        mCategoryId = builder.mCategoryId;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        CategoryRemoveRequestPacket requestPacket = new CategoryRemoveRequestPacket()
                .setTimestamp(((int) System.currentTimeMillis()))
                .setMsgId(((short) mCurMsgId))
                .setCategoryId(mCategoryId);

        byte[] requestPayload;
        try {
            requestPayload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            // Packing failure prints the stack trace and yields no request.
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
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_REMOVE_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        CategoryRemoveResponsePacket responsePacket;
        try {
            responsePacket = ModelActionManager.parseBytes(CategoryRemoveResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Ids are compared as unsigned 16-bit values: 40000 goes out as -25536 and reads back as
        // 40000.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // On success the return code itself, not a parsed payload, is the result.
            setResult(Integer.valueOf(responsePacket.ret));
        } else {
            // The gateway's return code becomes the error's code.
            setSimpleError(6, (short) responsePacket.ret, "CategoryRemoveResponsePacket is invalid");
        }
    }


    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudRemoveCategoryTask, Builder, Integer> {

        private int mCategoryId;

        private Builder() {
        }

        public Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        @Override
        public XLinkGatewayCloudRemoveCategoryTask build() {
            return new XLinkGatewayCloudRemoveCategoryTask(this);
        }
    }
}
