// Stand-in for the Paho MQTT-SN gateway library (not served): the address of a gateway.
package org.eclipse.paho.mqttsn.gateway.utils;

import java.net.InetAddress;

public class GatewayAddress extends Address {
    private final int gatewayId;

    public GatewayAddress(InetAddress ipAddress, int port, int gatewayId) {
        super(ipAddress, port);
        this.gatewayId = gatewayId;
    }

    /**
     * A client address equals the gateway address when that gateway serves the client.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ClientAddress) {
            return ((ClientAddress) o).getGatewayId() == gatewayId;
        }
        return o instanceof GatewayAddress && ((GatewayAddress) o).gatewayId == gatewayId && super.equals(o);
    }

    @Override
    public int hashCode() {
        return gatewayId;
    }
}
