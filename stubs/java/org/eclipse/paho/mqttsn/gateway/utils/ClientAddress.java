// Stand-in for the Paho MQTT-SN gateway library (not served): the address of a client and the gateway serving it.
package org.eclipse.paho.mqttsn.gateway.utils;

import java.net.InetAddress;

public class ClientAddress extends Address {
    private final int gatewayId;

    public ClientAddress(InetAddress ipAddress, int port, int gatewayId) {
        super(ipAddress, port);
        this.gatewayId = gatewayId;
    }

    public int getGatewayId() {
        return gatewayId;
    }
}
