// Stand-in for the Paho MQTT-SN gateway library (not served): a UDP MQTT-SN gateway that gives every client a broker connection.
package org.eclipse.paho.mqttsn.gateway;

import org.eclipse.paho.mqttsn.gateway.broker.AbstractBrokerConnection;
import org.eclipse.paho.mqttsn.gateway.broker.AbstractBrokerConnectionFactory;
import org.eclipse.paho.mqttsn.gateway.core.Dispatcher;
import org.eclipse.paho.mqttsn.gateway.core.a;
import org.eclipse.paho.mqttsn.gateway.exceptions.MqttsException;
import org.eclipse.paho.mqttsn.gateway.utils.Address;
import org.eclipse.paho.mqttsn.gateway.utils.ClientAddress;
import org.eclipse.paho.mqttsn.gateway.utils.GWParameters;
import org.eclipse.paho.mqttsn.gateway.utils.GatewayLogger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives MQTT-SN packets on its UDP port, answers gateway searches, and gives each connecting
 * client a handler and a broker connection made by the broker factory. Without a factory, clients
 * are refused.
 */
public class Gateway {

    public interface ConnectionStateListener {
        void onGatewayStarted(Gateway gateway);

        void onGatewayStopped(Gateway gateway);

        void onBrokerConnected();

        void onBrokerDisconnected();

        void onClientConnected(ClientAddress address);

        void onClientDisconnected(ClientAddress address);
    }

    private static final int MAX_PACKET_SIZE = 65535;

    private final Map<Address, a> clients = new ConcurrentHashMap<>();
    private final a.Owner clientOwner = new a.Owner() {
        @Override
        public void onClientClosed(a client) {
            ClientAddress address = client.getAddress();
            if (clients.remove(address, client)) {
                Dispatcher current = dispatcher;
                if (current != null) {
                    current.removeHandler(address);
                }
                GatewayLogger.info("client " + address + " disconnected");
                ConnectionStateListener l = listener;
                if (l != null) {
                    l.onClientDisconnected(address);
                }
            }
        }
    };
    private final AbstractBrokerConnection.BrokerConnectionListener brokerListener = new AbstractBrokerConnection.BrokerConnectionListener() {
        @Override
        public void onConnected(String brokerIp, int brokerPort) {
            GatewayLogger.info("broker connection to " + brokerIp + ":" + brokerPort + " opened");
        }

        @Override
        public void onDisconnected(String brokerIp, int brokerPort) {
            GatewayLogger.info("broker connection to " + brokerIp + ":" + brokerPort + " closed");
        }
    };

    private GWParameters parameters;
    private AbstractBrokerConnectionFactory brokerFactory;
    private volatile ConnectionStateListener listener;
    private volatile DatagramSocket socket;
    private volatile Dispatcher dispatcher;
    private volatile boolean started;
    private volatile boolean connected;

    public void setBrokerFactory(AbstractBrokerConnectionFactory brokerFactory) {
        this.brokerFactory = brokerFactory;
    }

    public void setConnectionStateListener(ConnectionStateListener listener) {
        this.listener = listener;
    }

    public GWParameters getParameters() {
        return parameters;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Whether the gateway is connected to its broker.
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * Binds the UDP port of the parameters (a free one when it is 0, written back to them) and
     * starts serving clients.
     */
    public synchronized void start(GWParameters params) {
        if (started) {
            return;
        }
        parameters = params;
        final DatagramSocket udpSocket;
        try {
            udpSocket = new DatagramSocket(null);
            udpSocket.setReuseAddress(true);
            udpSocket.setBroadcast(true);
            udpSocket.bind(new InetSocketAddress(params.getUdpPort()));
        } catch (SocketException e) {
            GatewayLogger.error("gateway can't bind udp port " + params.getUdpPort() + ": " + e);
            return;
        }
        params.setUdpPort(udpSocket.getLocalPort());
        socket = udpSocket;
        dispatcher = new Dispatcher();
        dispatcher.start();
        Thread receiver = new Thread(new Runnable() {
            @Override
            public void run() {
                receive(udpSocket);
            }
        }, "MQTT-SN gateway " + params.getGwId());
        receiver.setDaemon(true);
        receiver.start();
        started = true;
        GatewayLogger.info("gateway " + params.getGwId() + " started on udp port " + params.getUdpPort());
        ConnectionStateListener l = listener;
        if (l != null) {
            l.onGatewayStarted(this);
        }
    }

    /**
     * Marks the broker reachable; only a gateway with a broker factory has one.
     */
    public void connectBroker() {
        if (started && brokerFactory != null && !connected) {
            connected = true;
            ConnectionStateListener l = listener;
            if (l != null) {
                l.onBrokerConnected();
            }
        }
    }

    /**
     * Closes every client connection and the UDP port.
     */
    public synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        for (a client : new ArrayList<>(clients.values())) {
            client.close();
        }
        clients.clear();
        DatagramSocket udpSocket = socket;
        socket = null;
        if (udpSocket != null) {
            udpSocket.close();
        }
        if (dispatcher != null) {
            dispatcher.stop();
            dispatcher = null;
        }
        ConnectionStateListener l = listener;
        if (connected) {
            connected = false;
            if (l != null) {
                l.onBrokerDisconnected();
            }
        }
        GatewayLogger.info("gateway stopped");
        if (l != null) {
            l.onGatewayStopped(this);
        }
    }

