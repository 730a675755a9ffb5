/*
 * Sets data points on the devices of one gateway category over local MQTT, grouped by product id,
 * and reports the gateway's integer return code. The builder supplies a category id and a map from
 * product id string to data point list. provideRequest packs each map entry into a frame,
 * serialises the request under this task's message id, and publishes it to the session module
 * topic. onResponse accepts only replies carrying the same message id and turns them into a result
 * or an error. Topics and the encryption key are resolved from the core device's tag.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategorySetDataPointRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategorySetDataPointResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.PidDataPointFrame;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地区域内设备属性设置
 */
public class XLinkGatewayLocalCategorySetDataPointTask extends XLinkLocalEncryptMQTTTask<Integer> {

    private static final String TAG = "XLinkGatewayLocalCategorySetDataPointTask";

    /**
     * Keyed by product id string; each entry becomes one frame in the request.
     */
    private Map<String, List<? extends XLinkDataPoint>> mPidDataPointMap;
    private int mCategoryId;
    /**
     * Fixed when the task is created and sent as a short. Replies are compared on the unsigned
     * 16-bit value, so an id of 65535 goes out as -1 and -1 & 0xFFFF matches 65535 again.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    private XLinkGatewayLocalCategorySetDataPointTask(Builder builder) {
        super(builder);
        mCategoryId = builder.mCategoryId;
        mCategoryId = builder.mCategoryId;
        mPidDataPointMap = builder.mPidDataPointMap;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // A null or empty map produces no request at all, only an error log.
        if (null == mPidDataPointMap || 0 == mPidDataPointMap.size()) {
            XLog.e(TAG, "null pid-datapoint map");
            return null;
        }

        List<PidDataPointFrame> pidDataPointFrames = new ArrayList<>();
        // Frame order follows the map's iteration order. A HashMap gives no fixed order, while a
        // LinkedHashMap keeps insertion order.
        for (String pid: mPidDataPointMap.keySet()) {
            // Serialises all data points for one product into a single byte array carried by that
            // product's frame.
            byte[] datapoint = XLinkDataPoint.packetDataPoints(mPidDataPointMap.get(pid));
            pidDataPointFrames.add(new PidDataPointFrame()
                    .setPid(pid.getBytes())
                    .setDataPointPayload(datapoint));
        }

        // Timestamp is the millisecond clock truncated to its low 32 bits by the int cast.
        CategorySetDataPointRequestPacket packet = new CategorySetDataPointRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryId(mCategoryId)
                .setPidDataPointFrames(pidDataPointFrames);
        byte[] payload = null;
        // On a serialisation failure the stack trace is printed and null is returned instead of a
        // request.
        try {
            payload = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // The same tag lookup is used in responseTopic, so the request and the awaited reply refer
        // to the same session.
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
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
    protected short responseTopicType() {
        // The reply packet type; it is also fed into the error code built in onResponse.
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DATAPOINT_SET_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        CategorySetDataPointResponsePacket packet = null;
        try {
            // A reply that fails to parse is dropped after printing the stack trace, leaving the
            // task without a result or an error.
            packet = ModelActionManager.parseBytes(CategorySetDataPointResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Replies meant for other tasks on the shared result topic are skipped here.
        if ((packet.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            setResult(Integer.valueOf(packet.ret));
        } else {
            // Error code is built from category 6, the reply packet type and the return code cast
            // to a short.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(6, responseTopicType(), (short) packet.ret);
            setError(new XLinkCoreException("CategorySetDataPointResponsePacket is invalid", errorCode));
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        // The encrypting base class uses this session key, found by the same device tag as the
        // session id.
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Category id defaults to 0 and the map to null if their setters are not called.
     */
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalCategorySetDataPointTask, Builder, Integer> {

        private Map<String, List<? extends XLinkDataPoint>> mPidDataPointMap;
        private int mCategoryId;

        private Builder() {
            super();
        }

        public Builder setPidDataPointMap(Map<String, List<? extends XLinkDataPoint>> map) {
            mPidDataPointMap = map;
            return this;
        }

        public Builder setCategoryId(int categoryId) {
            this.mCategoryId = categoryId;
            return this;
        }

        @Override
        public XLinkGatewayLocalCategorySetDataPointTask build() {
            return new XLinkGatewayLocalCategorySetDataPointTask(this);
        }
    }

}
