// Stand-in for the Paho MQTT-SN gateway library (not served): the settings of a gateway.
package org.eclipse.paho.mqttsn.gateway.utils;

import java.net.InetAddress;

public class GWParameters {
    private int gwId = 1;
    private int udpPort;
    private String brokerURL = "localhost";
    private int brokerTcpPort = 1883;
    private int advertiseDuration = 900;
    private String broadcastAddress = "255.255.255.255";

    private GWParameters() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * Gateway id 1, a UDP port chosen by the system, broker at localhost:1883.
         */
        public GWParameters build() {
            return new GWParameters();
        }
    }

    public int getGwId() {
        return gwId;
    }

    public void setGwId(int gwId) {
        this.gwId = gwId;
    }

    /**
     * The UDP port clients reach the gateway on; once started, the port it is bound to.
     */
    public int getUdpPort() {
        return udpPort;
    }

    public void setUdpPort(int udpPort) {
        this.udpPort = udpPort;
    }

    public String getBrokerURL() {
        return brokerURL;
    }

    public void setBrokerURL(String brokerURL) {
        this.brokerURL = brokerURL;
    }

    public int getBrokerTcpPort() {
        return brokerTcpPort;
    }

    public void setBrokerTcpPort(int brokerTcpPort) {
        this.brokerTcpPort = brokerTcpPort;
    }

    public int getAdvertiseDuration() {
        return advertiseDuration;
    }

    public String getBroadcastAddress() {
        return broadcastAddress;
    }

    public GatewayAddress getGatewayAddress() {
        return new GatewayAddress(InetAddress.getLoopbackAddress(), udpPort, gwId);
    }
}
