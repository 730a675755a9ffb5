/*
 * Implements MqttClientInterface with no network connection. Publish, subscribe and unsubscribe
 * call the XLinkLocalMqttBroker singleton directly, and messages the broker delivers come back
 * through messageListener to the ClientCallback given to init. init accepts only the
 * LOCAL_CLIENT_HOST_URL and LOCAL_CLIENT_ID constants. connect succeeds at once, and
 * connectionState is just a number set by connect, disconnect and deinit.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.XLinkCoreException;

import java.util.HashMap;
import java.util.Map;

/**
 * Get message from {@link XLinkLocalMqttBroker}.
 */

public class LocalMqttClient implements MqttClientInterface {
    public static final String LOCAL_CLIENT_HOST_URL = "local_host";
    public static final String LOCAL_CLIENT_ID = "local_client";
    public static final String LOCAL_USERNAME = "local_username";
    public static final String LOCAL_PASSWORD = "local_password";

    /**
     * Turns the enum into the numeric QoS level 0, 1 or 2 that broker.publish takes.
     */
    private static final Map<MQTTQoS, Integer> QOS_CODES = new HashMap<MQTTQoS, Integer>();

    private ClientCallback callback;
    private String clientId;
    private String hostUrl;
    private int connectionState;

    /**
     * The same instance is passed to both subscribeTopic and unsubscribeTopic. It reads the
     * callback field when each message arrives, so once deinit clears that field, incoming
     * messages are dropped.
     */
    private PublishListener messageListener = new PublishListener() {
        @Override
        public void onRecvPublishMsg(int msgId, String topicName, byte[] msg) {
            if (callback != null) {
                callback.onRecvPublish(msgId, topicName, msg);
            }
        }
    };

    public LocalMqttClient() {
        // Starts at -2, the value that deinit and disconnect also restore; connect sets -1.
        connectionState = -2;
    }

    static {
        QOS_CODES.put(MQTTQoS.AT_MOST_ONCE, 0);
        QOS_CODES.put(MQTTQoS.AT_LEAST_ONCE, 1);
        QOS_CODES.put(MQTTQoS.EXACTLY_ONCE, 2);
    }

    @Override
    public void init(String hostUrl, String clientId, ClientCallback callback) throws Exception {
        if (!StringUtil.isAllNotEmpty(hostUrl, clientId)) {
            throw new Exception("hostUrl or clientId is null");
        }
        if (!hostUrl.equals(LOCAL_CLIENT_HOST_URL)) {
            throw new Exception("hostUrl should be LOCAL_CLIENT_HOST_URL (" + LOCAL_CLIENT_HOST_URL + ")");
        }
        if (!clientId.equals(LOCAL_CLIENT_ID)) {
            throw new Exception("clientId should be LOCAL_CLIENT_ID (" + LOCAL_CLIENT_ID + ")");
        }
        this.hostUrl = hostUrl;
        this.clientId = clientId;
        this.callback = callback;
    }

    @Override
    public void deinit() {
        callback = null;
        connectionState = -2;
    }

    @Override
    public void connect(ConnectOption options, ConnectCallback callback) {
        connectionState = -1;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public void disconnect() {
        connectionState = -2;
    }

    @Override
    public void publish(String topic, byte[] content, MQTTQoS qos, boolean retain, PublishCallback callback) {
        XLinkLocalMqttBroker broker = XLinkLocalMqttBroker.getInstance();
        // Publishing does not check connectionState. A false result from the broker is reported as
        // an XLinkCoreException with code 400207.
        int code = QOS_CODES.get(qos);
        boolean success = broker.publish(topic, content, code, retain);
        if (callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                XLinkCoreException exception = new XLinkCoreException("publish fail", 400207);
                callback.onFailure(exception);
            }
        }
    }

    @Override
    public void subscribeTopic(String[] topics, MQTTQoS qos, SubscribeCallback callback) {
        XLinkLocalMqttBroker broker = XLinkLocalMqttBroker.getInstance();
        broker.subscribeTopic(topics, messageListener);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void unsubscribeTopic(String[] topics, UnsubscribeCallback callback) {
        XLinkLocalMqttBroker broker = XLinkLocalMqttBroker.getInstance();
        broker.unsubscribeTopic(topics, messageListener);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getClientId() {
        return clientId;
    }
}
