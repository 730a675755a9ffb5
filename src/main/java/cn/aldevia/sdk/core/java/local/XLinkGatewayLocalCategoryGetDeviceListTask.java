/*
 * Asks the gateway, over the local encrypted MQTT session, for the devices filed under one
 * category. provideRequest packs the category id and this task's message id into a request
 * published on the session's module topic. onResponse parses the reply from the session result
 * topic and skips it if the message id differs. It then sets the returned device frames as the
 * result, or reports the gateway's return code as an error.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoFrame;
import cn.aldevia.sdk.core.java.model.gateway.CategoryGetDeviceRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryGetDeviceResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.List;

/**
 * 获取目录下设备列表
 */

public class XLinkGatewayLocalCategoryGetDeviceListTask extends XLinkLocalEncryptMQTTTask<List<CategoryDeviceInfoFrame>> {
    private static final String TAG = "XLinkGatewayLocalCategoryGetDeviceListTask";


    /**
     * Drawn once per task; sent as a short and used to filter replies on the shared result topic.
     */
    private int mCurMsgId;

    /**
     * Stays 0 if the Builder never sets it.
     */
    private int mCategoryId;

    private XLinkGatewayLocalCategoryGetDeviceListTask(XLinkGatewayLocalCategoryGetDeviceListTask.Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mCategoryId = builder.mCategoryId;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The timestamp keeps only the low 32 bits of epoch milliseconds; the message id is cut to
        // 16 bits.
        CategoryGetDeviceRequestPacket packet = new CategoryGetDeviceRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryId(mCategoryId);
        byte[] byteRequestBody = null;
        // If serialisation throws, the stack trace is printed and no request is returned.
        try {
            byteRequestBody = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = byteRequestBody;
        return request;
    }

    @Override
    protected String responseTopic() {
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
    }

    @Override
    protected short responseTopicType() {
        // Identifies the category device-list reply among the packet types that share the result
        // topic.
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_GET_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        CategoryGetDeviceResponsePacket resultPacket = null;
        try {
            // A payload that fails to parse is printed and dropped without setting a result or
            // error.
            resultPacket = ModelActionManager.parseBytes(CategoryGetDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Comparing only the low 16 bits lets an id above 32767 still match: for example, 33000 is
        // sent as -32536, and -32536 & 0xFFFF is 33000.
        if((resultPacket.msgId & 0xFFFF) != mCurMsgId) return;
        if(resultPacket.isSuccess()) {
            // The device list is passed through CommonUtil.emptyListIfNull before becoming the
            // result.
            setResult(CommonUtil.emptyListIfNull(resultPacket.devices));
        } else {
            setSimpleError(6, (short) resultPacket.ret, "CategoryGetDeviceResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static XLinkGatewayLocalCategoryGetDeviceListTask.Builder newBuilder() {return new XLinkGatewayLocalCategoryGetDeviceListTask.Builder();}

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalCategoryGetDeviceListTask, XLinkGatewayLocalCategoryGetDeviceListTask.Builder, List<CategoryDeviceInfoFrame>> {
        private int mCategoryId;

        private Builder() {
        }

        public XLinkGatewayLocalCategoryGetDeviceListTask.Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        @Override
        public XLinkGatewayLocalCategoryGetDeviceListTask build() {return new XLinkGatewayLocalCategoryGetDeviceListTask(this); }
    }
}
