/*
 * Builds a request that creates a category on a gateway device, sends it over MQTT to that
 * device's "$r/" topic, and turns the matching reply from its "$s/" topic into the new category
 * id. The constructor takes one message id from the default TaskConfig. provideRequest stamps that
 * id into the packet, and onResponse drops any reply that carries a different id. The Builder
 * gathers the parent id, type, name, extra bytes and an optional map of devices. Those devices are
 * packed into a device list frame only when the map has entries.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryAddRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryAddResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoListFrame;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XLinkGatewayCloudAddCategoryTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {
    private static final String TAG = "XLinkGatewayCloudAddCategoryTask";

    /**
     * Raw category type values for Builder.setCategoryType, which takes a byte, so callers cast
     * them, e.g. (byte) CATEGORY_TYPE_ROOM.
     */
    public static final int CATEGORY_TYPE_UNKNOWN = 0x00;
    public static final int CATEGORY_TYPE_HOME = 0x01;
    public static final int CATEGORY_TYPE_ROOM = 0x02;
    public static final int CATEGORY_TYPE_ZONE = 0x03;

    /**
     * Fixed for the task's lifetime, so every request built here carries the same id and every
     * reply is checked against it.
     */
    private int mCurMsgId;

    private XLinkGatewayCloudAddCategoryTask(Builder builder) {
        super(builder);

        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        Builder builder = (Builder) getBuilder();
        // The timestamp keeps only the low 32 bits of the epoch millis, the id is narrowed to a
        // short, and the name is encoded with the platform default charset.
        CategoryAddRequestPacket requestPacket = new CategoryAddRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryType(builder.mCategoryType)
                .setParentCategoryId(builder.mParentCategoryId)
                .setName(builder.mCategoryName.getBytes())
                .setExtendData(builder.mExtendData);
        // With a null or empty device map the packet carries no device list frame at all.
        if (builder.mDevices != null && builder.mDevices.size() > 0) {
            CategoryDeviceInfoListFrame devicesListFrame = new CategoryDeviceInfoListFrame();
            List<DeviceIdentifier> categoryDevices = new ArrayList<>();
            for (Map.Entry<String, String> device : builder.mDevices.entrySet()) {
                DeviceIdentifier deviceIdentifier = new DeviceIdentifier();
                // Each map key is parsed as hex into MAC bytes and each value becomes the product
                // id bytes, one DeviceIdentifier per entry in the map's iteration order.
                deviceIdentifier.setMac(ByteUtil.hexToBytes(device.getKey()))
                        .setPid(StringUtil.getBytes(device.getValue()));
                categoryDevices.add(deviceIdentifier);
            }
            devicesListFrame.setCategoryDevices(categoryDevices);
            requestPacket.setCategoryDevicesListFrame(devicesListFrame);
        }
        byte[] data;
        try {
            data = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The request is sent at least once and not retained, to the request topic built by
        // putting this device's id into the "$r/" template.
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = data;
        return request;
    }

    @Override
    protected String responseTopic() {
        // Replies are expected on the matching "$s/" topic of the same device.
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected short responseTopicType() {
        // This packet type also goes into the error code built in onResponse.
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_ADD_RESULT;
    }

    @Override
    protected void onResponse(byte[] data) {
        CategoryAddResponsePacket responsePacket = null;
        try {
            responsePacket = ModelActionManager.parseBytes(CategoryAddResponsePacket.class, data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Masking undoes the short sign extension. An id of 40000 is sent as short -25536 and
        // reads back as 40000, so a match needs mCurMsgId in 0..65535. A null packet or a
        // different id returns without a result or an error.
        if (responsePacket == null || (responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // On success the gateway-assigned categoryId becomes the task result.
            setResult(Integer.valueOf(responsePacket.categoryId));
        } else {
            // A failed reply becomes an error code built from the fixed value 2, this packet type
            // and ret narrowed to a short.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(
                    2,
                    responseTopicType(),
                    (short) responsePacket.ret);
            setError(new XLinkCoreException("CategoryAddResponsePacket is invalid", errorCode));
        }
    }

    /**
     * Exposes the message id so callers can tell which gateway reply belongs to this task.
     */
    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Its constructor is private, so newBuilder is the only way to get one, and unset fields keep
     * Java defaults: 0 ids and type, null name, extra data and devices.
     */
    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudAddCategoryTask, Builder, Integer> {
        private int mParentCategoryId;
        private byte mCategoryType;
        private String mCategoryName;
        private byte[] mExtendData;
        /**
         * Keys are hex MAC strings and values are product id strings, as read in provideRequest.
         */
        private Map<String, String> mDevices;

        private Builder() {
        }

        public Builder setParentCategoryId(int parentCategoryId) {
            mParentCategoryId = parentCategoryId;
            return this;
        }

        public Builder setCategoryType(byte categoryType) {
            mCategoryType = categoryType;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            mCategoryName = categoryName;
            return this;
        }

        public Builder setExtendData(byte[] extendData) {
            mExtendData = extendData;
            return this;
        }

        public Builder setDevices(Map<String, String> devices) {
            mDevices = devices;
            return this;
        }

        @Override
        public XLinkGatewayCloudAddCategoryTask build() {
            return new XLinkGatewayCloudAddCategoryTask(this);
        }
    }
}
