/*
 * Asks a gateway over MQTT to remove a set of devices from one category, and completes with the
 * gateway's ret code. The Builder supplies the category id and the target devices. provideRequest
 * turns each device into a frame holding only its MAC and product id bytes, packs the frames with
 * a message id and timestamp, and publishes the result to the core device's "$r" topic. onResponse
 * parses replies from the "$s" topic and ignores any whose message id differs. It then sets either
 * the ret value or an XLinkCoreException whose code is generated from 6, this task's response
 * packet type and ret.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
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

public class XLinkGatewayCloudCategoryRemoveDeviceTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {
    private static final String TAG = "XLinkGatewayCloudCategoryRemoveDeviceTask";

    private int mCurMsgId;
    private int mCategoryId;
    /**
     * This is the caller's list reference, taken from the Builder as is. It must be non-null when
     * provideRequest runs, because the loop dereferences it. An empty list produces a packet with
     * no device frames.
     */
    private List<? extends XLinkCoreDevice> mTargetDevices;

    private XLinkGatewayCloudCategoryRemoveDeviceTask(Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mCategoryId = builder.mCategoryId;
        mTargetDevices = builder.mTargetDevices;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_REMOVE_RESULT;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        List<CategoryDeviceInfoFrame> devices = new ArrayList<>();

        for (XLinkCoreDevice device : mTargetDevices) {
            CategoryDeviceInfoFrame deviceInfoFrame = new CategoryDeviceInfoFrame()
                    .setDeviceIdFrame(new DeviceIdentifier().setMac(device.getMac()).setPid(device.getProductId().getBytes()));
            devices.add(deviceInfoFrame);
        }

        // The id is narrowed to a short and later compared through a 0xFFFF mask, so it pairs with
        // its reply only for values 0 to 65535. The timestamp is the low 32 bits of the
        // millisecond clock.
        CategoryRemoveDeviceRequestPacket packet = new CategoryRemoveDeviceRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryId(mCategoryId)
                .setDeviceInfo(devices);

        byte[] data;
        try {
            data = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            // A serialization failure is printed and returns null instead of a request.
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
        CategoryRemoveDeviceResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(CategoryRemoveDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Example: id 40000 goes out as -25536, and masking the echoed value gives 40000 again, so
        // the comparison holds. Replies for other requests on the same "$s" topic are skipped.
        int msgId = 0xFFFF & packet.msgId;
        if (msgId != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            // The success result is the raw ret value, boxed.
            setResult(Integer.valueOf(packet.ret));
        } else {
            // responseTopicType() is reused here, so the generated error code carries the
            // remove-result packet type along with ret.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(6,
                    responseTopicType(), (short) packet.ret);
            setError(new XLinkCoreException("CategoryRemoveDeviceResponsePacket is invalid",
                    errorCode));
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudCategoryRemoveDeviceTask, Builder, Integer> {
        private int mCategoryId;
        private List<? extends XLinkCoreDevice> mTargetDevices;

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
        public XLinkGatewayCloudCategoryRemoveDeviceTask build() {
            return new XLinkGatewayCloudCategoryRemoveDeviceTask(this);
        }
    }

}
