// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT PINGREQ message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttPingReq extends MqttMessage {

    public MqttPingReq() {
        super(12);
    }
}
