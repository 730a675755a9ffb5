/*
 * Asks the gateway, over the local encrypted MQTT session, to put a list of devices under one
 * category. provideRequest turns each target device into a CategoryDeviceInfoFrame holding its MAC
 * and product id, packs the frames with the category id and this task's message id, and publishes
 * to the session's module topic. onResponse parses the category-add reply from the session result
 * topic and ignores replies carrying another message id. It then sets the gateway's return code as
 * the Integer result, or builds an error code from it.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryAddDeviceRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryAddDeviceResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoFrame;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录下增加设备
 */

public class XLinkGatewayLocalCategoryAddDeviceTask extends XLinkLocalEncryptMQTTTask<Integer> {
    private static final String TAG = "XLinkGatewayLocalCategoryAddDeviceTask";


    /**
     * Fixed at construction and sent as a 16-bit value; used only to match replies to this
     * request.
     */
    private int mCurMsgId;

    private int mCategoryId;
    /**
     * Must be non-null, because provideRequest iterates it directly. An empty list sends a packet
     * with no device frames.
     */
    private List<? extends XLinkCoreDevice> mTargetDevices;

    private XLinkGatewayLocalCategoryAddDeviceTask(XLinkGatewayLocalCategoryAddDeviceTask.Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mCategoryId = builder.mCategoryId;
        mTargetDevices = builder.mTargetDevices;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        List<CategoryDeviceInfoFrame> categoryDeviceInfoFrames = new ArrayList<>();
        // One frame per device, in list order, with duplicates kept; product ids are encoded with
        // the platform default charset.
        for(XLinkCoreDevice device : mTargetDevices) {
            categoryDeviceInfoFrames.add(new CategoryDeviceInfoFrame()
                    .setDeviceIdFrame(new DeviceIdentifier().setMac(device.getMac()).setPid(device.getProductId().getBytes()))
            );
        }
        // The timestamp keeps only the low 32 bits of epoch milliseconds.
        CategoryAddDeviceRequestPacket packet = new CategoryAddDeviceRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setCategoryId(mCategoryId)
                .setDeviceInfo(categoryDeviceInfoFrames);
        byte[] byteRequestBody = null;
        // A serialisation failure is printed and yields no request, without setting an error.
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

    /**
     * Built from the same device-tag lookup as the request topic, so the reply is awaited on that
     * session's result topic.
     */
    @Override
    protected String responseTopic() {
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_ADD_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        CategoryAddDeviceResponsePacket resultPacket = null;
        try {
            resultPacket = ModelActionManager.parseBytes(CategoryAddDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Masking to 16 bits undoes the sign extension of the short cast: for example, id 50000 is
        // sent as -15536 and compares equal again. Replies to other messages are skipped.
        if((resultPacket.msgId & 0xFFFF) != mCurMsgId) return;
        if(resultPacket.isSuccess()) {
            setResult(Integer.valueOf(resultPacket.ret));
        } else {
            // Combines 6, this task's reply packet type and the gateway's return code, cut to a
            // short, into one error code.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(6, responseTopicType(), (short) resultPacket.ret);
            setError(new XLinkCoreException("CategoryAddDeviceResponsePacket is invalid", errorCode));
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    /**
     * Encryption uses the session key for the same device tag as the topics.
     */
    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static XLinkGatewayLocalCategoryAddDeviceTask.Builder newBuilder() {return new XLinkGatewayLocalCategoryAddDeviceTask.Builder();}

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalCategoryAddDeviceTask, XLinkGatewayLocalCategoryAddDeviceTask.Builder, Integer> {
        private int mCategoryId;
        private List<? extends XLinkCoreDevice> mTargetDevices;

        private Builder() {
        }

        public XLinkGatewayLocalCategoryAddDeviceTask.Builder setCategoryId(int categoryId) {
            mCategoryId = categoryId;
            return this;
        }

        public XLinkGatewayLocalCategoryAddDeviceTask.Builder setTargetDevices(List<? extends XLinkCoreDevice> targetDevices) {
            mTargetDevices = targetDevices;
            return this;
        }

        @Override
        public XLinkGatewayLocalCategoryAddDeviceTask build() {return new XLinkGatewayLocalCategoryAddDeviceTask(this); }
    }
}
