// Stand-in for the Paho MQTT-SN gateway library (not served): the MQTT CONNECT message.
package org.eclipse.paho.mqttsn.gateway.messages.mqtt;

public class MqttConnect extends MqttMessage {
    private String clientId;
    private int keepAlive;

    public MqttConnect() {
        super(1);
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Keep-alive time in seconds.
     */
    public int getKeepAlive() {
        return keepAlive;
    }

    public void setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
    }
}
