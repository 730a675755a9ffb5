// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT CONNACK message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttConnack extends MqttMessage {
    private int returnCode;

    public MqttConnack() {
        super(2);
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
}
