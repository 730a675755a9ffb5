// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT PINGRESP message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttPingResp extends MqttMessage {

    public MqttPingResp() {
        super(13);
    }
}
