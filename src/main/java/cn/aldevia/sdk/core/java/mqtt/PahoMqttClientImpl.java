/*
 * Wraps a Paho MqttAsyncClient behind MqttClientInterface. init must run before connect: it
 * creates the async client with in-memory persistence and installs a callback that passes lost
 * connections and incoming messages to the ClientCallback. connect builds the connect options and
 * tracks a connection state (-1 connected, -2 not connected, -3 connecting) that the connect
 * listener and the lost-connection callback update. publish, subscribeTopic and unsubscribeTopic
 * check that state first and report notConnectedException when the client is not connected. A
 * topic cache lets a repeated subscribe or unsubscribe skip the broker call and succeed at once;
 * every connect and disconnect empties it.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.java.SSLFactoryProviderable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.SocketFactory;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Holds one Paho client at a time: init replaces it and deinit drops it. connect, deinit,
 * clearTopicCache and setConnectionState are synchronized on this instance, while publish and the
 * subscribe calls are not.
 */
public class PahoMqttClientImpl implements MqttClientInterface {
    private final static String TAG = "PahoMqttClientImpl";

    private MqttAsyncClient client;
    /**
     * Options of the running or last connect, stored only after client.connect accepts them and
     * reset to null whenever the state becomes -2. Non-null options together with state -3
     * therefore mean a connect with these credentials is in flight.
     */
    private MqttConnectOptions connectOptions;
    private ClientCallback clientCallback;
    /**
     * Receives connect results, and also gets failure notices from handleActionFailure when an
     * action fails because the connection is gone; a duplicate connect request replaces it.
     */
    private ConnectCallback connectCallback;
    /**
     * Token of the last connect; deinit clears its action callback so a late connect result no
     * longer reaches MqttConnectionListener.
     */
    private IMqttToken connectToken;
    // -1: connected, -2: not connected, -3: connecting
    private int connectionState = -2;
    private boolean useHttpTunnel = false;

    // 缓存上一次的 topic 列表，用来判断重复
    private Map<String, MQTTQoS> topicCache = new ConcurrentHashMap<>();

    /**
     * One shared instance, reported by every action attempted while not connected;
     * handleActionFailure looks for its code 400203 to also notify the connect callback.
     */
    private final XLinkCoreException notConnectedException = new XLinkCoreException("client has not connected to broker", 400203);

    /**
     * Port every tunnel socket is opened on; the broker port the caller asked for is passed to the
     * socket separately.
     */
    public static final int HTTP_TUNNEL_PORT = 80;
    /**
     * Maps the SDK QoS values onto Paho's integer levels 0, 1 and 2, used by publish and
     * subscribeTopic.
     */
    private static final Map<MQTTQoS, Integer> qosMap = new HashMap<>();

    private SSLFactoryProviderable sslFactoryProvider;

    static {
        qosMap.put(MQTTQoS.AT_MOST_ONCE, 0);
        qosMap.put(MQTTQoS.AT_LEAST_ONCE, 1);
        qosMap.put(MQTTQoS.EXACTLY_ONCE, 2);
    }

    public PahoMqttClientImpl(boolean useHttpTunnel, SSLFactoryProviderable sslFactoryProvider) {
        super();
        this.useHttpTunnel = useHttpTunnel;
        this.sslFactoryProvider = sslFactoryProvider;
    }

    @Override
	public String toString() {
    	return client != null ? client.toString() : "unknown client";
	}

