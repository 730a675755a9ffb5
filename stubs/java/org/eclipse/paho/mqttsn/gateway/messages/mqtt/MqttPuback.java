// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT PUBACK message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttPuback extends MqttMessage {
    private int msgId;

    public MqttPuback() {
        super(4);
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
