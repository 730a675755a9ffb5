// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT PUBREC message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttPubRec extends MqttMessage {
    private int msgId;

    public MqttPubRec() {
        super(5);
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
