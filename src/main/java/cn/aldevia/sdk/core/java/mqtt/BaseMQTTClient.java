/*
 * Wraps an MQTT transport that the subclass supplies through createClient, tracks whether it is
 * connected, and passes its events to listeners. The constructor checks the host, builds the
 * connect and client callbacks and the RTT tracker, then initializes the transport with host,
 * client id and client callback. connect() fills a ConnectOption from the config and hands it over
 * with the connect callback. Connect results and connection loss update the connected flag and go
 * through the overridable handle* hooks, which by default notify the config's listener and then
 * each registered listener. publish, subscribeTopic and unsubscribeTopic forward only while a
 * transport exists and the flag is true; otherwise they report error 400203.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.SmoothedRTTs;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.constant.CoreConstant;

import java.io.EOFException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class BaseMQTTClient {
    /**
     * State codes handed to ClientListener.onDisconnected; here loss of connection passes
     * STATE_UNKNOWN, a connect failure with an exception passes STATE_IDLE, either may become
     * STATE_EOF, and a connect failure with an int code passes that code itself.
     */
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTING = 3;
    public static final int STATE_DISCONNECTED = 4;
    public static final int STATE_RECONNECTING = 5;
    public static final int STATE_EOF = 6;

    private static final String TAG = "MQTTClient";
    /**
     * Maps each MQTTQoS level to its MQTT numeric level, 0 to 2.
     */
    private static final Map<MQTTQoS, Integer> qosCodes = new HashMap<>();

    static {
        qosCodes.put(MQTTQoS.AT_MOST_ONCE, 0);
        qosCodes.put(MQTTQoS.AT_LEAST_ONCE, 1);
        qosCodes.put(MQTTQoS.EXACTLY_ONCE, 2);
    }

    /**
     * Holds the topic of the latest received message so handleDisconnectedState can tell an EOF
     * after a "$e" message; volatile so a write on one thread is seen by a reader on another.
     */
    volatile String lastTopic = null;
    MqttClientInterface client;
    /**
     * Copy-on-write, so notify loops iterate a snapshot and a listener may add or remove listeners
     * during a callback.
     */
    private final Set<ClientListener> clientListeners = new CopyOnWriteArraySet<>();
    private ClientConfig config;
    private MqttClientInterface.ConnectCallback connectCallback;
    private MqttClientInterface.ClientCallback clientCallback;
    private SmoothedRTTs rttTracker;
    /**
     * Set true only by connect success and false by every connect failure or connection loss; it
     * gates the forwarding methods and lets connect() skip a second attempt.
     */
    private boolean connected = false;
    
    public BaseMQTTClient(ClientConfig config) {
        this.config = config;

        // An empty host is reported through listeners rather than thrown, and callbacks, RTT
        // tracker and transport are then left unset.
        if (StringUtil.isEmpty(config.host)) {
            reportError(new XLinkCoreException("host url is empty.", 400602));
        } else {
            connectCallback = new ConnectCallbackImpl();
            clientCallback = new ClientCallbackImpl();

            rttTracker = new SmoothedRTTs();

            // Runs last because init passes clientCallback, which must already exist.
            initClient();
        }
    }
    
    /**
     * Disconnects and tears down the transport, then drops every listener, including the config's,
     * so later events reach none of them.
     */
    public synchronized void deinit() {
        if (client!= null) {
            client.disconnect();
            client.deinit();
        }
        client = null;
        clientListeners.clear();
        config.clientListener = null;
        connectCallback = null;
    }

    public void connect() {
        // When already connected, success is re-signalled through the callback without a new
        // connection, so listeners get onConnected again.
        if (!connected) {
            MqttClientInterface.ConnectOption option = new MqttClientInterface.ConnectOption();
            // With an empty password the option keeps its defaults and an error is reported, and
            // the connect call below still runs.
            configureConnectOption(option);

            XLog.d(TAG, "mqtt connecting to " + config.host + " with option = " + option);
            client.connect(option, connectCallback);
        } else {
            connectCallback.onSuccess();
        }
    }

    public void disconnect() {
        client.disconnect();
    }

    public String getHostUrl() {
        return config.host;
    }

    public String getClientId() {
        return config.clientId;
    }
    
    public int getRTT() {
        return rttTracker.getRTT();
    }

    /**
     * Per-id timers in the RTT tracker; resetRttTimer and markRttTimer call these with the
     * config's rttId.
     */
    public void resetRTT(int id) {
        rttTracker.resetTimer(id);
    }

    public int markCurrentRTT(int id) {
        return rttTracker.markCurrentTime(id);
    }

    public boolean isConnected() {
        return connected;
    }

    public void addClientListener(ClientListener listener) {
        // Null is ignored and the set keeps one entry per listener.
        if (listener != null && !clientListeners.contains(listener)) {
            clientListeners.add(listener);
        }
    }

    public void removeClientListener(ClientListener listener) {
        if (listener != null && clientListeners.contains(listener)) {
            clientListeners.remove(listener);
        }
    }

    public void publish(String topic, byte[] msg, MQTTQoS qos, boolean isRetained, MqttClientInterface.PublishCallback callback) {
        if (client != null && isConnected()) {
            // The global SDK debug switch decides whether the payload is hex-dumped into the log.
            if (XLinkCoreSDK.getInstance().getXLinkCoreConfig().isEnableMqttDebug())
                XLog.d(TAG, config.host + " <- publish() called with: topic = [" + topic + "], eventPayload = [" + ByteUtil.bytesToHex(msg) + "], qos = [" + qos + "], retain = [" + isRetained + "]");

            client.publish(topic, msg, qos, isRetained, callback);

        } else {
            XLog.e(TAG, "mqtt client has closed, check if sdk started or user did login ");
            reportError(new XLinkCoreException("client has not connected to broker", 400203));
        }
    }
    
    public void subscribeTopic(String[] topic, MQTTQoS qoS, MqttClientInterface.SubscribeCallback callback) {
        if (client != null && isConnected()) {
            if (XLinkCoreSDK.getInstance().getXLinkCoreConfig().isEnableMqttDebug())
                XLog.d(TAG, config.host + " -> subscribeTopic() called with: topics = [" + CommonUtil.dumpObjectArray(topic) + "], qoS = [" + qoS + "]");

            client.subscribeTopic(topic, qoS, callback);

        } else {
            XLog.e(TAG, "mqtt client has closed, check if sdk started or user did login ");
            reportError(new XLinkCoreException("client has not connected to broker", 400203));
        }
    }

    public void unsubscribeTopic(String[] topics, MqttClientInterface.UnsubscribeCallback callback) {
        if (client != null && isConnected()) {
            if (XLinkCoreSDK.getInstance().getXLinkCoreConfig().isEnableMqttDebug())
                XLog.d(TAG, config.host + " -> unsubscribeTopic() called with: topics = [" + CommonUtil.dumpObjectArray(topics) + "]");

            client.unsubscribeTopic(topics, callback);

        } else {
            XLog.e(TAG, "mqtt client has closed, check if sdk started or user did login ");
            reportError(new XLinkCoreException("client has not connected to broker", 400203));
        }
    }
    
    /**
     * Called from the base constructor, so an override runs before the subclass constructor body
     * and must rely only on getConfig().
     */
    protected abstract MqttClientInterface createClient();

    protected void configureConnectOption(MqttClientInterface.ConnectOption option) {
        if (StringUtil.isEmpty(config.password)) {
            reportError(new XLinkCoreException("auth code is null", 400602));
        } else {
            option.userName = config.userName;
            option.password = config.password;
            option.clearSession = config.clearSession;
            option.keepAlive = config.keepAlive;
            // The connect timeout always comes from CoreConstant; ClientConfig has no setting for
            // it.
            option.connectTimeout = CoreConstant.DEFAULT_MQTT_CONNECT_TIMEOUT;
        }
    }

    /**
     * Unchecked cast to whatever type the caller assigns; a mismatched config type fails with
     * ClassCastException at that assignment.
     */
    protected <C extends ClientConfig> C getConfig() {
        return (C)config;
    }

    /**
     * Overridable hooks; an override that does not call super stops listener notification for that
     * event.
     */
    protected void handleConnected() {
        notifyConnected();
    }

    protected void handleDisconnected(int state) {
        notifyDisconnected(state);
    }

    protected void handlePublish(int messageId, String topic, byte[] content) {
        notifyPublish(messageId, topic, content);
    }

    protected void handleError(Throwable t) {
        notifyError(t);
    }
    
    protected void resetRttTimer() {
        resetRTT(config.rttId);
    }

    protected void markRttTimer() {
        markCurrentRTT(config.rttId);
    }

    private class ConnectCallbackImpl implements MqttClientInterface.ConnectCallback {
        @Override
        public void onFailure(int code) {
            XLog.e(TAG, "connect " + config.host + " code:" + code);
            setConnected(false);
            // The int failure code is passed straight on as the disconnect state.
            handleDisconnected(code);
        }

        @Override
        public void onSuccess() {
            XLog.d(TAG, "connect " + config.host + " onSuccess");

            setConnected(true);
            handleConnected();
        }

        @Override
        public void onFailure(Throwable exception) {
            XLog.e(TAG, "connect " + config.host + " onFailure");

            // Starts from STATE_IDLE, which handleDisconnectedState may change to STATE_EOF.
            handleDisconnectedState(STATE_IDLE, exception);
        }
    }

    private class ClientCallbackImpl implements MqttClientInterface.ClientCallback {
        @Override
        public void onConnectionLost(Throwable throwable) {
            XLog.d(TAG, config.host + " -> connectionLost() ");

            handleDisconnectedState(STATE_UNKNOWN, throwable);
        }

        @Override
        public void onRecvPublish(int msgId, String topic, byte[] payload) {
            // Recorded before dispatch so a disconnect that follows can see which topic arrived
            // last.
            lastTopic = topic;
            XLog.d(TAG, null, config.host , " -> messageArrived() called with: ", "topic = [", topic, "],msgId = [", msgId, "],body = [", ByteUtil.bytesToHex(payload), "]");
            handlePublish(msgId, topic, payload);
        }
    }
    
    private void initClient() {
        client = createClient();
        // Init failures are caught and reported with code 400204 and the cause; the created
        // transport stays assigned.
        try {
            XLog.d(TAG, "init client [" + config.clientId + "] with host=" + config.host + ",userName=" + config.userName);
            client.init(config.host, config.clientId, clientCallback);
            
        } catch (Exception e) {
            e.printStackTrace();
            reportError(new XLinkCoreException("mqtt client init error:" + e.getMessage(), 400204, e));
        }
    }

    private void reportError(Throwable t) {
        handleError(t);
    }

    private synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }
    
    /**
     * The config's listener is always notified before the registered ones; the same order holds in
     * every notify method.
     */
    private void notifyConnected() {
        if (config.clientListener != null)
            config.clientListener.onConnected();
        
        for (ClientListener listener : clientListeners) {
            listener.onConnected();
        }
    }

    private void notifyDisconnected(int state) {
        if (config.clientListener != null) {
            config.clientListener.onDisconnected(state);
        }
        
        for (ClientListener listener : clientListeners) {
            listener.onDisconnected(state);
        }
        
    }

    private void notifyPublish(int msgId, String topic, byte[] payload) {
        if (config.clientListener != null) {
            config.clientListener.onPublish(msgId, topic, payload);
        }

        for (ClientListener listener : clientListeners) {
            listener.onPublish(msgId, topic, payload);
        }
    }

    private void notifyError(Throwable throwable) {
        if (config.clientListener != null) {
            config.clientListener.onError(throwable);
        }

        for (ClientListener listener : clientListeners) {
            listener.onError(throwable);
        }
    }

    /**
     * Example: the connection is lost with an EOFException right after a message on "$e", so the
     * state becomes STATE_EOF (6) instead of STATE_UNKNOWN (-1); a connect failure becomes 6
     * instead of STATE_IDLE (0) the same way.
     */
    private void handleDisconnectedState(int state, Throwable exception) {
        XLog.d(TAG, config.host + " -> handleDisconnectedState()" + exception.toString());

        if (isEofError(exception) && "$e".equals(lastTopic)) {
            state = STATE_EOF;
        }
        setConnected(false);
        handleDisconnected(state);
    }

    private boolean isEofError(Throwable cause) {
        // Looks at the throwable and one level of cause only; an EOFException nested deeper is not
        // matched.
        return (cause instanceof EOFException) || (cause.getCause() != null && cause.getCause() instanceof EOFException);
    }

    public interface ClientListener {
        void onConnected();
        void onDisconnected(int state);
        void onError(Throwable throwable);
        void onPublish(int messageId, String topic, byte[] content);
    }

    /**
     * Self-typed builder: each setter returns C, so chained calls on a subclass keep the subclass
     * type and its own setters.
     */
    public static abstract class ClientConfig<C extends ClientConfig> {
        private String host;
        private String clientId;
        private String userName;
        private String password;
        private int rttId;
        private int keepAlive;
        private boolean clearSession;
        private ClientListener clientListener;

        public ClientConfig(String host) {
            this.host = host;
            // Random by default so separate clients likely use different timers in the RTT tracker
            // unless setRTTId overrides it.
            this.rttId = new Random().nextInt();
        }

        public C setHost(String host) {
            this.host = host;
            return (C) this;
        }

        public C setClientId(String clientId) {
            this.clientId = clientId;
            return (C) this;
        }

        public C setClientListener(ClientListener listener) {
            this.clientListener = listener;
            return (C) this;
        }

        public C setUserName(String userName) {
            this.userName = userName;
            return (C) this;
        }

        public C setPassword(String password) {
            this.password = password;
            return (C) this;
        }
        
        public C setRTTId(int rttId) {
            this.rttId = rttId;
            return (C) this;
        }
        
        public C setKeepAlive(int keepAlive) {
            this.keepAlive = keepAlive;
            return (C) this;
        }
        
        public C setClearSession(boolean value) {
            this.clearSession = value;
            return (C) this;
        }

        /**
         * Returns this same instance with no checks; the host is checked in the BaseMQTTClient
         * constructor and the password in configureConnectOption.
         */
        public C build() {
            return (C) this;
        }
    }
}
