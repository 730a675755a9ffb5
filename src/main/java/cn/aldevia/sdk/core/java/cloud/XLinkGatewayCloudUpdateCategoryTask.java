/*
 * Sends a category update to the module over MQTT: category id, parent id, name, extra data and an
 * optional list of member devices. The task copies no builder fields; provideRequest reads them
 * through getBuilder() when the request is built. It turns each device map entry into a
 * DeviceIdentifier and serializes a CategoryUpdateRequestPacket for the "$r" topic. onResponse
 * matches the "$s" reply by message id and returns its ret code on success. Because the builder is
 * read late, changes made to it after build() still reach the request.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoListFrame;
import cn.aldevia.sdk.core.java.model.gateway.CategoryUpdateRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryUpdateResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XLinkGatewayCloudUpdateCategoryTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {

    private static final String TAG = "XLinkGatewayCloudUpdateCategoryTask";

    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    private XLinkGatewayCloudUpdateCategoryTask(Builder builder) {
        super(builder);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The cast requires getBuilder() to return this class's Builder, or it throws
        // ClassCastException.
        Builder builder = (Builder) getBuilder();
        // mCategoryName must not be null, since getBytes() is called on it with the default
        // charset. Ids left unset go out as 0, and extend data goes out as given, including null.
        CategoryUpdateRequestPacket packet = new CategoryUpdateRequestPacket()
                .setTimestamp((int) System.currentTimeMillis()).setMsgId((short) mCurMsgId)
                .setCategoryId(builder.mCategoryId).setParentCategoryId(builder.mParentCategoryId)
                .setName(builder.mCategoryName.getBytes()).setExtendData(builder.mExtendData);
        // A null or empty map leaves the device list frame unset rather than sending an empty
        // frame.
        if (builder.mDevices != null && builder.mDevices.size() > 0) {
            CategoryDeviceInfoListFrame categoryDeviceInfoListFrame = new CategoryDeviceInfoListFrame();
            List<DeviceIdentifier> deviceIdentifiers = new ArrayList<>();
            // keys are hex MAC addresses, values are product ids
            Set<Map.Entry<String, String>> entrySet = builder.mDevices.entrySet();
            // Identifiers follow the map's iteration order, so their order on the wire depends on
            // the Map implementation the caller passed.
            for (Map.Entry<String, String> entry : entrySet) {
                DeviceIdentifier deviceIdentifier = new DeviceIdentifier();
                deviceIdentifier.setMac(ByteUtil.hexToBytes(entry.getKey()));
                deviceIdentifier.setPid(StringUtil.getBytes(entry.getValue()));
                deviceIdentifiers.add(deviceIdentifier);
            }
            categoryDeviceInfoListFrame.setCategoryDevices(deviceIdentifiers);
            packet.setCategoryDevicesListFrame(categoryDeviceInfoListFrame);
        }
        byte[] payload;
        try {
            payload = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            // A serialization failure gives a null request instead of an exception.
            return null;
        }
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    /**
     * Drops replies that fail to parse, or whose 16-bit masked message id differs, with no result
     * and no error. For example, id 60000 goes out as the short -5536 and masks back to 60000.
     * Success yields ret as an Integer; failure sets error 6 with ret narrowed to short.
     */
    @Override
    protected void onResponse(byte[] payload) {
        CategoryUpdateResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(CategoryUpdateResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // ignore responses that belong to another request
        if ((packet.msgId & 0xffff) != mCurMsgId) return;
        if (packet.isSuccess()) {
            setResult(Integer.valueOf(packet.ret));
        } else {
            setSimpleError(6, (short) packet.ret, "CategoryUpdateResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_UPDATE_RESULT;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudUpdateCategoryTask, Builder, Integer> {
        private int mCategoryId;
        private int mParentCategoryId;
        private String mCategoryName;
        /**
         * Stored by reference, like mDevices, so edits the caller makes before the request is
         * built are sent.
         */
        private byte[] mExtendData;
        /**
         * Not copied, so changes to the caller's map before provideRequest runs are included in
         * the request.
         */
        private Map<String, String> mDevices;

        private Builder() {}

        public Builder setParentCategoryId(int id) {
            this.mParentCategoryId = id;
            return this;
        }

        public Builder setCategoryId(int categoryId) {
            this.mCategoryId = categoryId;
            return this;
        }

        public Builder setCategoryName(String name) {
            this.mCategoryName = name;
            return this;
        }

        public Builder setExtendData(byte[] extendData) {
            this.mExtendData = extendData;
            return this;
        }

        public Builder setDevices(Map<String, String> devices) {
            this.mDevices = devices;
            return this;
        }

        @Override
        public XLinkGatewayCloudUpdateCategoryTask build() {
            return new XLinkGatewayCloudUpdateCategoryTask(this);
        }
    }

}
