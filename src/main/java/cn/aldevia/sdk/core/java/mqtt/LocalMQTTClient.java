/*
 * Supplies BaseMQTTClient with a LocalMqttClient through createClient; LocalClientConfig passes
 * its host to the base configuration.
 */
package cn.aldevia.sdk.core.java.mqtt;

public class LocalMQTTClient extends BaseMQTTClient {
    public LocalMQTTClient(ClientConfig config) {
        super(config);
    }

    @Override
    protected MqttClientInterface createClient() {
        return new LocalMqttClient();
    }

    public static class LocalClientConfig extends BaseMQTTClient.ClientConfig<LocalClientConfig> {

        public LocalClientConfig(String host) {
            super(host);
        }
    }
}
