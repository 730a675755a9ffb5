// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT PUBREL message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttPubRel extends MqttMessage {
    private int msgId;

    public MqttPubRel() {
        super(6);
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
