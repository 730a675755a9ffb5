/*
 * Cloud MQTT client that gives the base class a Paho-backed transport, built from a config
 * subclass carrying an HTTP-tunnel flag and an SSL factory provider.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.core.java.SSLFactoryProviderable;

public class CloudMQTTClient extends BaseMQTTClient {

    public CloudMQTTClient(ClientConfig config) {
        super(config);
    }

    @Override
    protected MqttClientInterface createClient() {
        // The config passed to the constructor must be a CloudClientConfig, or this cast throws
        // during construction.
        CloudClientConfig cfg = getConfig();
        return new PahoMqttClientImpl(cfg.enableHttpTunnel, cfg.sslFactoryProvider);
    }

    public static class CloudClientConfig extends ClientConfig<CloudClientConfig> {
        /**
         * Tunnel is off by default and the provider stays null unless set; both are read when the
         * base constructor creates the transport.
         */
        private boolean enableHttpTunnel = false;
        private SSLFactoryProviderable sslFactoryProvider;

        public CloudClientConfig(String host) {
            super(host);
        }

        public CloudClientConfig setEnableHTTPTunnel(boolean value) {
            this.enableHttpTunnel = value;
            return this;
        }

        public CloudClientConfig setSSLFactoryProvider(SSLFactoryProviderable sSLFactoryProvider) {
            this.sslFactoryProvider = sSLFactoryProvider;
            return this;
        }
    }
}
