/*
 * Adds a list of devices to an existing gateway category, identified by id. Each target device's
 * MAC and product id become one CategoryDeviceInfoFrame, and all of them travel in a single
 * request together with the category id and a message id taken at construction. The packet goes to
 * the device's "$r/" topic, and the reply on "$s/" is parsed, matched by message id and turned
 * into either the ret code or an error.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryAddDeviceRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryAddDeviceResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoFrame;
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
 * 向分组添加设备任务
 */
public class XLinkGatewayCloudCategoryAddDeviceTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {
    private static final String TAG = "XLinkGatewayCloudCategoryAddDeviceTask";
    /**
     * Taken once at construction, and every reply is compared against it.
     */
    private int mCurMsgId;

    /**
     * Held by reference from the Builder and iterated in provideRequest, so it must be non-null by
     * the time the request is built.
     */
    private List<? extends XLinkCoreDevice> mTargetDevices;
    private int mCategoryId;

    private XLinkGatewayCloudCategoryAddDeviceTask(Builder builder) {
        super(builder);
        mTargetDevices = builder.mTargetDevices;
        mCategoryId = builder.mCategoryId;

        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Makes one frame per device in list order. An empty list still produces a request, with
        // an empty device list.
        List<CategoryDeviceInfoFrame> deviceInfoFrames = new ArrayList<>();
        for (XLinkCoreDevice device : mTargetDevices) {
            // The MAC is copied as the device's own bytes, while the product id string is encoded
            // with the platform default charset.
            CategoryDeviceInfoFrame deviceInfo = new CategoryDeviceInfoFrame()
                    .setDeviceIdFrame(new DeviceIdentifier()
                            .setMac(device.getMac())
                            .setPid(device.getProductId().getBytes()));
            deviceInfoFrames.add(deviceInfo);
        }
        // The timestamp keeps the low 32 bits of the epoch millis, and the id is narrowed to a
        // short.
        CategoryAddDeviceRequestPacket addDeviceRequestPacket = new CategoryAddDeviceRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryId(mCategoryId)
                .setDeviceInfo(deviceInfoFrames);
        byte[] data;
        try {
            data = ModelActionManager.packetModel2Bytes(addDeviceRequestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // The request is sent at least once and not retained, to this device's "$r/" topic.
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = data;
        return request;
    }

    @Override
    protected String responseTopic() {
        // Replies arrive on the same device's "$s/" topic.
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] data) {
        CategoryAddDeviceResponsePacket responsePacket = null;
        try {
            responsePacket = ModelActionManager.parseBytes(CategoryAddDeviceResponsePacket.class, data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The mask restores the unsigned id, e.g. short -25536 reads as 40000. A reply carrying a
        // different id returns without setting a result or an error.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // On success the task result is the reply's ret value.
            setResult(Integer.valueOf(responsePacket.ret));
        } else {
            // On failure the error code is built from the fixed value 6, this task's packet type
            // and ret narrowed to a short.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(
                    6,
                    responseTopicType(),
                    (short) responsePacket.ret);
            setError(new XLinkCoreException("CategoryAddDeviceResponsePacket is invalid", errorCode));
        }
    }

    @Override
    protected short responseTopicType() {
        // This type is also fed into the error code on failure.
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_ADD_RESULT;
    }

    /**
     * Exposes the message id so callers can match gateway replies to this task.
     */
    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Its constructor is private, so newBuilder is the only entry point, and the category id
     * defaults to 0 and the device list to null.
     */
    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudCategoryAddDeviceTask, Builder, Integer> {
        private List<? extends XLinkCoreDevice> mTargetDevices;
        private int mCategoryId;

        private Builder() {
        }

        public Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        public Builder setTargetDevices(List<? extends XLinkCoreDevice> targetDevices) {
            mTargetDevices = targetDevices;
            return this;
        }

        @Override
        public XLinkGatewayCloudCategoryAddDeviceTask build() {
            return new XLinkGatewayCloudCategoryAddDeviceTask(this);
        }
    }
}
