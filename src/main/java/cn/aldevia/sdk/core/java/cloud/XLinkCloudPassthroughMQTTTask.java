/*
 * Runs an MQTT request to the cloud through a pass-through channel: the outgoing payload is
 * wrapped in a TLVNewPacket of a subclass-chosen type and sent on a subclass-chosen topic, and
 * replies are awaited on a second pass-through topic. The pending-topic setters swap the caller's
 * real topic and type for the pass-through ones and store the real ones in two fields.
 * interceptResponse later puts the stored values back and unwraps the TLV payload. For that reason
 * the setters must run before a response is intercepted. When either info method returns null, the
 * matching step falls through to the parent unchanged.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVNewPacket;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;

abstract class XLinkCloudPassthroughMQTTTask<T> extends XLinkCloudMQTTTask<T> {
    private static final String TAG = "XLinkCloudPassthroughMQTTTask";
    private String mTargetPendingTopic;
    private short mTargetPendingTopicType;

    protected XLinkCloudPassthroughMQTTTask(Builder builder) {
        super(builder);
    }

    @Override
    protected Request interceptRequest(Request request) {
        // Wrapping happens only when both a request and request pass-through info exist, so
        // subclasses return null here to send as usual.
        PassThroughInfo passThroughInfo = passThroughRequestInfo();
        if (request == null || passThroughInfo == null) {
            return super.interceptRequest(request);
        }
        TLVNewPacket packet = new TLVNewPacket().setPayload(request.payload);
        packet.setPacketType(passThroughInfo.topicType);
        byte[] bytes = null;
        try {
            bytes = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            XLog.e(TAG, e, "cloud intercept request fail when packet to bytes with topicType=", passThroughInfo.topicType, " and payload=", ByteUtil.bytesToHex(request.payload));
            e.printStackTrace();
            // A packing failure yields null instead of a request, after logging the type and hex
            // payload.
            return null;
        }
        // Topic and payload are replaced only after packing succeeds, so a failure leaves the
        // request untouched.
        request.topic = passThroughInfo.topic;
        request.payload = bytes;
        return super.interceptRequest(request);
    }

    @Override
    protected byte[] interceptResponse(byte[] responseBytes) {
        if (passThroughResponseInfo() == null) {
            return super.interceptResponse(responseBytes);
        }
        // Restores the real topic and type that the setters stored, undoing the swap before the
        // reply is passed on.
        super.setPendingResponseTopic(mTargetPendingTopic);
        super.setPendingResponseTopicType(mTargetPendingTopicType);
        try {
            TLVNewPacket packet = ModelActionManager.parseBytes(TLVNewPacket.class, responseBytes);
            responseBytes = packet.payload;
        } catch (Exception e) {
            // If parsing fails, the still-wrapped bytes are handed on as they are.
            e.printStackTrace();
        }
        return super.interceptResponse(responseBytes);
    }

    @Override
    protected void setPendingResponseTopic(String pendingTopic) {
        PassThroughInfo info = passThroughResponseInfo();
        if (info != null) {
            // Stores the caller's topic for interceptResponse and registers the pass-through topic
            // as the one to wait on.
            mTargetPendingTopic = pendingTopic;
            super.setPendingResponseTopic(info.topic);
        } else {
            super.setPendingResponseTopic(pendingTopic);
        }
    }

    @Override
    protected void setPendingResponseTopicType(short topicType) {
        PassThroughInfo info = passThroughResponseInfo();
        if (info != null) {
            mTargetPendingTopicType = topicType;
            super.setPendingResponseTopicType(info.topicType);
        } else {
            super.setPendingResponseTopicType(topicType);
        }
    }

    protected abstract PassThroughInfo passThroughRequestInfo();

    protected abstract PassThroughInfo passThroughResponseInfo();

    public static abstract class Builder<T extends XLinkCloudPassthroughMQTTTask<V>,
            B extends Builder,
            V> extends XLinkCloudMQTTTask.Builder<T, B, V> {
    }

    protected final static class PassThroughInfo {
        public String topic;
        public short topicType;

        public PassThroughInfo(String topic, short topicType) {
            this.topic = topic;
            this.topicType = topicType;
        }
    }
}
