// Stand-in for the Paho MQTT-SN gateway library (not served): the UDP address of a peer.
package org.eclipse.paho.mqttsn.gateway.utils;

import java.net.InetAddress;

public class Address {
    private final InetAddress ipAddress;
    private final int port;

    public Address(InetAddress ipAddress, int port) {
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public InetAddress getIPaddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    /**
     * "ip:port", the key the broker keeps its clients under.
     */
    public String getIpAddressInfo() {
        return ipAddress.getHostAddress() + ":" + port;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Address && ((Address) o).getIpAddressInfo().equals(getIpAddressInfo());
    }

    @Override
    public int hashCode() {
        return getIpAddressInfo().hashCode();
    }

    @Override
    public String toString() {
        return getIpAddressInfo();
    }
}
