// Stand-in for the Paho MQTT-SN gateway library (not served): the broker side of one client of the gateway.
package org.eclipse.paho.mqttsn.gateway.broker;

import org.eclipse.paho.mqttsn.gateway.core.Dispatcher;
import org.eclipse.paho.mqttsn.gateway.exceptions.MqttsException;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttMessage;
import org.eclipse.paho.mqttsn.gateway.utils.Address;

/**
 * The gateway passes the client's MQTT messages to {@link #sendMqttMessage(MqttMessage)}; the
 * connection hands the broker's replies to {@link #getDispatcher()} as messages for the client.
 */
public abstract class AbstractBrokerConnection {

    public interface BrokerConnectionListener {
        void onConnected(String brokerIp, int brokerPort);

        void onDisconnected(String brokerIp, int brokerPort);
    }

    private final Address address;
    private Dispatcher dispatcher;
    private BrokerConnectionListener listener;
    private String brokerIp;
    private int brokerPort;

    public AbstractBrokerConnection(Address address) {
        this.address = address;
    }

    /**
     * Called by the gateway before {@link #connect()}.
     */
    public void attach(Dispatcher dispatcher, BrokerConnectionListener listener, String brokerIp, int brokerPort) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.brokerIp = brokerIp;
        this.brokerPort = brokerPort;
    }

    public Address getAddress() {
        return address;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public BrokerConnectionListener getListener() {
        return listener;
    }

    public String getBorkerIp() {
        return brokerIp;
    }

    public int getBorkerPort() {
        return brokerPort;
    }

    public abstract void connect() throws MqttsException;

    public abstract void disconnect();

    public abstract void shutdown();

    public abstract void sendMqttMessage(MqttMessage msg) throws MqttsException;
}