    /**
     * On MqttException the stored callback is dropped and the exception is rethrown, leaving the
     * client field as it was. The message callback is attached only after the client was built.
     */
    @Override
    public void init(String brokerUrl, String clientId, ClientCallback clientCallback) throws Exception {
        try {
            this.clientCallback = clientCallback;
            client = new MqttAsyncClient(brokerUrl, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            this.clientCallback = null;
            e.printStackTrace();
            throw e;
        }
        client.setCallback(new MqttClientCallback());
    }

    /**
     * Detaches Paho's callback, the caller's callback and the connect token's listener, so later
     * Paho events reach nobody. It then sets state -2, which also drops the stored options, and
     * releases the client.
     */
    @Override
    public synchronized void deinit() {
        if (client != null) {
            try {
                client.setCallback(null);
                clientCallback = null;
                if (connectToken != null) {
                    connectToken.setActionCallback(null);
                }
                connectToken = null;
                XLog.d(TAG, "deinit cloud client address:" + client);
            } catch (Exception e) {
                XLog.d(TAG, "client close error,just ignore this error");
            }
            // Runs even when detaching threw, so the state and stored options are reset either
            // way.
            setConnectionState(-2);
            client = null;
        } else {
            XLog.e(TAG, "cloud client deinit but client already null");
        }
    }

    /**
     * If a connect is already running with the same username and password, only the callback is
     * swapped, and the running attempt's result goes to the new callback. Any other request builds
     * fresh options and starts a new connect. Example: with state -3 for user a/password p, a
     * second call for a/p stores its callback and returns; a call for a/q goes on to a new
     * client.connect.
     */
    @Override
    public synchronized void connect(ConnectOption connectOption, ConnectCallback connectCallback) {
        if (connectOptions != null
                && connectionState == -3) {
            final String oldUsername = connectOptions.getUserName();
            // The stored options always had a password set in the code below, so converting it
            // back to a String gives a comparable value.
            final String oldPassword = new String(connectOptions.getPassword());
            final boolean sameUsername = StringUtil.equals(oldUsername, connectOption.userName);
            final boolean samePassword = StringUtil.equals(oldPassword, connectOption.password);
            if (sameUsername && samePassword) {
                XLog.d(TAG, "request the same connection while client is connecting, interrupt this connect request of " + connectOption.toString());
                this.connectCallback = connectCallback;
                return;
            }
        }

        // 每次连接时，清空topic缓存
        clearTopicCache();

        // Built as a local and copied into the field only after client.connect returns, so a
        // connect that throws leaves the previous options and state untouched.
        MqttConnectOptions connectOptions = new MqttConnectOptions();
        connectOptions.setConnectionTimeout(connectOption.connectTimeout);
        // Paho's own reconnect is off, so after a lost connection the state stays -2 until connect
        // is called again.
        connectOptions.setAutomaticReconnect(false);
        connectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        connectOptions.setKeepAliveInterval(connectOption.keepAlive);
        connectOptions.setUserName(connectOption.userName);
        connectOptions.setPassword(connectOption.password.toCharArray());
        connectOptions.setCleanSession(connectOption.clearSession);
        connectOptions.setMaxInflight(516);

        // set custom ssl socket factory
        if (sslFactoryProvider != null) {
            SocketFactory factory = sslFactoryProvider.getSSLFactory();
            if (factory != null) {
                XLog.d(TAG, "use custom ssl socket factory");
                connectOptions.setSocketFactory(factory);
            } else {
                XLog.d(TAG, "socket factory provider get [null] factory");
            }
        }
        // Applied after the SSL factory, so when tunnelling is on it replaces any custom SSL
        // factory.
        if (useHttpTunnel) {
            connectOptions.setSocketFactory(new HttpTunnelSocketFactory());
        }

        if (XLinkCoreSDK.getInstance().getXLinkCoreConfig().isEnableMqttDebug()) {
            XLog.d(TAG, "connect start:" + toString());
        }

        try {
            this.connectCallback = connectCallback;
            IMqttToken connectToken = client.connect(connectOptions, null, new MqttConnectionListener());
            this.connectOptions = connectOptions;
            this.connectToken = connectToken;
            // connect holds this object's lock and setConnectionState is synchronized. A listener
            // result that arrives early therefore waits and lands after this -3 rather than being
            // overwritten by it.
            setConnectionState(-3);
        } catch (MqttException e) {
            if (connectCallback != null) {
                connectCallback.onFailure(e);
            }
        }
    }

    /**
     * Asks the Paho client first, so a live connection reads -1 whatever the stored state says;
     * otherwise the stored state is returned.
     */
    @Override
	public int getConnectionState() {
		return client.isConnected() ? -1 : connectionState;
    }
    
    /**
     * Clears the topic cache even when no client exists. It then disconnects forcibly, with no
     * quiesce time and a 50 ms disconnect timeout, but only while connected. The stored
     * connectionState is not changed here.
     */
    @Override
    public void disconnect() {
        clearTopicCache();
        if (client != null) {
            try {
                if (client.isConnected()) {
                    // 这里只断开连接，在 client 被销毁时会被置为 null
                    client.disconnectForcibly(0, 50);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls Paho only when connected; otherwise handleActionFailure reports notConnectedException
     * to both the connect callback and this callback. Exceptions thrown by the call go only to the
     * publish callback, while asynchronous failures are wrapped by MqttPublishListener.
     */
    @Override
    public void publish(String topic, byte[] payload, MQTTQoS qos, boolean dup, PublishCallback callback) {
        if (getConnectionState() == -1) {
            try {
                client.publish(topic, payload, qosMap.get(qos), dup, null, new MqttPublishListener(callback));
            } catch (MqttException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        } else {
            handleActionFailure(notConnectedException, callback);
        }
    }

    /**
     * Sends only topics that are not already cached at this QoS, all at that same QoS. Example:
     * with cache {a: AT_LEAST_ONCE}, subscribing [a, b, b] at AT_LEAST_ONCE sends just [b];
     * subscribing [a] alone succeeds at once with no broker call. The cache changes only when the
     * broker confirms.
     */
    @Override
    public void subscribeTopic(String[] topics, MQTTQoS qos, SubscribeCallback callback) {
        if (getConnectionState() != -1) {
            handleActionFailure(notConnectedException, callback);
            return;
        }

        topics = filterTopics(topics, qos, callback, true);
        if (topics == null) {
            return;
        }

        int[] qosList = new int[topics.length];
        for (int i = 0; i < topics.length; i++) {
            qosList[i] = qosMap.get(qos);
        }
        try {
            client.subscribe(topics, qosList, null, new MqttTopicSubscribedListener(true, topics, qos, callback));
        } catch (MqttException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    /**
     * Sends only topics present in the cache; topics never confirmed as subscribed count as
     * already unsubscribed and succeed without a broker call.
     */
    @Override
    public void unsubscribeTopic(String[] topics, UnsubscribeCallback callback) {
        if (getConnectionState() != -1) {
            handleActionFailure(notConnectedException, callback);
            return;
        }

        topics = filterTopics(topics, null, callback, false);
        if (topics == null) {
            return;
        }

        try {
            client.unsubscribe(topics, null, new MqttTopicSubscribedListener(false, topics, null, callback));
        } catch (MqttException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    /**
     * Removes duplicates through a set, then drops topics needing no broker call. For subscribe
     * these are topics cached with the same QoS; a topic cached at another QoS is sent again. For
     * unsubscribe they are topics not in the cache. When nothing remains it calls onSuccess and
     * returns null, which callers treat as done. Otherwise it returns the rest in set order, not
     * input order.
     */
    private String[] filterTopics(String[] topics, MQTTQoS qos, AbstractMqttActionListener callback, boolean subscribe) {
        // filter topics of same value
        Set<String> topicSet = new HashSet<>(Arrays.asList(topics));
        if (subscribe) {
            // 去除已存在的 topic
            for (String s: topics) {
                if (topicCache.get(s) == qos) {
                    topicSet.remove(s);
                }
            }
        } else {
            // 去除不存在的 topic
            for (String s: topics) {
                if (topicCache.get(s) == null) {
                    topicSet.remove(s);
                }
            }
        }
        // 没有要请求的 topic，直接回调 success
        if (topicSet.size() == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
            return null;
        }
        topics = topicSet.toArray(new String[topicSet.size()]);
        if (XLinkCoreSDK.getInstance().getXLinkCoreConfig().isEnableMqttDebug()) {
            XLog.d(TAG, null, subscribe ? "subscribeTopic: " : "unsubscribeTopic: ", StringUtil.beautifulArray(topics));
        }
        return topics;
    }

    /**
     * Static, so it keeps no reference to the client; asynchronous failures are wrapped in an
     * exception with code 400208 that keeps the Paho cause.
     */
    private static class MqttPublishListener implements IMqttActionListener {

        private final PublishCallback callback;

        public MqttPublishListener(PublishCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            if (callback != null) {
                callback.onFailure(new XLinkCoreException("publish fail", 400208, exception));
            }
        }
    }

    /**
     * Inner class, so it can update the outer topic cache. It gets the already filtered array, so
     * only topics actually sent are stored with their QoS on subscribe, or removed on unsubscribe.
     * Failures go through handleActionFailure, which may also notify the connect callback.
     */
    private class MqttTopicSubscribedListener implements IMqttActionListener {

        private final boolean subscribe;
        private final String[] topics;
        private final AbstractMqttActionListener listener;
        private final MQTTQoS qos;

        public MqttTopicSubscribedListener(boolean subscribe, String[] topics, MQTTQoS qos, AbstractMqttActionListener listener) {
            this.subscribe = subscribe;
            this.qos = qos;
            this.topics = topics;
            this.listener = listener;
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            if (subscribe) {
                for (String topic : topics) {
                    topicCache.put(topic, qos);
                }
            } else {
                for (String topic : topics) {
                    topicCache.remove(topic);
                }
            }
            if (listener != null) {
                listener.onSuccess();
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            handleActionFailure(exception, listener);
        }
    }

    private class MqttConnectionListener implements IMqttActionListener {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            if (XLinkCoreSDK.getInstance().getXLinkCoreConfig().isEnableMqttDebug())
                XLog.d(TAG, null, "connect success from client = ", asyncActionToken.getClient().toString(), " with current client = ", PahoMqttClientImpl.this.toString());
            setConnectionState(-1);
            notifyConnectResult(true, null);
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            if (XLinkCoreSDK.getInstance().getXLinkCoreConfig().isEnableMqttDebug())
                XLog.d(TAG, null, "connect onFailure from client = ", asyncActionToken.getClient().toString(), " with current client = ", PahoMqttClientImpl.this.toString());
            // Some Paho reasons are not treated as failures. Already connected counts as success.
            // Connect in progress keeps state -3 without notifying anyone. Max in-flight returns
            // without touching the state or the callback. Every other error sets -2, dropping the
            // stored options, and reports failure.
            if (exception instanceof MqttException) {
                MqttException mqttException = (MqttException) exception;
                int errorCode = mqttException.getReasonCode();
                if (errorCode == MqttException.REASON_CODE_CLIENT_CONNECTED) {
                    // client is already connected: treat as success
                    setConnectionState(-1);
                    notifyConnectResult(true, null);
                    return;
                } else if (errorCode == MqttException.REASON_CODE_CONNECT_IN_PROGRESS) {
                    // a connect is still in progress
                    setConnectionState(-3);
                    return;
                } else if (errorCode == MqttException.REASON_CODE_MAX_INFLIGHT) {
                    return;
                }
            }
            setConnectionState(-2);
            notifyConnectResult(false, exception);
        }
    }

    /**
     * Does nothing without a connect callback. Security exceptions go to the onFailure overload
     * that takes their reason code, while other throwables are passed on as they are.
     */
    private void notifyConnectResult(boolean success, Throwable throwable) {
        if (connectCallback != null) {
            if (success) {
                connectCallback.onSuccess();
            } else {
                if (MqttSecurityException.class.isInstance(throwable)) {
                    MqttSecurityException exception = (MqttSecurityException) throwable;
                    connectCallback.onFailure(exception.getReasonCode());
                } else {
                    connectCallback.onFailure(throwable);
                }
            }
        }
    }

    /**
     * Installed by init and removed by deinit. A lost connection sets state -2 before the caller
     * hears of it. Delivery completion is not reported, and incoming messages are passed on with
     * their id, topic and payload.
     */
    private class MqttClientCallback implements MqttCallback {

        @Override
        public void connectionLost(Throwable cause) {
            setConnectionState(-2);
            if (clientCallback != null) {
                clientCallback.onConnectionLost(cause);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }

        @Override
        public void messageArrived(String topic, MqttMessage message)
                throws Exception {
            if (clientCallback != null) {
                clientCallback.onRecvPublish(message.getId(), topic, message.getPayload());
            }
        }
    }

    /**
     * Besides failing the action's listener, tells the connect callback of a failure when the
     * cause shows the connection is gone: the not-connected exception (code 400203), or a Paho
     * connection-lost or already-disconnected reason. Other errors reach only the listener, and
     * the state is not changed here. Example: a publish at state -2 calls the connect callback's
     * onFailure with notConnectedException, then the publish callback's.
     */
    private void handleActionFailure(Throwable throwable, AbstractMqttActionListener listener) {
        if (XLinkCoreException.class.isInstance(throwable)) {
            XLinkCoreException exception = (XLinkCoreException) throwable;
            if (exception.getErrorCode() == 400203) {
                notifyConnectResult(false, throwable);
            }
        } else if (MqttException.class.isInstance(throwable)) {
            MqttException exception = (MqttException) throwable;
            int errorCode = exception.getReasonCode();
            if (errorCode == MqttException.REASON_CODE_CONNECTION_LOST
                    || errorCode == MqttException.REASON_CODE_CLIENT_ALREADY_DISCONNECTED) {
                notifyConnectResult(false, throwable);
            }
        }
        if (listener != null) {
            listener.onFailure(throwable);
        }
    }

    /**
     * Logs each cached topic before clearing; runs on every connect and disconnect.
     */
    private synchronized void clearTopicCache() {
        if (topicCache.size() > 0) {
            XLog.d(TAG, "------------ clear cloud topic cache -------------");
            for (String key : topicCache.keySet()) {
                XLog.d(TAG, key);
            }
        }
        topicCache.clear();
    }

    /**
     * Dropping the options on -2 ends the duplicate-connect shortcut in connect, which needs
     * non-null options and state -3.
     */
    private synchronized void setConnectionState(int state) {
        this.connectionState = state;
        if (state == -2) {
            // 将连接信息置为 null
            connectOptions = null;
        }
    }

    /**
     * Each overload opens a tunnel socket to the requested host on port 80 and passes the
     * requested broker port as the last argument; a local bind address and port are passed through
     * where given.
     */
    private static class HttpTunnelSocketFactory extends SocketFactory {

        @Override
        public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
            return new HttpTunnelSocket(host, HTTP_TUNNEL_PORT, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
            return new HttpTunnelSocket(host, HTTP_TUNNEL_PORT, localHost, localPort, port);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return new HttpTunnelSocket(host, HTTP_TUNNEL_PORT, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return new HttpTunnelSocket(address, HTTP_TUNNEL_PORT, localAddress, localPort, port);
        }
    }
}
