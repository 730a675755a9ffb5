// Stand-in for the Paho MQTT-SN gateway library (not served): error of the gateway or a broker connection.
package org.eclipse.paho.mqttsn.gateway.exceptions;

public class MqttsException extends Exception {

    public MqttsException(String message) {
        super(message);
    }
}
