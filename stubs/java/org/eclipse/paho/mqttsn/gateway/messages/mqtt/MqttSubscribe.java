// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT SUBSCRIBE message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttSubscribe extends MqttMessage {
    private int msgId;
    private String topicName;
    private int requestedQoS;

    public MqttSubscribe() {
        super(8);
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

    public int getRequestedQoS() {
        return requestedQoS;
    }

    public void setRequestedQoS(int requestedQoS) {
        this.requestedQoS = requestedQoS;
    }
}
