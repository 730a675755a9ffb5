// Stand-in for the Paho MQTT-SN gateway library (not served): what the dispatcher hands a client's messages to.
package org.eclipse.paho.mqttsn.gateway.core;

import org.eclipse.paho.mqttsn.gateway.messages.Message;

public interface d {

    void handleMessage(Message message);
}
