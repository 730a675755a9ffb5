// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT SUBACK message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttSuback extends MqttMessage {
    private int msgId;
    private int grantedQoS;

    public MqttSuback() {
        super(9);
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getGrantedQoS() {
        return grantedQoS;
    }

    public void setGrantedQoS(int grantedQoS) {
        this.grantedQoS = grantedQoS;
    }
}
