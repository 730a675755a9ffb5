// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT UNSUBSCRIBE message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttUnsubscribe extends MqttMessage {
    private int msgId;
    private String topicName;

    public MqttUnsubscribe() {
        super(10);
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
