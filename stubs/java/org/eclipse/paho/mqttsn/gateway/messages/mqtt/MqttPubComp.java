// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT PUBCOMP message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttPubComp extends MqttMessage {
    private int msgId;

    public MqttPubComp() {
        super(7);
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
