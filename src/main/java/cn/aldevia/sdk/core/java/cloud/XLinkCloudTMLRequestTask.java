/*
 * Base for thing-model requests sent through the cloud as text. Each task reads its dataContent
 * string and optionally gzips it. The bytes go into a subclass-made ThingModelCloudPacket along
 * with the message id and the compression flag. Subclasses also supply both topics, the result
 * object and an extra parameter check. The reply is read as a TMLCloudResponsePacket and matched
 * by message id. Its payload is then decoded into a string, inflating it when the reply's own gzip
 * flag is set, and stored in the result.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.cloud.TMLCloudResponsePacket;
import cn.aldevia.sdk.core.java.model.cloud.ThingModelCloudPacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.TMLCommonPacket;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

import java.io.IOException;

public abstract class XLinkCloudTMLRequestTask<T extends TMLCommonPacket> extends XLinkCloudMQTTTask<T> {

    /**
     * The field initializer runs before the constructor body, so each task gets its id as soon as
     * it is created.
     */
    private int messageId = TaskConfig.defaultConfig().getMessageId();

    private String dataContent;
    private boolean gzipCompress;

    protected XLinkCloudTMLRequestTask(Builder builder) {
        super(builder);
        this.dataContent = builder.dataContent;
        this.gzipCompress = builder.gzipCompress;
    }

    @Override
    public void onStart(Task<T> task) {
        super.onStart(task);
        // A subclass parameter failure gets the same message as an empty dataContent.
        if (isParamsInValid() || StringUtil.isEmpty(dataContent)) {
            setError(new XLinkCoreException(" dataContent should not be null", 400601));
        }
    }

    @Override
    protected Request provideRequest() {
        String content = dataContent;
        byte[] contentBytes = null;
        if (gzipCompress) {
            try {
                contentBytes = StringUtil.getByteWithGzip(content);
            } catch (Exception e) {
                setError(new XLinkCoreException("compress content fail", 400316, e));
                // Returns null instead of a request once the task is already in error.
                return null;
            }
        } else {
            contentBytes = StringUtil.getBytes(content);
        }
        // The compression flag sent matches how contentBytes were made, so the receiver knows
        // whether to inflate them.
        byte[] payload = ModelActionManager.packetModel2Bytes(createRequestPacket()
                .setMsgId((short)messageId)
                .setGzipCompactionAlgorithm(gzipCompress)
                .setDataPayload(contentBytes));
        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = createRequestTopic();
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        return createResponseTopic();
    }

    @Override
    protected void onResponse(byte[] dat) {
        TMLCloudResponsePacket response = ModelActionManager.parseBytes(TMLCloudResponsePacket.class, dat);
        // The reply's short id is converted with ByteUtil.unshortToInt before comparing, so ids
        // above 32767 still match the int that was sent.
        if(response == null || ByteUtil.unshortToInt(response.msgId) != messageId) {
            return;
        }

        T result = createResultModel();
        // The reply's own flag decides decoding, whatever the request used.
        if (response.isGzipCompactionAlgorithm()) {
            try {
                result.setDataContent(StringUtil.getStringWithGzip(response.dataPayload));
            } catch (IOException e) {
                // A decompression failure is only logged, and the result is still delivered, with
                // null content.
                result.setDataContent(null);
                XLog.d(getTaskName(), "uncompress dataPayload fail, "+e.toString());
            }
        } else {
            // Uncompressed payloads go through getStringEmptyDefault, which the name suggests
            // returns a default string rather than null.
            result.setDataContent(StringUtil.getStringEmptyDefault(response.dataPayload));
        }
        setResult(result);
    }

    protected abstract ThingModelCloudPacket createRequestPacket();
    protected abstract String createRequestTopic();
    protected abstract String createResponseTopic();

    protected abstract T createResultModel();
    /**
     * Returning true makes onStart fail the task with error 400601.
     */
    protected abstract boolean isParamsInValid();

    public static abstract class Builder<T extends XLinkCloudTMLRequestTask<V>, B extends Builder, V extends TMLCommonPacket>
            extends XLinkCloudMQTTTask.Builder<T, B, V> {

        private String dataContent;
        private boolean gzipCompress;

        public Builder setDataContent(String dataContent) {
            this.dataContent = dataContent;
            return this;
        }

        public Builder setGzipCompress(boolean gzip) {
            this.gzipCompress = gzip;
            return this;
        }
    }
}
