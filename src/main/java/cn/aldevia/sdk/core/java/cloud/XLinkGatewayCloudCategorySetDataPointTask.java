/*
 * Asks a gateway over MQTT to write data points to the devices of one category, grouped by product
 * id, and completes with the gateway's ret code. The task keeps its whole Builder and reads the
 * pid-to-datapoints map and the category id only when provideRequest runs, so later changes to
 * that Builder are still seen. Each map entry becomes one frame of pid bytes plus packed data
 * points. The frames, category id, message id and timestamp are serialized and published to the
 * core device's "$r" topic. onResponse accepts only the "$s" reply that carries the same message
 * id.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.XLog;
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
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class XLinkGatewayCloudCategorySetDataPointTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {

    private static final String TAG = "XLinkGatewayCloudCategorySetDataPointTask";

    private Builder mBuilder;
    private int mCurMsgId;

    private XLinkGatewayCloudCategorySetDataPointTask(Builder builder) {
        super(builder);
        mBuilder = builder;
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // A null or empty map is logged and returns null, so no request with zero frames is ever
        // built.
        if (mBuilder.mPidDataPointMap == null || mBuilder.mPidDataPointMap.size() == 0) {
            XLog.e(TAG, "null pid-datapoint map");
            return null;
        }

        List<PidDataPointFrame> list = new ArrayList<>();

        // There is one frame per product id, in the key iteration order of the supplied map. For
        // example, a map with two pids of three points each gives two frames.
        for (String pid : mBuilder.mPidDataPointMap.keySet()) {
            List<? extends XLinkDataPoint> datapoints = mBuilder.mPidDataPointMap.get(pid);
            // The raw Collection cast lets the wildcard-typed list be passed to packetDataPoints.
            byte[] datapointPayload = XLinkDataPoint.packetDataPoints((Collection) datapoints);

            // String.getBytes() with no argument encodes the pid in the platform default charset.
            PidDataPointFrame frame = new PidDataPointFrame().setPid(pid.getBytes()).setDataPointPayload(datapointPayload);
            list.add(frame);
        }

        // The id is narrowed to a short here and unmasked with 0xFFFF in onResponse, so only ids
        // from 0 to 65535 round-trip. The timestamp keeps the low 32 bits of the millisecond
        // clock.
        CategorySetDataPointRequestPacket packet = new CategorySetDataPointRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryId(mBuilder.mCategoryId)
                .setPidDataPointFrames(list);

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
        CategorySetDataPointResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(CategorySetDataPointResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Example: 40000 is sent as -25536 and masks back to 40000. Replies for other ids on the
        // shared "$s" topic are ignored.
        int msgId = 0xFFFF & packet.msgId;
        if (msgId != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            // Success yields the boxed ret. On failure, ret is narrowed to a short for
            // setSimpleError.
            setResult(Integer.valueOf(packet.ret));
        } else {
            setSimpleError(6, (short) packet.ret, "CategorySetDataPointResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DATAPOINT_SET_RESULT;
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudCategorySetDataPointTask, Builder, Integer> {

        private Map<String, List<? extends XLinkDataPoint>> mPidDataPointMap;
        private int mCategoryId;

        private Builder() {

        }

        public Builder setPidDataPointMap(Map<String, List<? extends XLinkDataPoint>> pidDataPointMap) {
            mPidDataPointMap = pidDataPointMap;
            return this;
        }

        public Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        @Override
        public XLinkGatewayCloudCategorySetDataPointTask build() {
            return new XLinkGatewayCloudCategorySetDataPointTask(this);
        }
    }

}
