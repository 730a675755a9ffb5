/*
 * Keeps one process-wide MQTT connection to the cloud. start builds a client from the SDK's stored
 * authorization and config, then connects it. The connected callback subscribes the app topics,
 * and the state becomes CONNECTED only after that subscription succeeds. Disconnects, errors and
 * failed subscriptions post a single delayed daemon message whose runnable reconnects, with a
 * delay that grows with the retry count until a successful subscribe resets it. Incoming publishes
 * go to a data dispatcher, and the CoreCloudDataListener callbacks fan parsed packets, data points
 * and events out to three listener sets.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.common.http.SimpleHttpCallback;
import cn.aldevia.sdk.core.UserAuthorize;
import cn.aldevia.sdk.core.XLinkCoreConfig;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.cloud.CoreCloudDataListener;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.model.KickOffPacket;
import cn.aldevia.sdk.core.model.XLinkCoreEventNotify;
import cn.aldevia.sdk.core.model.XLinkCoreSysEvent;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkTMLNotify;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CloudMQTTClientManager implements CoreCloudDataListener {
    private static final String LOG_TAG = "CloudMQTTClientManager";

    /**
     * Id of the one daemon message that carries a pending reconnect; scheduleRetry,
     * retryConnectionImmediately, cancelWaitReconnection and stopConnection all look it up or
     * remove it by this id, so at most one retry is queued.
     */
    private static final int RETRY_MESSAGE_ID = 9078;
    /**
     * Floor and cap in milliseconds for calculateRetryInterval; nextRetryDelay also caps its
     * result at MAX_RETRY_INTERVAL.
     */
    private static final long MIN_RETRY_INTERVAL = 2000;
    private static final long MAX_RETRY_INTERVAL = 16000;

    private CloudMQTTClient client;
    /**
     * Last state passed to notifyStateChanged; getCMConnectionState returns it only while a client
     * exists.
     */
    private CloudConnectionState connectionState = CloudConnectionState.DISCONNECTED;
    /**
     * Volatile flag set by start and cleared by stop; scheduleRetry posts nothing while it is
     * false.
     */
    private volatile boolean started = false;
    //流程控制标志位
    private boolean shouldReconnect = true;
    /**
     * When true, scheduleRetry uses a fixed 500 ms delay and leaves retryCount untouched.
     */
    private boolean skipBackoff = false;
    //CM重试相关记录
    private long lastRetryInterval = 0L;
    /**
     * Consecutive retries since the last reset; incremented in scheduleRetry before nextRetryDelay
     * reads it, and reset by a successful subscribe, start, stop, cancelWaitReconnection and
     * deinit.
     */
    private int retryCount = 0;
    private long firstRetryTime = 0L;
    /**
     * Recreated by createClient for each new client and nulled by deinit; scheduleRetry wraps it
     * in the daemon message.
     */
    private CloudRetryRunnable retryRunnable;
    //回调处理
    private final Set<CloudEventListener> cmEventListeners = new CopyOnWriteArraySet<>();
    private final Set<CloudStateListener> cmStateListeners = new CopyOnWriteArraySet<>();
    /**
     * Plain HashSet, so add, remove and iteration synchronize on the set itself, unlike the two
     * copy-on-write sets above.
     */
    private final Set<CloudPushListener> commonListeners = new HashSet<>();
    private final MqttClientListenerImpl clientListener = new MqttClientListenerImpl();
    private final SubscribedCallbackImpl subscribeCallback = new SubscribedCallbackImpl();

    public static CloudMQTTClientManager getInstance() {
        return Holder.INSTANCE;
    }

    private CloudMQTTClientManager() {

    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE on the first getInstance call and
     * guarantees that happens once across threads.
     */
    private static final class Holder {
        private static final CloudMQTTClientManager INSTANCE = new CloudMQTTClientManager();
    }

    private boolean hasClient() {
        return client != null;
    }

    /**
     * True only when the stored authorization gives a non-empty token and a positive value from
     * getExpireTime, and a core config exists; createClient builds nothing otherwise.
     */
    private boolean isConnectable() {
        String userId = String.valueOf(XLinkCoreSDK.getInstance().getXLinkCoreUserAuthorize().getExpireTime());
        String authCode = XLinkCoreSDK.getInstance().getXLinkCoreUserAuthorize().getToken();
        int appId = XLinkCoreSDK.getInstance().getXLinkCoreUserAuthorize().getExpireTime();
        boolean result = false;
        if(!StringUtil.isEmpty(userId)
                && !StringUtil.isEmpty(authCode)
                && appId > 0
                && XLinkCoreSDK.getInstance().getXLinkCoreConfig() != null){
            result = true;
        }
        return result;
    }

    private synchronized void createClient() {
        // An existing client is reused, so a retry after onError reconnects the same instance,
        // while paths through stopConnection null it and get a fresh one here.
        boolean needCreate = ((client == null) && isConnectable());

        if(needCreate){
            retryRunnable = new CloudRetryRunnable();
            XLinkCoreConfig coreConfig = XLinkCoreSDK.getInstance().getXLinkCoreConfig();
            UserAuthorize userAuthorize = XLinkCoreSDK.getInstance().getXLinkCoreUserAuthorize();
            String userId = String.valueOf(userAuthorize.getExpireTime());
            String authCode = userAuthorize.getToken();
            int appId = userAuthorize.getExpireTime();
            String clientId = ProtocolConstant.generateMQTTClientId(coreConfig.getMQTTClientVersion(), coreConfig.getAuthResource());
            //创建CloudMQTTClient连接
            XLog.d(LOG_TAG, "createMQTTClient for authCode = "+authCode+",userId = "+appId);
            // The password is the hex MD5 of the numeric value concatenated with the token; for
            // value 12 and token "abc" the digest input is the bytes of "12abc".
            String md5Password = ByteUtil.bytesToHex(ByteUtil.digestMD5((appId + authCode).getBytes()));
            CloudMQTTClient.CloudClientConfig config = (CloudMQTTClient.CloudClientConfig) ((CloudMQTTClient.CloudClientConfig) ((CloudMQTTClient.CloudClientConfig) ((CloudMQTTClient.CloudClientConfig) new CloudMQTTClient.CloudClientConfig("")
                    .setUserName(userId)
                    .setPassword(md5Password)
                    .setHost(coreConfig.getCMRegisterHost())
                    .setClientId(clientId)
                    .setSSLFactoryProvider(coreConfig.getSSLFactoryProvider())
                    .setKeepAlive(coreConfig.getCloudKeepAlive()))
                    .setClearSession(true))
                    .setClientListener(clientListener))
                    .build();
            this.client = new CloudMQTTClient(config);
        }
    }

    /**
     * Static, so it holds no reference to the manager and reaches it through getInstance on each
     * callback.
     */
    private static class MqttClientListenerImpl implements BaseMQTTClient.ClientListener {

        @Override
        public void onConnected() {
            CloudMQTTClientManager.getInstance().subscribeTopics();
        }

        @Override
        public void onDisconnected(int code) {
            XLog.d(LOG_TAG, "CMCloudClient disconnected with code="+code);
            // Releases the client and reports DISCONNECTED before deciding on a retry, so the next
            // attempt creates a new client.
            CloudMQTTClientManager.getInstance().stopConnection();
            // Code 6 is the one disconnect code that does not schedule a reconnect.
            boolean cleanSession = (code == 6);
            if(!cleanSession){
                CloudMQTTClientManager.getInstance().scheduleRetry();
            }
        }

        @Override
        public void onPublish(int id, String topic, byte[] payload) {
            XLinkCoreDataDispatcher.getInstance().handleDataFromCloudDevice(id, topic, payload);
        }

        @Override
        public void onError(Throwable throwable) {
            XLog.d(LOG_TAG, "CMCloudClient error occur:"+throwable.getMessage());
            // Unlike onDisconnected, the client is kept; only the state and the error are reported
            // to state listeners.
            CloudMQTTClientManager.getInstance().disconnectWithError(throwable);
            CloudMQTTClientManager.getInstance().scheduleRetry();
        }

        /**
         * Checks the session with a user-info request before reconnecting: success schedules a
         * retry, while error code 4031022 stops reconnecting and instead packs a KickOffPacket
         * into a system event sent to the event listeners.
         */
        private void verifyUserAndReconnect()
        {
            XLinkHttpProxy.getInstance().asJavaHttpRequest().getUserInfo(0)
                    .enqueue(new SimpleHttpCallback<UserApi.UserInfoResponse>() {
                        @Override
                        public void onSuccess(UserApi.UserInfoResponse data) {
                            CloudMQTTClientManager.getInstance().scheduleRetry();
                        }
                        @Override
                        public void onError(int error_code, Throwable throwable) {
                            if (XLinkErrorCodeHelper.wrapXLinkCoreException(throwable).getErrorCode() == 4031022) {
                                XLog.e(LOG_TAG, "access_token has begin refresh, the user might login on another place, don't reconnect cm");
                                // Reports DISCONNECTED without releasing the client or scheduling
                                // a retry.
                                CloudMQTTClientManager.getInstance().disconnectWithError(null);

                                XLog.e(LOG_TAG, "notify system event kick-off");
                                KickOffPacket packet = new KickOffPacket();
                                packet.flag = 64;
                                packet.reason = 1;
                                packet.id = XLinkUserManager.getInstance().getUid();
                                byte[] packetContent = ModelActionManager.packetModel2Bytes(packet);
                                XLinkCoreSysEvent sysEventData = new XLinkCoreSysEvent();
                                sysEventData.eventType = 5;
                                sysEventData.eventPayload = packetContent;
                                CloudMQTTClientManager.getInstance().onHandleSysEvent(sysEventData);
                            } else {
                                //refresh普通错误
                                CloudMQTTClientManager.getInstance().scheduleRetry();
                            }
                        }
                    });
        }

    }

    private void disconnectWithError(Throwable throwable) {
        notifyStateChanged(CloudConnectionState.DISCONNECTED, throwable);
    }

    /**
     * Does nothing unless the manager is started and reconnection is allowed, and skips posting
     * when a retry message is already queued, so repeated failures do not stack retries.
     */
    private void scheduleRetry(){
        boolean shouldSchedule = (shouldReconnect && started);
        if(shouldSchedule) {
            boolean containsMsg = XLinkCoreSDK.getInstance().containsDaemonMessage(RETRY_MESSAGE_ID);
            if (!containsMsg) {
                XMessageable msg = XLinkHandlerHelper.getInstance().getMessageable(RETRY_MESSAGE_ID, null, retryRunnable, null);
                long interval = 500;
                if(!skipBackoff){
                    retryCount++;
                    // With backoff, the first failure gives retryCount 1 and a 950 ms delay; see
                    // nextRetryDelay.
                    interval = nextRetryDelay();
                    XLog.d(LOG_TAG, "retry CMCloudClient connection with interval = "+interval);
                }
                XLinkCoreSDK.getInstance().postDaemonMessage(msg, interval);
            } else {
                XLog.d(LOG_TAG, "retry CMCloudClient msg existed and wait for reconnection");
            }
        }
    }

    /**
     * Returns 300 * 1.5^retryCount + 500 ms, capped at 16000; retryCount 1 gives 950, 2 gives
     * 1175, 9 gives 12033, and 10 or more gives 16000. Also records the time of the first retry in
     * the series.
     */
    private long nextRetryDelay() {
        long delay = 500; // 基础重连间隔0.5s
        if (firstRetryTime == 0) {
            firstRetryTime = System.currentTimeMillis();
        } else {
            System.currentTimeMillis();
        }
        // 重连间隔随连续重连次数增长，最大16秒
        long interval = (long) (300 * Math.pow(1.5, retryCount)) + delay;
        delay = Math.min(interval, MAX_RETRY_INTERVAL);
        return delay;
    }

    /**
     * Restarts the backoff sequence; the next scheduleRetry with backoff uses retryCount 1 again.
     */
    private void resetRetryState() {
        retryCount = 0;
        lastRetryInterval = 0L;
        firstRetryTime = 0;
    }

    /**
     * Doubles the interval every two retries: retryCount / 2 is capped at 4, so the result is
     * 2^half seconds. Counts 0 to 3 clamp to 2000 ms, count 5 gives 4000, and 8 or more gives
     * 16000. Once lastRetryInterval reaches 16000 it is returned without recomputing until
     * resetRetryState clears it.
     */
    private long calculateRetryInterval(){
        long retryIntervalInSeconds = lastRetryInterval;
        if (retryIntervalInSeconds < MAX_RETRY_INTERVAL) {
            int halfCount = retryCount / 2;
            halfCount = halfCount > 4 ? 4 : halfCount;
            retryIntervalInSeconds = (long) Math.pow(2, halfCount) * 1000;

            if (retryIntervalInSeconds <= MIN_RETRY_INTERVAL) {
                retryIntervalInSeconds = MIN_RETRY_INTERVAL;
            }
            lastRetryInterval = retryIntervalInSeconds;
        }

        XLog.d(LOG_TAG, "MQTTClient retry interval " + retryIntervalInSeconds + " milliseconds in retry count " + retryCount);
        return retryIntervalInSeconds;
    }

    private static class CloudRetryRunnable implements Runnable {
        @Override
        public void run() {
            // Runs from the daemon message; retryConnectionImmediately removes the message and
            // reconnects unless already connected.
            CloudMQTTClientManager.getInstance().retryConnectionImmediately();
        }
    }

    private static class SubscribedCallbackImpl implements MqttClientInterface.SubscribeCallback {
        @Override
        public void onSuccess() {
            // A successful subscribe is the point at which the connection counts as up, so the
            // backoff counters reset and listeners see CONNECTED here, not in onConnected.
            CloudMQTTClientManager.getInstance().resetRetryState();
            CloudMQTTClientManager.getInstance().notifyStateChanged(CloudConnectionState.CONNECTED, null);
        }
        @Override
        public void onFailure(Throwable throwable) {
            XLog.d(LOG_TAG, " CMCloudClient subscribed fail:"+throwable.getMessage());
            CloudMQTTClientManager.getInstance().disconnectWithError(throwable);
            CloudMQTTClientManager.getInstance().scheduleRetry();
        }
    }

    /**
     * Subscribes five topics in one call at QoS at-least-once: four templates with the app id
     * filled in by ProtocolConstant.buildAppTopic, plus "$e" unchanged. The outcome comes back
     * through subscribeCallback. Does nothing if the client was released in the meantime.
     */
    private void subscribeTopics(){
        if(client != null){
            int appId = XLinkCoreSDK.getInstance().getXLinkCoreUserAuthorize().getExpireTime();
            List<String> topicList = new ArrayList<>();

            //订阅平台消息
            {
                String deviceTopic = "$d/{app_id}";
                String topic = ProtocolConstant.buildAppTopic(deviceTopic, appId);
                topicList.add(topic);
            }
            {
                String connectionTopic = "$a1/{app_id}";
                String topic = ProtocolConstant.buildAppTopic(connectionTopic, appId);
                topicList.add(topic);
            }
            {
                String connectionTopic = "$a2/{app_id}";
                String topic = ProtocolConstant.buildAppTopic(connectionTopic, appId);
                topicList.add(topic);
            }
            {
                String connectionTopic = "$a4/{app_id}";
                String topic = ProtocolConstant.buildAppTopic(connectionTopic, appId);
                topicList.add(topic);
            }
            {
                String topic = "$e";
                topicList.add(topic);
            }

            String[] topics = topicList.toArray(new String[topicList.size()]);
            XLog.d(LOG_TAG, "try subscribed CMCloudClient topics:"+ Arrays.toString(topics));
            client.subscribeTopic(topics, MQTTQoS.AT_LEAST_ONCE, subscribeCallback);
        }
    }

    /**
     * Stores the new state before notifying, so a listener that calls getCMConnectionState sees
     * the new value; each listener gets the same throwable, which is null for normal transitions.
     */
    private void notifyStateChanged(CloudConnectionState connectionState, Throwable throwable){
        this.connectionState = connectionState;
        XLog.d(LOG_TAG, "CMCloudClient state changed,"+connectionState);
        synchronized (cmStateListeners) {
            for (CloudStateListener listener : cmStateListeners) {
                listener.onCMStateChanged(connectionState, throwable);
            }
        }
    }

    public synchronized void init() {
    }

    /**
     * Stops the connection, then clears all listener sets and retry state; started is left as it
     * was.
     */
    public synchronized void deinit(){
        stopConnection();

        commonListeners.clear();
        cmEventListeners.clear();
        cmStateListeners.clear();
        retryRunnable = null;

        connectionState = CloudConnectionState.DISCONNECTED;
        shouldReconnect = true;
        skipBackoff = false;
        resetRetryState();
    }

    /**
     * Always returns true. Removing the queued message first keeps a pending delayed retry from
     * starting a second attempt.
     */
    public boolean retryConnectionImmediately() {
        XLinkCoreSDK.getInstance().removeDaemonMessage(RETRY_MESSAGE_ID);

        boolean cmCloudConnected = isCMCloudConnected();
        if(!cmCloudConnected){
            startConnection();
        } else {
            XLog.d(LOG_TAG, "retryConnectionImmediately but cm already connected, ignore this operation");
        }
        return true;
    }

    /**
     * Drops any queued retry and resets the backoff counters, so a later failure starts again at
     * the shortest delay.
     */
    public void cancelWaitReconnection(boolean reconnectNow){
        XLinkCoreSDK.getInstance().removeDaemonMessage(RETRY_MESSAGE_ID);

        resetRetryState();
        if(reconnectNow){
            retryConnectionImmediately();
        }
    }

    public boolean isWaitReconnection(){
        return XLinkCoreSDK.getInstance().containsDaemonMessage(RETRY_MESSAGE_ID);
    }

    public boolean isCMCloudConnected(){
        return getCMConnectionState() == CloudConnectionState.CONNECTED;
    }

    public CloudMQTTClient getCloudClientTask(){
        return client;
    }

    public CloudConnectionState getCMConnectionState() {
        CloudConnectionState connectionState;
        // Without a client the stored state is ignored and DISCONNECTED is reported.
        if(hasClient()){
            connectionState = this.connectionState;
        } else {
            connectionState = CloudConnectionState.DISCONNECTED;
        }
        return connectionState;
    }

    public int getRTTs(){
        int rtt;
        CloudMQTTClient cloudMQTTClient = getCloudClientTask();
        if(cloudMQTTClient != null){
            rtt = cloudMQTTClient.getRTT();
        } else {
            // Integer.MAX_VALUE stands for no measurement when there is no client.
            rtt = Integer.MAX_VALUE;
        }
        return rtt;
    }

    /**
     * Duplicates and null are ignored; the copy-on-write set makes iteration during dispatch safe
     * against concurrent add or remove.
     */
    public void addCMEventListener(CloudEventListener listener) {
        if (listener != null && !cmEventListeners.contains(listener)) {
            cmEventListeners.add(listener);
        }
    }

    public void removeCMEventListener(CloudEventListener listener) {
        if (listener != null && cmEventListeners.contains(listener)) {
            cmEventListeners.remove(listener);
        }
    }

    public void addCMCloudStateListener(CloudStateListener listener){
        if (listener != null && !cmStateListeners.contains(listener)) {
            cmStateListeners.add(listener);
        }
    }

    public void removeCMCloudStateListener(CloudStateListener listener){
        if (listener != null && cmStateListeners.contains(listener)) {
            cmStateListeners.remove(listener);
        }
    }

    public void addCMCloudCommontListener(CloudPushListener listener){
        if (listener != null) {
            synchronized (commonListeners) {
                commonListeners.add(listener);
            }
        }
    }

    public void removeCMCloudCommonListener(CloudPushListener listener){
        if (listener != null) {
            synchronized (commonListeners) {
                commonListeners.remove(listener);
            }
        }
    }

    /**
     * Resets counters and tears down any previous client before connecting. started becomes true
     * only after connect is issued, so scheduleRetry ignores any failure reported before that.
     */
    public synchronized void start(){
        resetRetryState();
        stopConnection();
        startConnection();
        started = true;
    }

    public synchronized void stop() {
        // Cleared first so that retries requested by callbacks during teardown are ignored by
        // scheduleRetry.
        started = false;
        resetRetryState();
        stopConnection();
    }

    /**
     * Returns false without contacting the client unless topics are all non-empty, qos is set and
     * the state is CONNECTED; true only means the request was handed to the client, and its result
     * arrives through the callback.
     */
    public boolean subscribedTopics(String[] topics, MQTTQoS qos, MqttClientInterface.SubscribeCallback callback){
        boolean success = false;
        if(StringUtil.isAllNotEmpty(topics)
                && qos != null
                && isCMCloudConnected()){
            client.subscribeTopic(topics, qos, callback);
            success = true;
        }
        return success;
    }

    public boolean unsubscribedTopics(String[] topics, MqttClientInterface.UnsubscribeCallback callback){
        boolean success = false;
        if(StringUtil.isAllNotEmpty(topics)
                && isCMCloudConnected()){
            client.unsubscribeTopic(topics, callback);
            success = true;
        }
        return success;
    }

    /**
     * Same gating as subscribedTopics: null or empty topic, null payload or qos, or a state other
     * than CONNECTED returns false and publishes nothing.
     */
    public boolean publish(String topic, byte[] payload, MQTTQoS qos, boolean retain, MqttClientInterface.PublishCallback callback) {
        boolean success = false;
        if(!StringUtil.isEmpty(topic)
                && payload != null
                && qos != null
                && isCMCloudConnected()){
            client.publish(topic, payload, qos, retain, callback);
            success = true;
        }
        return success;
    }

    @Override
    public void onHandleCommonPacket(String id, int messageId, short cmd, Object object) {
        // The size check runs outside the lock and only skips taking it when the set is empty;
        // iteration itself runs under the set's monitor.
        if(commonListeners.size() > 0){
            synchronized (commonListeners) {
                for (CloudPushListener listener : commonListeners) {
                    listener.onCloudPushed(id, messageId, cmd, object);
                }
            }
        }
    }

    @Override
    public void onHandleDataPointUpdate(int appId, List<XLinkDataPoint> dataPoints) {
        // The device tag is looked up once per update and passed with the same data point list to
        // every event listener.
        String deviceTag = XLinkCoreSDK.getInstance().getDeviceTagByDeviceId(appId);
        for(CloudEventListener cloudEventListener : cmEventListeners){
            cloudEventListener.onDataPointUpdateCloud(appId, deviceTag, dataPoints);
        }
    }

    @Override
    public void onHandleEventNotify(XLinkCoreEventNotify eventNotify) {
        for(CloudEventListener cloudEventListener : cmEventListeners){
            cloudEventListener.onEventNotify(eventNotify);
        }
    }

    @Override
    public void onHandleSysEvent(XLinkCoreSysEvent sysEvent) {
        for(CloudEventListener cloudEventListener : cmEventListeners){
            cloudEventListener.onSysEvent(sysEvent);
        }
    }

    @Override
    public void onHandleTMLDataNotify(XLinkTMLNotify tmlNotify) {
        for(CloudEventListener cloudEventListener : cmEventListeners){
            cloudEventListener.onTMLDataNotify(tmlNotify);
        }
    }

    private synchronized void startConnection() {
        // CONNECTING is reported even when createClient then fails for missing authorization; in
        // that case no connect happens and the state stays CONNECTING.
        notifyStateChanged(CloudConnectionState.CONNECTING, null);
        createClient();
        if(hasClient()) {
            XLog.d(LOG_TAG, "CMCloudClient start connection now");
            client.connect();
        } else {
            XLog.e(LOG_TAG, "CMCloudClient start fail with error params");
        }
    }

    /**
     * Only when a client exists: drops any queued retry, reports DISCONNECTED, then releases the
     * client. With no client, no state change is reported.
     */
    private synchronized void stopConnection() {
        if(hasClient()){
            XLog.d(LOG_TAG, "CMCloudClient stop connection");
            XLinkCoreSDK.getInstance().removeDaemonMessage(RETRY_MESSAGE_ID);
            disconnectWithError(null);
            releaseClient();
        }
    }

    /**
     * Disconnects, then deinitializes, then nulls the field, so hasClient is false afterwards and
     * the next startConnection builds a new client.
     */
    private synchronized void releaseClient() {
        if(client != null){
            client.disconnect();
        }
        if(client != null) {
            client.deinit();
        }
        this.client = null;
    }

}
