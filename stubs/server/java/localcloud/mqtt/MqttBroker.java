// Stand-in for the app's cloud (a server that commands devices): the MQTT broker of the SDK's cloud link (Moquette, in memory), with the devices on it.
package localcloud.mqtt;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;

import localcloud.device.DeviceSimulator;
import localcloud.store.CloudStore;

import java.io.IOException;
import java.util.Collections;
import java.util.Properties;

public class MqttBroker {

    private final Server server = new Server();
    private final DeviceSimulator devices;

    /** Plain MQTT on host:port; a client logs in with the user id and MD5(user id + authorize) from the REST login. */
    public MqttBroker(String host, int port, CloudStore store) throws IOException {
        Properties p = new Properties();
        p.setProperty(IConfig.HOST_PROPERTY_NAME, host);
        p.setProperty(IConfig.PORT_PROPERTY_NAME, String.valueOf(port));
        p.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "false");
        p.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        p.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");
        p.setProperty(BrokerConstants.NETTY_EPOLL_PROPERTY_NAME, "false");
        devices = new DeviceSimulator(server, store.home);
        server.startServer(new MemoryConfig(p), Collections.singletonList(devices), null,
                (clientId, userName, password) -> {
                    boolean ok = store.checkCloudLogin(userName, password);
                    System.out.println("[localcloud] MQTT connect " + clientId + " user " + userName + (ok ? " accepted" : " refused"));
                    return ok;
                },
                new IAuthorizatorPolicy() {
                    @Override
                    public boolean canWrite(Topic topic, String user, String client) {
                        return true;
                    }

                    @Override
                    public boolean canRead(Topic topic, String user, String client) {
                        return true;
                    }
                });
        devices.start();
    }

    public void stop() {
        devices.stop();
        server.stopServer();
    }
}
