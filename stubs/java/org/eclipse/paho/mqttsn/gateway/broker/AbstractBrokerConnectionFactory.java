// Stand-in for the Paho MQTT-SN gateway library (not served): makes the broker connection of each new client.
package org.eclipse.paho.mqttsn.gateway.broker;

import org.eclipse.paho.mqttsn.gateway.Gateway;
import org.eclipse.paho.mqttsn.gateway.utils.Address;

public abstract class AbstractBrokerConnectionFactory {

    public abstract AbstractBrokerConnection createBroker(Gateway gateway, Address address);
}
