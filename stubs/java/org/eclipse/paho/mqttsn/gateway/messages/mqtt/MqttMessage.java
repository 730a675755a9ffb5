// Stand-in for the Paho MQTT-SN gateway library (not served): an MQTT message between the gateway and a broker.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public abstract class MqttMessage {
    private int msgType;

    protected MqttMessage() {
    }

    protected MqttMessage(int msgType) {
        this.msgType = msgType;
    }

    /**
     * The MQTT control packet type (1 CONNECT to 14 DISCONNECT).
     */
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * The MQTT packet of the message; with an in-process broker only the fixed header is formed.
     */
    public byte[] toBytes() {
        return new byte[]{(byte) (msgType << 4), 0};
    }
}
