package cn.aldevia.sdk.common.socket;

import java.net.DatagramPacket;

/**
 * Receives the datagrams of a {@link UdpServer} on its receive thread. The packet and its buffer
 * are reused for the next datagram, so read them before returning.
 */
public interface UdpDataListener {

    void onRevData(DatagramPacket packet);
}
