/*
 * Base task that sends a request through an MQTT client and waits for the reply on a response
 * topic. onAddedToQueue injects the client once and builds a dependency tag from provideHost.
 * While the client is absent or disconnected, provideDependenceTag returns that tag so the task
 * waits for it. onStart registers a listener, and execute subscribes to the response topic when it
 * has changed before publishing provideRequest. The listener passes payloads that match the
 * pending topic and the optional 2-byte header type to onResponse. onStop removes the listener,
 * and errors from disconnects or failed publishes go through setError, which wraps them.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.task.XLinkRetryUntilTimeoutTask;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;

import java.util.Arrays;
import java.util.Random;

/**
 * 表示一个mqtt PUB与SUB的一个发布请求和订阅响应过程
 * 与弱依赖mqtt 响应回调的任务
 */

public abstract class XLinkMQTTRepReqTask<T> extends XLinkRetryUntilTimeoutTask<T>
{
    private static final String LOG_TAG = "XLinkMQTTRepReqTask";
    /**
     * Joined with provideHost() in onAddedToQueue to form clientTag, the tag this task waits on
     * while the client is not connected.
     */
    public static final String TASK_TAG_PREFIX_MQTT_CLIENT = "TASK_TAG_PREFIX_MQTT_CLIENT_";
    /**
     * 表示发出的请求主题
     * pendingResponseTopic 表示需要订阅的请求主题
     */
    private String pendingResponseTopic;
    /**
     * Compared with the first two payload bytes; a value of zero or less accepts any payload of at
     * least two bytes.
     */
    private short pendingResponseTopicType;
    private String clientTag;

    /**
     * For round-trip-time probe, such we can mark the rtt.
     */
    private int rttId;

    /**
     * Comes only from injectClient, which returns null unless a subclass overrides it. With null,
     * onStart fails with 400202 and execute fails with 400203.
     */
    private BaseMQTTClient mqttClientTask;

    protected XLinkMQTTRepReqTask(Builder builder) {
        super(builder);
        // The same random id is passed to markCurrentRTT when a response arrives and to resetRTT
        // when a publish succeeds, pairing both calls for this task.
        rttId = new Random().nextInt();
    }

    @Override
    public void onAddedToQueue() {
        super.onAddedToQueue();
        // The client is injected only once, so a task that is queued again keeps its client;
        // clientTag is built even when no client was injected.
        if (mqttClientTask == null) {
            mqttClientTask = injectClient();
        }
        clientTag = TASK_TAG_PREFIX_MQTT_CLIENT + provideHost();
    }

    @Override
    public void onStart(Task<T> task){
        super.onStart(task);

        if (mqttClientTask == null) {
            XLog.d(LOG_TAG,"client task not injected");
            // On this path no listener is registered, so onStop has nothing to remove.
            setError(new XLinkCoreException("client task is null", 400202));
            return;
        }

        mqttClientTask.addClientListener(clientListener);

    }

    @Override
    public void onStop(Task<T> task, Task.Result<T> result) {
        super.onStop(task, result);

        if(mqttClientTask != null){
            mqttClientTask.removeClientListener(clientListener);
        }
    }

    @Override
    public String provideDependenceTag() {
        String tag = null;

        // Returns null when the client is connected, and clientTag otherwise.
        if (!checkIfClientConnected(mqttClientTask)) {
            // Whenever the client is missing or not yet connected the task waits on clientTag.
            tag = clientTag;
            if (StringUtil.isNotEmpty(tag)) {
                XLog.e(LOG_TAG, "client not connected and waiting provideDependenceTag tag=" + tag);
            }
        }

        return tag;
    }

