/*
 * Requests category definitions from a gateway over its local encrypted MQTT session and returns
 * them as a list of XLinkCategory. provideRequest reads the id list and the optional query
 * parameters from the builder, packs them into a CategoryGetRequestPacket and publishes it
 * at-least-once on the session's module topic. The reply comes on the session result topic, which
 * the attribute and device-list tasks also use. It is matched by message id, then either handed to
 * GatewayCoreDeviceHelper for parsing or turned into an error carrying the gateway's return code.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.GatewayCoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryGetRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryGetResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.QueryParamsFrame;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.GatewayQueryParams;
import cn.aldevia.sdk.core.model.XLinkCategory;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.Collections;
import java.util.List;

public class XLinkGatewayLocalGetCategoryTask extends XLinkLocalEncryptMQTTTask<List<XLinkCategory>> {
    private static final String TAG = "XLinkGatewayLocalGetCategoryTask";

    /**
     * Sent as the request's message id and compared with the reply's masked id. This drops replies
     * meant for other tasks that listen on the same result topic.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    private XLinkGatewayLocalGetCategoryTask(Builder builder) {
        super(builder);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Options are read from the builder at send time rather than copied in the constructor, so
        // this cast relies on the task having been built by this Builder.
        Builder builder = (Builder) getBuilder();
        List<Integer> categoryIdList = builder.mCategoryIdList;
        // A null or empty list is replaced by a one-element list holding -1, so the packet always
        // carries at least one category id.
        if (builder.mCategoryIdList == null || builder.mCategoryIdList.size() <= 0) {
            categoryIdList = Collections.singletonList(-1);
        }

        CategoryGetRequestPacket requestPacket = new CategoryGetRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryArray(categoryIdList);
        // Query parameters are serialized to their category JSON form and embedded as bytes in a
        // separate frame. Without them the packet holds only the id list.
        if (builder.mQueryParams != null) {
            String json = builder.mQueryParams.toCategoryJson().toString();
            requestPacket.setQueryFrame(new QueryParamsFrame().setQueryParams(StringUtil.getBytes(json)));
        }
        byte[] payload = null;
        try {
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            // A packing failure is printed, and null is returned instead of a request.
            return null;
        }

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
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected void onResponse(byte[] responsePayload) {
        CategoryGetResponsePacket packet = null;
        try {
            packet = ModelActionManager.parseBytes(CategoryGetResponsePacket.class, responsePayload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // A null parse result or a mismatched id ends handling, and neither a result nor an error
        // is set for that reply.
        if (packet == null || (packet.msgId & 0xffff) != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            List<XLinkCategory> response = GatewayCoreDeviceHelper.parseXLinkCategoryPacket(packet);
            setResult(response);
        } else {
            // The return code is narrowed to a short before it is attached to the error, alongside
            // the fixed first argument 6.
            setSimpleError(6, (short) packet.ret, "CategoryGetResponsePacket is invalid");
        }
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_GET_RESULT;
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalGetCategoryTask, Builder, List<XLinkCategory>> {
        /**
         * Stays null unless setCategoryIdList is called. A null or empty list triggers the -1
         * fallback in provideRequest.
         */
        private List<Integer> mCategoryIdList;
        private GatewayQueryParams mQueryParams;

        private Builder() {
        }

        /**
         * 获取指定的品类列表。如果不设置，默认为获取所有品类
         * @deprecated  use {@link #setQueryParams(GatewayQueryParams)}
         */
        @Deprecated
        public Builder setCategoryIdList(List<Integer> categoryIdList) {
            mCategoryIdList = categoryIdList;
            return this;
        }

        public Builder setQueryParams(GatewayQueryParams params) {
            mQueryParams = params;
            return  this;
        }

        @Override
        public XLinkGatewayLocalGetCategoryTask build() {
            return new XLinkGatewayLocalGetCategoryTask(this);
        }
    }
}
