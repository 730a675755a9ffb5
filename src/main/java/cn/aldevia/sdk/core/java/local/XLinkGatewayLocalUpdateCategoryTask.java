/*
 * Creates or updates one device category on a gateway over local, session-encrypted MQTT. Unlike
 * the other tasks here, it reads the category id, parent id, name, extra data and device map from
 * the builder when the request is built, not in the constructor. An optional map of MAC hex
 * strings to product ids becomes a device list frame inside the packet. The packet goes to the
 * session's module topic. A reply with the matching message id yields its `ret` value as an
 * Integer on success, or an error otherwise.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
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

public class XLinkGatewayLocalUpdateCategoryTask extends XLinkLocalEncryptMQTTTask<Integer> {
    private static final String TAG = "XLinkGatewayLocalUpdateCategoryTask";
    /**
     * Sent as a short and matched as unsigned 16 bits; exposed through `getMsgId`.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    private XLinkGatewayLocalUpdateCategoryTask(Builder builder) {
        super(builder);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Builder values are read here, at request time, rather than copied when the task is
        // constructed.
        Builder builder = (Builder) getBuilder();

        CategoryUpdateRequestPacket packet = new CategoryUpdateRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryId(builder.mCategoryId)
                .setParentCategoryId(builder.mParentCategoryId)
                .setName(builder.mCategoryName.getBytes())
                .setExtendData(builder.mExtendData);

        // The device frame is attached only for a non-empty map; a null or empty map leaves the
        // packet without one.
        if (builder.mDevices != null && builder.mDevices.size() > 0) {
            CategoryDeviceInfoListFrame frame = new CategoryDeviceInfoListFrame();
            List<DeviceIdentifier> devices = new ArrayList<>();
            // Each key is run through `ByteUtil.hexToBytes` as the MAC and each value through
            // `StringUtil.getBytes` as the product id. Devices are listed in the map's iteration
            // order.
            for (Map.Entry<String, String> entry : builder.mDevices.entrySet()) {
                DeviceIdentifier device = new DeviceIdentifier();
                device.setMac(ByteUtil.hexToBytes(entry.getKey()));
                device.setPid(StringUtil.getBytes(entry.getValue()));
                devices.add(device);
            }
            frame.setCategoryDevices(devices);
            packet.setCategoryDevicesListFrame(frame);
        }

        byte[] bytes;
        try {
            bytes = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = bytes;

        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected void onResponse(byte[] payload) {
        CategoryUpdateResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(CategoryUpdateResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The reply id is masked to unsigned 16 bits before comparing, matching how the short id
        // was sent.
        if ((packet.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            // On success the gateway's `ret` value itself becomes the result.
            setResult(Integer.valueOf(packet.ret));
        } else {
            setSimpleError(6, (short) packet.ret, "CategoryUpdateResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_UPDATE_RESULT;
    }

    /*--------------------------
            Builder
     ---------------------------*/
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalUpdateCategoryTask, XLinkGatewayLocalUpdateCategoryTask.Builder, Integer> {
        private byte[] mExtendData;
        private String mCategoryName;
        /**
         * Both ids default to 0 when their setters are not called.
         */
        private int mCategoryId;
        private int mParentCategoryId;
        /**
         * Keys are MAC hex strings, values product ids.
         */
        private Map<String, String> mDevices;


        private Builder() {
        }

        public Builder setParentCategoryId(int parentCategoryId) {
            mParentCategoryId = parentCategoryId;
            return this;
        }

        public Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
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
        public XLinkGatewayLocalUpdateCategoryTask build() {
            return new XLinkGatewayLocalUpdateCategoryTask(this);
        }
    }
}
