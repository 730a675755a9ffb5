/*
 * Declares what an MQTT client implementation must offer. Setup takes a server URI, a client id
 * and a callback for lost connections and incoming publishes. Connect takes a ConnectOption, and
 * subscribe, unsubscribe and publish each report their outcome through their own callback. The
 * interface also covers teardown and a state query. The negative ERROR_ constants are the shared
 * failure codes.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.core.constant.CoreConstant;

public interface MqttClientInterface {
    int ERROR_UNKNOWN = -1;
    int ERROR_NOT_CONNECTED = -2;
    int ERROR_BUSY = -3;

    class ConnectOption {
        public String userName;
        public String password;

        public int keepAlive;
        public boolean clearSession;

        /**
         * Defaults to the SDK-wide connect timeout; keepAlive and clearSession default to 0 and
         * false.
         */
        public int connectTimeout = CoreConstant.DEFAULT_MQTT_CONNECT_TIMEOUT;

        /**
         * Renders the options as JSON-shaped text, with the password in plain form.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"userName\":\"" + userName + '\"' +
                    ",\"password\":\"" + password + '\"' +
                    ",\"keepAlive\":" + keepAlive +
                    ",\"clearSession\":" + clearSession +
                    ",\"connectTimeout\":" + connectTimeout +
                    '}';
        }
    }

    interface ClientCallback {
        void onConnectionLost(Throwable cause);
        void onRecvPublish(int msgId, String topic, byte[] payload);
    }

    interface AbstractMqttActionListener {
        void onSuccess();
        void onFailure(Throwable cause);
    }

    /**
     * Adds a failure callback taking an integer code alongside the Throwable form inherited from
     * AbstractMqttActionListener, so implementers must provide both.
     */
    interface ConnectCallback extends AbstractMqttActionListener {
        void onFailure(int erroCode);
    }

    interface PublishCallback extends AbstractMqttActionListener {

    }

    interface SubscribeCallback extends AbstractMqttActionListener {

    }

    interface UnsubscribeCallback extends AbstractMqttActionListener {

    }

    /**
     * Declared to throw, so callers must handle a failed setup.
     */
    void init(String serverURI, String clientID, ClientCallback clientCallback) throws Exception;
    void deinit();

    void connect(ConnectOption options, ConnectCallback connectCallback);

    void disconnect();

    void unsubscribeTopic(String[] topics, UnsubscribeCallback unsubscribeCallback);

    void subscribeTopic(String[] topics, MQTTQoS qos, SubscribeCallback subscribeCallback);

    void publish(String topic, byte[] payload, MQTTQoS qos, boolean retained, PublishCallback publishCallback);

    int getConnectionState();
}
