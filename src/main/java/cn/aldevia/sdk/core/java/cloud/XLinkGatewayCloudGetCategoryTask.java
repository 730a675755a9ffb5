/*
 * Requests category records through the module passthrough MQTT path and returns them as
 * XLinkCategory objects. A message id is taken from the default TaskConfig at construction.
 * provideRequest reads the category ids and optional query parameters back from the Builder, packs
 * them with the id and a timestamp, and publishes to the device's "$r/{device_id}" topic. Replies
 * arrive on the "$s/{device_id}" topic, filtered by the category-get result type. onResponse
 * discards any reply whose id differs, turns a failed status into an XLinkCoreException, and
 * otherwise hands the packet to GatewayCoreDeviceHelper for conversion.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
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

public class XLinkGatewayCloudGetCategoryTask extends XLinkCloudModulePassthroughMQTTTask<List<XLinkCategory>> {
    private static final String TAG = "XLinkGatewayCloudGetCategoryTask";

    private int mCurMsgId;

    private XLinkGatewayCloudGetCategoryTask(Builder builder) {
        super(builder);

        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The Builder is read at request time rather than copied in the constructor, so the cast
        // relies on getBuilder returning the Builder this task was built from.
        XLinkGatewayCloudGetCategoryTask.Builder builder = (XLinkGatewayCloudGetCategoryTask.Builder) getBuilder();
        List<Integer> categoryIdList = builder.mCategoryIdList;
        // A null or empty id list is replaced by a one-element list holding -1, so the packet
        // never carries an empty category array.
        if (builder.mCategoryIdList == null || builder.mCategoryIdList.size() <= 0) {
            categoryIdList = Collections.singletonList(-1);
        }
        CategoryGetRequestPacket requestPacket = new CategoryGetRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryArray(categoryIdList);
        // Query parameters are optional: when set, they are rendered by toCategoryJson, turned
        // into bytes and attached as a query frame; when null, the packet has no query frame.
        if (builder.mQueryParams != null) {
            String queryString = builder.mQueryParams.toCategoryJson().toString();
            requestPacket.setQueryFrame(new QueryParamsFrame().setQueryParams(StringUtil.getBytes(queryString)));
        }
        byte[] payload;
        try {
            // A serialization failure prints the stack trace and returns null instead of a
            // request.
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        // This request uses the "$r/" topic prefix, while the reply still comes back on "$s/".
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = payload;
        return request;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_GET_RESULT;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] payload) {
        int errorCode;
        CategoryGetResponsePacket responsePacket;

        try {
            responsePacket = ModelActionManager.parseBytes(CategoryGetResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A null parse result is dropped the same way as a reply for another message id, without
        // setting a result or an error.
        if (responsePacket == null) {
            return;
        }

        // The id went out narrowed to a short, so the reply's id is masked back to 16 bits before
        // comparing; an id of 40000 is sent as -25536, and masking those bits gives 40000 again.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) return;
        if (!responsePacket.isSuccess()) {
            // The error code combines 6, this task's response packet type and the device's ret
            // value, and is wrapped in an XLinkCoreException.
            errorCode = XLinkErrorCodeHelper.generateErrorCode(6, responseTopicType(), (short) responsePacket.ret);
            setError(new XLinkCoreException("CategoryGetResponsePacket is invalid", errorCode));
            return;
        }

        List<XLinkCategory> xLinkCategoryList = GatewayCoreDeviceHelper.parseXLinkCategoryPacket(responsePacket);
        setResult(xLinkCategoryList);
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudGetCategoryTask, Builder, List<XLinkCategory>> {
        private List<Integer> mCategoryIdList;
        private GatewayQueryParams mQueryParams;

        private Builder() {
        }

        /**
         * Still read by provideRequest; leaving it unset or empty sends the one-element -1 list.
         */
        @Deprecated
        public Builder setCategoryIdList(List<Integer> mCategoryIdList) {
            this.mCategoryIdList = mCategoryIdList;
            return this;
        }

        /**
         * Optional; when left null, the request carries no query frame.
         */
        public Builder setQueryParams(GatewayQueryParams queryParams) {
            mQueryParams = queryParams;
            return this;
        }

        @Override
        public XLinkGatewayCloudGetCategoryTask build() {
            return new XLinkGatewayCloudGetCategoryTask(this);
        }
    }
}
