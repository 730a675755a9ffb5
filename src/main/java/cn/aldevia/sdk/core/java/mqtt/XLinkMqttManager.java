/*
 * Singleton that owns two MQTT-SN gateways. The local gateway builds its broker connections
 * through LocalBrokerFactory from XLinkLocalMqttBroker handlers. The remote gateway is pointed at
 * an external broker URL and port. start and stop manage only the local gateway, guarded by the
 * started flag; the remote one is started and stopped on its own. Both gateways report to
 * GatewayConnectionStateImpl. When a gateway starts, that class tells it to connect its broker,
 * then fans the event out to the registered MQTTServiceListeners: gateway events for the remote
 * instance and local-service events for any other.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.XLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.eclipse.paho.mqttsn.gateway.Gateway;
import org.eclipse.paho.mqttsn.gateway.broker.AbstractBrokerConnection;
import org.eclipse.paho.mqttsn.gateway.broker.AbstractBrokerConnectionFactory;
import org.eclipse.paho.mqttsn.gateway.utils.Address;
import org.eclipse.paho.mqttsn.gateway.utils.ClientAddress;
import org.eclipse.paho.mqttsn.gateway.utils.GWParameters;
import org.eclipse.paho.mqttsn.gateway.utils.GatewayLogger;

public class XLinkMqttManager {
    private static final String LOG_TAG = "XLinkMqttManager";
    public static final String TASK_DEPENDENCE_TAG_GATEWAY_STARTED = "TASK_DEPENDENCE_TAG_GATEWAY_STARTED";
    public static final String TASK_DEPENDENCE_TAG_BROKER_STARTED = "TASK_DEPENDENCE_TAG_BROKER_STARTED";

    /**
     * Reflects only start and stop calls for the local gateway; the remote gateway never changes
     * it.
     */
    private boolean started;
    private Gateway localGateway;
    private Gateway remoteGateway;

    /**
     * Plain list walked in registration order on every notification; addListener keeps entries
     * unique.
     */
    private List<MQTTServiceListener> listeners = new ArrayList<>();

    private XLinkMqttManager() {

    }

    /**
     * The JVM initializes LazyHolder once, on the first call, so every caller gets the same
     * instance without locking.
     */
    public static XLinkMqttManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    private static class LazyHolder {
        private static final XLinkMqttManager INSTANCE = new XLinkMqttManager();
    }

    public void initGatewayLogger() {
        // Sends all gateway log output to XLog under the single tag "MQTT-SN Gateway", at the
        // matching level.
        GatewayLogger.setLogImpl(new GatewayLogger.LogImpl() {
            @Override
            public void info(String message) {
                XLog.i("MQTT-SN Gateway", message);
            }

            @Override
            public void warn(String message) {
                XLog.w("MQTT-SN Gateway", message);
            }

            @Override
            public void error(String message) {
                XLog.e("MQTT-SN Gateway", message);
            }
        });
    }

    public void start() {
        // A second call while started returns without creating a new gateway. started becomes true
        // as soon as startLocalGateway returns, whether or not onGatewayStarted has fired yet.
        if (started) {
            return;
        }
        startLocalGateway();
        XLog.d(LOG_TAG, "xlink mqtt service started!");
        started = true;
    }

    public void stop() {
        if (!started) {
            return;
        }
        // Only the local gateway is stopped and dropped; a running remote gateway is left alone.
        if (localGateway != null) {
            localGateway.stop();
            localGateway = null;
        }
        started = false;
        XLog.d(LOG_TAG, "xlink mqtt service stopped!");
    }

    private void startLocalGateway() {
        // Any previous local gateway that is still running is stopped before being replaced. Its
        // stop callback goes to the local-service listeners.
        if (localGateway != null && localGateway.isStarted()) {
            localGateway.stop();
        }
        localGateway = new Gateway();
        // Only the local gateway gets a broker factory; the remote one is given a broker URL and
        // TCP port instead.
        localGateway.setBrokerFactory(new LocalBrokerFactory());
        localGateway.setConnectionStateListener(new GatewayConnectionStateImpl());
        GWParameters params = GWParameters.newBuilder().build();
        localGateway.start(params);
    }

    public void startRemoteGateway(int gatewayUdpPort, String mqttServerUrl, int mqttServerPort) {
        if (remoteGateway != null && remoteGateway.isStarted()) {
            remoteGateway.stop();
        }

        // The field is assigned before start, so the identity check in GatewayConnectionStateImpl
        // can already recognise this gateway when its callbacks fire. While the old instance is
        // being stopped just above, the field still points to it, so listeners receive
        // onGatewayStopped.
        remoteGateway = new Gateway();
        GWParameters params = GWParameters.newBuilder().build();
        params.setGwId(new Random().nextInt(250) + 5); // random gwId in 5..254
        params.setUdpPort(gatewayUdpPort);
        params.setBrokerURL(mqttServerUrl);
        params.setBrokerTcpPort(mqttServerPort);
        remoteGateway.setConnectionStateListener(new GatewayConnectionStateImpl());
        remoteGateway.start(params);
    }

    public void stopRemoteGateway() {
        // The reference is kept after stopping, so getRemoteGateway still returns the stopped
        // instance and its stop callback still matches the remote branch.
        if (remoteGateway != null && remoteGateway.isStarted()) {
            remoteGateway.stop();
        }
    }

    public static final int STATE_GATEWAY_STARTED = 100;
    public static final int STATE_GATEWAY_STOPPED = 101;
    public static final int STATE_LOCAL_SERVICE_STARTED = 102;
    public static final int STATE_LOCAL_SERVICE_STOPPED = 103;

    /**
     * Tells the gateways apart by reference against the singleton's remoteGateway. Any other
     * gateway, including a null argument to onGatewayStopped, is treated as local; for example,
     * onGatewayStopped(null) leads to notifyLocalServiceStopped.
     */
    private static class GatewayConnectionStateImpl implements Gateway.ConnectionStateListener {
        @Override
        public void onGatewayStopped(Gateway gateway) {
            XLog.d(LOG_TAG, "LocalGateway onGatewayStopped(): gateway = [" + gateway + "]");
            if (gateway != null && gateway == getInstance().remoteGateway) {
                getInstance().notifyGatewayStopped();
            } else {
                getInstance().notifyLocalServiceStopped();
            }
        }

        @Override
        public void onGatewayStarted(Gateway gateway) {
            XLog.d(LOG_TAG, "LocalGateway onGatewayStarted(): gateway = [" + gateway + "]");
            if (gateway != null) {
                // connectBroker is called on every started gateway before listeners hear of the
                // start.
                gateway.connectBroker();
                if (gateway == getInstance().remoteGateway) {
                    getInstance().notifyGatewayStarted();
                } else {
                    getInstance().notifyLocalServiceStarted();
                }
            } else {
                XLog.e(LOG_TAG, "LocalGateway onGatewayStarted(): but gateway object not exist");
            }
        }

        @Override
        public void onBrokerConnected() {
            XLog.d(LOG_TAG, "LocalGateway onBrokerConnected()");
        }

        @Override
        public void onBrokerDisconnected() {
            XLog.d(LOG_TAG, "LocalGateway onBrokerDisconnected()");
        }

        @Override
        public void onClientConnected(ClientAddress handler) {
            XLog.d(LOG_TAG, "LocalGateway onClientConnected(): handler = [" + handler + "]");
        }

        @Override
        public void onClientDisconnected(ClientAddress handler) {
            XLog.d(LOG_TAG, "LocalGateway onClientDisconnected(): handler = [" + handler + "]");
        }
    }

    // build local mqtt broker
    private static class LocalBrokerFactory extends AbstractBrokerConnectionFactory {

        @Override
        public AbstractBrokerConnection createBroker(Gateway gateway, Address address) {
            XLinkLocalMqttBroker broker = XLinkLocalMqttBroker.getInstance();
            return new LocalMQTTBrokerConnection(address, broker.createHandler(address));
        }
    }

    public Gateway getLocalGateway() {
        return localGateway;
    }

    public Gateway getRemoteGateway() {
        return remoteGateway;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isConnected() {
        // Only the local gateway counts; false when none exists, even if a remote gateway is
        // running.
        if (localGateway == null) {
            return false;
        }
        return localGateway.isConnected();
    }

    private void notifyGatewayStarted() {
        for (MQTTServiceListener listener : listeners) {
            listener.onGatewayStarted();
        }
    }

    private void notifyGatewayStopped() {
        for (MQTTServiceListener listener : listeners) {
            listener.onGatewayStopped();
        }
    }

    private void notifyLocalServiceStarted() {
        for (MQTTServiceListener listener : listeners) {
            listener.onLocalMQTTServiceStarted();
        }
    }

    private void notifyLocalServiceStopped() {
        for (MQTTServiceListener listener : listeners) {
            listener.onLocalMQTTServiceStopped();
        }
    }

    public void addListener(MQTTServiceListener listener) {
        // Uses the listener's equals, so registering the same listener twice throws instead of
        // causing duplicate notifications. Removing a listener that was never added does nothing.
        if (listeners.contains(listener)) {
            throw new IllegalStateException("this listener has been registered");
        }
        listeners.add(listener);
    }

    public void removeListener(MQTTServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * onGatewayStarted and onGatewayStopped report the remote gateway, while the local-service
     * methods report any other gateway.
     */
    public interface MQTTServiceListener {
        void onGatewayStarted();

        void onGatewayStopped();

        void onLocalMQTTServiceStarted();

        void onLocalMQTTServiceStopped();
    }
}