    @Override
    public boolean handleDependenceTaskNotify(String tag, Task.Result<?> result) {
        XLog.d(LOG_TAG, "checking dependence: tag=" + tag + " result=" + result);
        // Injection is retried here. Once any client exists, the notification is accepted without
        // checking whether it is connected.
        if(mqttClientTask == null){
            mqttClientTask = injectClient();
        }

        if (mqttClientTask != null) {
            XLog.d(LOG_TAG, "check dependence: tag=" + tag + " result=" + (result.data != null ? result.data.hashCode() : null) + " client=" + mqttClientTask.hashCode());
            return  true;
        } else {
            XLog.d(LOG_TAG, "check dependence: null mMQTTClientTask");
            return super.handleDependenceTaskNotify(tag, result);
        }
    }

    @Override
    public void execute() throws Exception {
        // Checked again at execution time, because the client may have dropped after the
        // dependency was released.
        if (mqttClientTask == null || !mqttClientTask.isConnected()) {
            // 初次启动检查client是否ok
            setError(new XLinkCoreException("mqtt client not connected to broker", 400203));
            return;
        }
        String responseTopic = responseTopic();
        // The header type is read anew on every execution, so a retry picks up a changed
        // responseTopicType().
        setPendingResponseTopicType(responseTopicType());
        // 使用默认订阅主题匹配, 使用header type为消息匹配条件
        if(!StringUtil.isEmpty(responseTopic)&&
                !responseTopic.equals(pendingResponseTopic)){
            // 订阅响应主题
            setPendingResponseTopic(responseTopic);
            // 订阅成功后发布，防止响应消息乱序
            XLog.d(LOG_TAG, "subscribe topic:" + pendingResponseTopic);
            // Subscription happens only when the response topic differs from the last one, so a
            // retry on the same topic publishes at once. Publishing waits for the subscribe
            // callback so that a quick reply is not missed.
            mqttClientTask.subscribeTopic(new String[]{pendingResponseTopic}, MQTTQoS.AT_LEAST_ONCE, new MqttClientInterface.SubscribeCallback() {
                @Override
                public void onSuccess() {
                    publishRequest();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    setError(throwable);
                }
            });
        } else {
            // This branch also handles an empty response topic; the pending topic then keeps its
            // earlier value, which may be null, and onPublish matches nothing when it is null.
            publishRequest();
        }
    }


    /***********************
     * 像这样抽象的方法正好派生类需要实现，
     * 这个会在execute()方法中被调用
     */
    /**
     * @return the 请求发布的topic 订阅需要使用这个topic
     * 如果此方法返回为空，即不需要执行订阅
     */
    abstract protected String responseTopic();

    /**
     * @return the header type used to match response payloads; a value <= 0 disables the check
     */
    protected short responseTopicType(){
        // The default of -1 turns off the header-type check in checkResponseType.
        return (short)-1;
    }

    /**
     * @return the request message to be publish to remote
     */
    abstract protected Request provideRequest();

    protected Request interceptRequest(Request originRequest) {
        return originRequest;
    };

    protected byte[] interceptResponse(byte[] originResponse) {
        return originResponse;
    };

    /**
     * @param response The payload of the response
     */
    abstract protected void onResponse(byte[] response);

    /**
     * Called from the publish callbacks before any error is set; does nothing by default.
     */
    protected void onPublishResult(boolean success, Throwable throwable){

    }

    /**
     *
     * @return the host where the request and relative response, to identify the connection to be used
     */
    abstract protected String provideHost();

