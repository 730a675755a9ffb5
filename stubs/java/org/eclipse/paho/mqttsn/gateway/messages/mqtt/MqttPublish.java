// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT PUBLISH message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttPublish extends MqttMessage {
    private int msgId;
    private String topicName;
    private int qos;
    private boolean dup;
    private boolean retain;
    private byte[] payload;

    public MqttPublish() {
        super(3);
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

    public int getQos() {
        return qos;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }

    public boolean isDup() {
        return dup;
    }

    public void setDup(boolean dup) {
        this.dup = dup;
    }

    public boolean isRetain() {
        return retain;
    }

    public void setRetain(boolean retain) {
        this.retain = retain;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