    /**
     * Broadcasts one ADVERTISE with the gateway id on the gateway's UDP port.
     */
    public void broadcastAdvertiseOnce() {
        DatagramSocket udpSocket = socket;
        if (udpSocket == null) {
            return;
        }
        byte[] packet = a.frame(a.ADVERTISE, ByteBuffer.allocate(3).put((byte) parameters.getGwId())
                .putShort((short) parameters.getAdvertiseDuration()).array());
        try {
            udpSocket.send(new DatagramPacket(packet, packet.length,
                    InetAddress.getByName(parameters.getBroadcastAddress()), parameters.getUdpPort()));
        } catch (IOException e) {
            GatewayLogger.warn("advertise failed: " + e);
        }
    }

    private void receive(DatagramSocket udpSocket) {
        byte[] buffer = new byte[MAX_PACKET_SIZE];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (socket == udpSocket) {
            try {
                packet.setLength(buffer.length);
                udpSocket.receive(packet);
                handlePacket(udpSocket, packet);
            } catch (IOException e) {
                if (socket == udpSocket) {
                    GatewayLogger.warn("gateway receive failed: " + e);
                }
            } catch (RuntimeException e) {
                GatewayLogger.error("bad MQTT-SN packet from " + packet.getSocketAddress() + ": " + e);
            }
        }
    }

    private void handlePacket(DatagramSocket udpSocket, DatagramPacket packet) {
        ByteBuffer data = ByteBuffer.wrap(packet.getData(), packet.getOffset(), packet.getLength());
        if (data.remaining() < 2) {
            return;
        }
        int length = data.get() & 0xFF;
        if (length == 0x01) {
            length = (data.getShort() & 0xFFFF) - 2;
        }
        int type = data.get() & 0xFF;
        int bodyLength = Math.min(length - 2, data.remaining());
        if (bodyLength < 0) {
            return;
        }
        ByteBuffer body = ByteBuffer.wrap(packet.getData(), data.position(), bodyLength).slice();
        ClientAddress address = new ClientAddress(packet.getAddress(), packet.getPort(), parameters.getGwId());
        switch (type) {
            case a.SEARCHGW: {
                byte[] reply = a.frame(a.GWINFO, new byte[]{(byte) parameters.getGwId()});
                try {
                    udpSocket.send(new DatagramPacket(reply, reply.length, packet.getAddress(), packet.getPort()));
                } catch (IOException e) {
                    GatewayLogger.warn("GWINFO to " + address + " failed: " + e);
                }
                return;
            }
            case a.ADVERTISE:
            case a.GWINFO:
                return;
            default:
                break;
        }
        a client = clients.get(address);
        if (client == null) {
            if (type != a.CONNECT) {
                byte[] reply = a.frame(a.DISCONNECT, new byte[0]);
                try {
                    udpSocket.send(new DatagramPacket(reply, reply.length, packet.getAddress(), packet.getPort()));
                } catch (IOException ignored) {
                }
                return;
            }
            client = newClient(udpSocket, address);
        }
        client.handleClientPacket(type, body);
    }

    private a newClient(DatagramSocket udpSocket, ClientAddress address) {
        AbstractBrokerConnection broker = brokerFactory != null ? brokerFactory.createBroker(this, address) : null;
        a client = new a(udpSocket, address, broker, clientOwner);
        if (broker == null) {
            return client;
        }
        clients.put(address, client);
        dispatcher.addHandler(address, client);
        broker.attach(dispatcher, brokerListener, parameters.getBrokerURL(), parameters.getBrokerTcpPort());
        try {
            broker.connect();
        } catch (MqttsException e) {
            GatewayLogger.error("broker connection for " + address + " failed: " + e);
        }
        GatewayLogger.info("client " + address + " connected");
        ConnectionStateListener l = listener;
        if (l != null) {
            l.onClientConnected(address);
        }
        return client;
    }
}