    private BaseMQTTClient.ClientListener clientListener = new BaseMQTTClient.ClientListener() {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(int status) {
            // Any disconnect while the listener is registered fails the task with 400203.
            setError(new XLinkCoreException("mqtt client disconnected", 400203));
        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onPublish(int msgId, String topic, byte[] payload) {
            // The RTT is marked for every message on the pending topic, before the header-type
            // check and before onResponse.
            if (pendingResponseTopic != null && pendingResponseTopic.equals(topic)) {
                mqttClientTask.markCurrentRTT(rttId);
                byte[] interceptedPayload = interceptResponse(payload);
                boolean typeMatched = checkResponseType(interceptedPayload);
                if (typeMatched) {
                    try {
                        onResponse(interceptedPayload);
                        // Reaching this point after a result is already set only adds a log line;
                        // the payload is still passed to onResponse each time.
                        if (resultHasSet()) {
                            XLog.d(LOG_TAG, null, getTaskName(), " already handled topic=", topic, ",payload after intercept:", ByteUtil.bytesToHex(interceptedPayload));
                        }
                    } catch (Exception e) {
                        XLog.e(LOG_TAG, "error in onResponse:", e);
                    }
                }
            }
        }
    };

    /**
     * Payloads shorter than two bytes are always rejected. For example, with the type set to -1, a
     * 1-byte payload returns false and a 3-byte payload returns true.
     */
    private boolean checkResponseType(byte[] payload){
        if(payload != null&&payload.length>=2){
            if (pendingResponseTopicType <= 0) {
                return true;
            }
            if (pendingResponseTopicType == ByteUtil.byteToShort(payload)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发布请求
     */
    private void publishRequest(){
        // interceptRequest can cancel the request by returning null. The error is set only if no
        // result exists yet, so an earlier result is not overwritten.
        Request request = interceptRequest(provideRequest());
        if(request == null){
            if(!resultHasSet()) {
                XLog.d(LOG_TAG, "request is null and stop mqtt request");
                setError(new XLinkCoreException("request is null", 400315));
            }
            return ;
        }
        mqttClientTask.publish(request.topic, request.payload, request.qos, request.retain, new MqttClientInterface.PublishCallback() {
            @Override
            public void onSuccess() {
                XLog.d(LOG_TAG, "publish success");
                mqttClientTask.resetRTT(rttId);
                onPublishResult(true, null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                XLog.d(LOG_TAG, "publish fail: " + throwable);
                onPublishResult(false, throwable);
                // onPublishResult runs before setError, so subclasses see the failure while the
                // task is still unresolved.
                setError(throwable);
            }
        });
    }

    @Override
    public void setError(Throwable t){
        // Every error, including those from client callbacks, passes through the wrap to become an
        // XLinkCoreException before it reaches the base task.
        super.setError(XLinkErrorCodeHelper.wrapXLinkCoreException(t));
    }

    protected void setSimpleError(int errorType, short responseType, String desc) {
        // The code is built from errorType, the current responseTopicType() and the responseType
        // that was received.
        int code = XLinkErrorCodeHelper.generateErrorCode(errorType, responseTopicType(), responseType);
        setError(new XLinkCoreException(desc, code));
    }

    protected void setPendingResponseTopic(String topic) {
        pendingResponseTopic = topic;
    }

    protected void setPendingResponseTopicType(short topicType) {
        pendingResponseTopicType = topicType;
    }

    protected boolean checkIfClientConnected(BaseMQTTClient client) {
        return client != null && client.isConnected();
    }

    public BaseMQTTClient getMQTTClientTask() {
        return mqttClientTask;
    }

    // Tasks that depends on mqtt client should override this method, and provide a dedicated mqtt client.
    protected BaseMQTTClient injectClient() {
        return null;
    }


    /**
     * Type parameters tie a builder to its task type T, its own builder type B and the result type
     * V.
     */
    public static abstract class Builder<T extends XLinkMQTTRepReqTask<V>, B extends Builder, V> extends RetryUntilTimeoutTask.Builder<T, B, V> {

    }

    /**
     * Built by provideRequest, and optionally replaced by interceptRequest, then passed field by
     * field to the client's publish call.
     */
    public static class Request {
        public String topic;
        public byte[] payload;
        public MQTTQoS qos;
        public boolean retain;

        @Override
        public String toString() {
            return "Request{" +
                    "topic='" + topic + '\'' +
                    ", eventPayload=" + Arrays.toString(payload) +
                    ", qos=" + qos +
                    ", retain=" + retain +
                    '}';
        }
    }
}
