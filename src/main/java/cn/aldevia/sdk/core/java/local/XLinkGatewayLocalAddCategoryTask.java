/*
 * Sends a gateway request, over local encrypted MQTT, that adds a category, and yields the new
 * category id. provideRequest packs the builder's type, parent id, name, extend data and optional
 * device list into a request packet that carries this task's message id. It publishes the packet
 * on the gateway module topic for the device's session. Replies come on that session's result
 * topic, and onResponse accepts only the one whose message id matches. The device's session key is
 * supplied as the encryptor key.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XLinkGatewayLocalAddCategoryTask extends XLinkLocalEncryptMQTTTask<Integer> {

    /**
     * setCategoryType takes a byte, so callers must cast these int constants when passing them.
     */
    public static final int CATEGORY_TYPE_UNKNOWN = 0;
    public static final int CATEGORY_TYPE_HOME = 1;
    public static final int CATEGORY_TYPE_ROOM = 2;
    public static final int CATEGORY_TYPE_ZONE = 3;

    private final static String TAG = "XLinkGatewayLocalAddCategoryTask";

    /**
     * Read once per task from the default config. The request carries it narrowed to a short, and
     * incoming replies are compared against it.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    private XLinkGatewayLocalAddCategoryTask(Builder builder) {
        super(builder);
    }

    @Nullable
    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The private constructor only accepts this class's Builder, which is why the cast back to
        // it is made here.
        Builder builder = (Builder) getBuilder();
        //构造发送包
        CategoryAddRequestPacket requestPacket = new CategoryAddRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryType(builder.mCategoryType)
                .setParentCategoryId(builder.mParentCategoryId)
                .setName(builder.mCategoryName.getBytes())
                .setExtendData(builder.mExtendData);
        // The device frame is attached only for a non-empty map. Each key is a hex MAC string and
        // each value a product id string; for example, key "A1B2C3D4E5F6" yields six MAC bytes.
        if (builder.mDevices != null && builder.mDevices.size() > 0) {
            CategoryDeviceInfoListFrame frame = new CategoryDeviceInfoListFrame();
            List<DeviceIdentifier> identifierList = new ArrayList<>();
            for (Map.Entry<String, String> entry : builder.mDevices.entrySet()) {
                DeviceIdentifier identifier = new DeviceIdentifier();
                identifier.setMac(ByteUtil.hexToBytes(entry.getKey()));
                identifier.setPid(StringUtil.getBytes(entry.getValue()));
                identifierList.add(identifier);
            }
            frame.setCategoryDevices(identifierList);
            requestPacket.setCategoryDevicesListFrame(frame);
        }

        byte[] body;
        try {
            // A packing failure returns null, so no request is built.
            body = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // responseTopic derives from the same device session id, so the reply is looked for on the
        // session that the request was sent under.
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        // At-least-once delivery can repeat the packet; the message id check in onResponse filters
        // out replies that belong to other requests.
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = body;
        return request;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_ADD_RESULT;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic(
                "$xlink/gateway/session/{session_id}/result",
                CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected void onResponse(byte[] body) {

        CategoryAddResponsePacket response = null;

        try {
            // A parse exception only prints the trace and returns, setting neither a result nor an
            // error here.
            response = ModelActionManager.parseBytes(CategoryAddResponsePacket.class, body);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Masking reads the short id as unsigned. For example, a mCurMsgId of 32769 is sent as the
        // short -32767, and the reply masks back to 32769, so the ids still match.
        int msgId = response.msgId & 0xFFFF;

        // A reply for another message id is ignored, and the task keeps waiting.
        if (msgId != mCurMsgId) {
            return;
        }

        // Success yields the gateway's category id. Otherwise the packet's return code is reported
        // through setSimpleError with code 6.
        if (response.isSuccess()) {
            setResult(response.categoryId);
        } else {
            setSimpleError(6, (short) response.ret, "CategoryAddResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        // This is the session key of the same device whose session id names both topics.
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder
            extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalAddCategoryTask, Builder, Integer> {

        private int mParentCategoryId;
        private byte mCategoryType;
        /**
         * Defaults to empty so provideRequest can call getBytes, which encodes with the platform
         * default charset, without a null string.
         */
        private String mCategoryName = "";
        private byte[] mExtendData;
        /**
         * Maps a hex MAC string to a product id string; a null or empty map means no device frame
         * is sent.
         */
        private Map<String, String> mDevices;

        private Builder() {

        }

        public Builder setParentCategoryId(int mParentCategoryId) {
            this.mParentCategoryId = mParentCategoryId;
            return this;
        }

        public Builder setCategoryType(byte mCategoryType) {
            this.mCategoryType = mCategoryType;
            return this;
        }

        public Builder setCategoryName(@NotNull String categoryName) {
            this.mCategoryName = categoryName;
            return this;
        }

        public Builder setExtendData(byte[] extendData) {
            this.mExtendData = extendData;
            return this;
        }

        public Builder setDevices(Map<String, String> devices) {
            mDevices = devices;
            return this;
        }

        @Override
        public XLinkGatewayLocalAddCategoryTask build() {
            return new XLinkGatewayLocalAddCategoryTask(this);
        }
    }
}
