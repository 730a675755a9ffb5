// Stand-in for the Paho MQTT-SN gateway library (not served): the gateway's handler of one MQTT-SN client.
package org.eclipse.paho.mqttsn.gateway.core;

import org.eclipse.paho.mqttsn.gateway.broker.AbstractBrokerConnection;
import org.eclipse.paho.mqttsn.gateway.exceptions.MqttsException;
import org.eclipse.paho.mqttsn.gateway.messages.Message;
import org.eclipse.paho.mqttsn.gateway.messages.control.ControlMessage;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttConnack;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttConnect;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttMessage;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPingReq;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubComp;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubRec;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubRel;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPuback;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPublish;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttSuback;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttSubscribe;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttUnsuback;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttUnsubscribe;
import org.eclipse.paho.mqttsn.gateway.utils.ClientAddress;
import org.eclipse.paho.mqttsn.gateway.utils.GatewayLogger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Translates between the MQTT-SN packets of one client and the MQTT messages of its broker
 * connection, and keeps the client's topic ids: ids the client registers or subscribes to, and
 * predefined ids the broker registers for it (which count as subscribed).
 */
public class a implements d {

    /** MQTT-SN message types. */
    public static final int ADVERTISE = 0x00;
    public static final int SEARCHGW = 0x01;
    public static final int GWINFO = 0x02;
    public static final int CONNECT = 0x04;
    static final int CONNACK = 0x05;
    static final int REGISTER = 0x0A;
    static final int REGACK = 0x0B;
    static final int PUBLISH = 0x0C;
    static final int PUBACK = 0x0D;
    static final int PUBCOMP = 0x0E;
    static final int PUBREC = 0x0F;
    static final int PUBREL = 0x10;
    static final int SUBSCRIBE = 0x12;
    static final int SUBACK = 0x13;
    static final int UNSUBSCRIBE = 0x14;
    static final int UNSUBACK = 0x15;
    static final int PINGREQ = 0x16;
    static final int PINGRESP = 0x17;
    public static final int DISCONNECT = 0x18;

    private static final int TOPIC_NORMAL = 0;
    private static final int TOPIC_PREDEFINED = 1;
    private static final int TOPIC_SHORT = 2;
    private static final int RC_ACCEPTED = 0;
    private static final int RC_INVALID_TOPIC = 2;
    private static final int RC_NOT_SUPPORTED = 3;
    /** Message type the broker connection takes as a topic registration. */
    private static final int MSG_TYPE_REGISTER = Integer.MAX_VALUE - 1;
    /** Ids from here on are fixed by convention and not taken for dynamic ranges. */
    private static final int FIXED_TOPIC_ID_START = 0x8000;

    /**
     * Told when the client's connection ends.
     */
    public interface Owner {
        void onClientClosed(a client);
    }

    private final DatagramSocket socket;
    private final ClientAddress address;
    private final AbstractBrokerConnection broker;
    private final Owner owner;
    private final Map<Integer, String> topicsById = new HashMap<>();
    private final Set<Integer> predefinedIds = new HashSet<>();
    private final Set<String> subscriptions = new LinkedHashSet<>();
    private final Map<Integer, Integer> pendingTopicIds = new HashMap<>();
    private int nextTopicId = 1;
    private int nextMsgId = 1;
    private boolean closed;

    /**
     * @param broker the client's broker connection; without one every CONNECT is refused
     */
    public a(DatagramSocket socket, ClientAddress address, AbstractBrokerConnection broker, Owner owner) {
        this.socket = socket;
        this.address = address;
        this.broker = broker;
        this.owner = owner;
    }

    public ClientAddress getAddress() {
        return address;
    }

    // ---------------------------------------------------------------- topic state for the broker

    /**
     * Adds the names of the topics the client is subscribed to.
     */
    public synchronized void a(List<String> topics) {
        topics.addAll(subscribedTopics());
    }

    /**
     * Whether a PUBLISH on the topic goes to the client.
     */
    public synchronized boolean a(String topicName) {
        if (topicName == null) {
            return false;
        }
        for (String filter : subscribedTopics()) {
            if (matches(filter, topicName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first free topic id for a range of dynamic topics.
     */
    public synchronized int a(int seed) {
        return nextTopicId;
    }

    /**
     * Registers the topics as predefined, each under initTopicId plus its key; returns the first
     * and last id of the range.
     */
    public synchronized Map.Entry<Integer, Integer> a(int initTopicId, Map<Integer, String> topics) {
        int last = initTopicId;
        for (Map.Entry<Integer, String> entry : topics.entrySet()) {
            int id = initTopicId + entry.getKey();
            registerPredefined(id, entry.getValue());
            last = Math.max(last, id);
        }
        if (initTopicId < FIXED_TOPIC_ID_START) {
            nextTopicId = Math.max(nextTopicId, last + 1);
        }
        return new AbstractMap.SimpleImmutableEntry<>(initTopicId, last);
    }

    /**
     * Registers the topics as predefined under their keys.
     */
    public synchronized void a(Map<Integer, String> topics) {
        for (Map.Entry<Integer, String> entry : topics.entrySet()) {
            registerPredefined(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Forgets every topic of the client.
     */
    public synchronized void b() {
        topicsById.clear();
        predefinedIds.clear();
        subscriptions.clear();
        pendingTopicIds.clear();
        nextTopicId = 1;
    }

    public synchronized void b(Collection<Integer> topicIds) {
        for (Integer id : topicIds) {
            String name = topicsById.remove(id);
            predefinedIds.remove(id);
            if (name != null) {
                subscriptions.remove(name);
            }
        }
    }

    public synchronized void c(Collection<String> topicNames) {
        for (String name : topicNames) {
            Integer id = idOf(name);
            if (id != null) {
                topicsById.remove(id);
                predefinedIds.remove(id);
            }
            subscriptions.remove(name);
        }
    }

    private void registerPredefined(int id, String name) {
        topicsById.put(id, name);
        predefinedIds.add(id);
    }

    private Set<String> subscribedTopics() {
        Set<String> result = new LinkedHashSet<>(subscriptions);
        for (Integer id : predefinedIds) {
            result.add(topicsById.get(id));
        }
        return result;
    }

    private Integer idOf(String name) {
        for (Map.Entry<Integer, String> entry : topicsById.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private int assignTopicId(String name) {
        Integer id = idOf(name);
        if (id != null) {
            return id;
        }
        while (topicsById.containsKey(nextTopicId)) {
            nextTopicId++;
        }
        topicsById.put(nextTopicId, name);
        return nextTopicId++;
    }

    /**
     * MQTT topic filter matching with the + and # wildcards.
     */
    static boolean matches(String filter, String topic) {
        if (filter.equals(topic)) {
            return true;
        }
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) {
                return true;
            }
            if (i >= t.length || !(f[i].equals("+") || f[i].equals(t[i]))) {
                return false;
            }
        }
        return f.length == t.length;
    }

    // ---------------------------------------------------------------- packets from the client

    /**
     * Handles one MQTT-SN packet of the client; body is what follows the message type.
     */
    public synchronized void handleClientPacket(int type, ByteBuffer body) {
        if (closed) {
            return;
        }
        switch (type) {
            case CONNECT: {
                // Skips the flags byte and the protocol id, so the Will and CleanSession bits are
                // never read. A client asking for a will therefore gets no WILLTOPICREQ or
                // WILLMSGREQ. In the MQTT-SN specification, the gateway asks for the will topic
                // and message before it answers with CONNACK.
                body.get();
                body.get();
                int duration = body.getShort() & 0xFFFF;
                String clientId = text(body);
                if (broker == null) {
                    send(CONNACK, new byte[]{RC_NOT_SUPPORTED});
                    close();
                    return;
                }
                MqttConnect connect = new MqttConnect();
                connect.setClientId(clientId);
                connect.setKeepAlive(duration);
                toBroker(connect);
                break;
            }
            case REGISTER: {
                body.getShort();
                int msgId = body.getShort() & 0xFFFF;
                String topicName = text(body);
                int topicId = assignTopicId(topicName);
                send(REGACK, ByteBuffer.allocate(5).putShort((short) topicId).putShort((short) msgId).put((byte) RC_ACCEPTED).array());
                MqttSubscribe register = new MqttSubscribe();
                register.setMsgType(MSG_TYPE_REGISTER);
                register.setMsgId(msgId);
                register.setTopicName(topicName);
                toBroker(register);
                break;
            }
            case PUBLISH: {
                int flags = body.get();
                int topicId = body.getShort() & 0xFFFF;
                int msgId = body.getShort() & 0xFFFF;
                byte[] data = new byte[body.remaining()];
                body.get(data);
                int qos = (flags >> 5) & 0x03;
                String topicName = topicName(flags & 0x03, topicId);
                if (topicName == null) {
                    if (qos > 0) {
                        send(PUBACK, ByteBuffer.allocate(5).putShort((short) topicId).putShort((short) msgId).put((byte) RC_INVALID_TOPIC).array());
                    }
                    return;
                }
                MqttPublish publish = new MqttPublish();
                publish.setTopicName(topicName);
                publish.setQos(qos == 3 ? 0 : qos);
                publish.setDup((flags & 0x80) != 0);
                publish.setRetain((flags & 0x10) != 0);
                publish.setMsgId(msgId);
                publish.setPayload(data);
                if (publish.getQos() > 0) {
                    pendingTopicIds.put(msgId, topicId);
                }
                toBroker(publish);
                break;
            }
            case PUBACK: {
                body.getShort();
                MqttPuback puback = new MqttPuback();
                puback.setMsgId(body.getShort() & 0xFFFF);
                toBroker(puback);
                break;
            }
            case PUBREC: {
                MqttPubRec pubrec = new MqttPubRec();
                pubrec.setMsgId(body.getShort() & 0xFFFF);
                toBroker(pubrec);
                break;
            }
            case PUBREL: {
                MqttPubRel pubrel = new MqttPubRel();
                pubrel.setMsgId(body.getShort() & 0xFFFF);
                toBroker(pubrel);
                break;
            }
            case PUBCOMP: {
                MqttPubComp pubcomp = new MqttPubComp();
                pubcomp.setMsgId(body.getShort() & 0xFFFF);
                toBroker(pubcomp);
                break;
            }
            case SUBSCRIBE: {
                int flags = body.get();
                int msgId = body.getShort() & 0xFFFF;
                int topicIdType = flags & 0x03;
                String topicName;
                int topicId = 0;
                if (topicIdType == TOPIC_NORMAL) {
                    topicName = text(body);
                    if (!topicName.contains("+") && !topicName.contains("#")) {
                        topicId = assignTopicId(topicName);
                    }
                } else {
                    topicId = body.getShort() & 0xFFFF;
                    topicName = topicName(topicIdType, topicId);
                }
                if (topicName == null) {
                    send(SUBACK, ByteBuffer.allocate(6).put((byte) 0).putShort((short) topicId).putShort((short) msgId).put((byte) RC_INVALID_TOPIC).array());
                    return;
                }
                subscriptions.add(topicName);
                pendingTopicIds.put(msgId, topicIdType == TOPIC_SHORT ? 0 : topicId);
                MqttSubscribe subscribe = new MqttSubscribe();
                subscribe.setMsgId(msgId);
                subscribe.setTopicName(topicName);
                subscribe.setRequestedQoS((flags >> 5) & 0x03);
                toBroker(subscribe);
                break;
            }
            case UNSUBSCRIBE: {
                int flags = body.get();
                int msgId = body.getShort() & 0xFFFF;
                int topicIdType = flags & 0x03;
                String topicName = topicIdType == TOPIC_NORMAL ? text(body) : topicName(topicIdType, body.getShort() & 0xFFFF);
                if (topicName != null) {
                    subscriptions.remove(topicName);
                }
                MqttUnsubscribe unsubscribe = new MqttUnsubscribe();
                unsubscribe.setMsgId(msgId);
                unsubscribe.setTopicName(topicName);
                toBroker(unsubscribe);
                break;
            }
            case PINGREQ:
                toBroker(new MqttPingReq());
                break;
            // Every DISCONNECT ends the connection here, and any duration field in its body is
            // ignored. In the MQTT-SN specification, a DISCONNECT with a duration puts the client
            // to sleep, and the gateway keeps its session and buffers messages for it.
            case DISCONNECT:
                send(DISCONNECT, new byte[0]);
                close();
                break;
            case REGACK:
                break;
            default:
                GatewayLogger.warn("unsupported MQTT-SN message type " + type + " from " + address);
                break;
        }
    }

    private String topicName(int topicIdType, int topicId) {
        if (topicIdType == TOPIC_SHORT) {
            return new String(new byte[]{(byte) (topicId >> 8), (byte) topicId}, StandardCharsets.UTF_8);
        }
        return topicsById.get(topicId);
    }

    private static String text(ByteBuffer body) {
        byte[] bytes = new byte[body.remaining()];
        body.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private void toBroker(MqttMessage message) {
        try {
            broker.sendMqttMessage(message);
        } catch (MqttsException | RuntimeException e) {
            GatewayLogger.error("broker refused message of " + address + ": " + e);
        }
    }

    // ---------------------------------------------------------------- messages from the broker

    @Override
    public synchronized void handleMessage(Message message) {
        if (closed) {
            return;
        }
        if (message.getType() == Message.CONTROL_MSG) {
            ControlMessage control = message.getControlMessage();
            if (control != null && control.getMsgType() == ControlMessage.KEEP_ALIVE_TIMEOUT) {
                send(DISCONNECT, new byte[0]);
                close();
            }
            return;
        }
        MqttMessage mqtt = message.getMqttMessage();
        if (message.getType() != Message.MQTT_MSG || mqtt == null) {
            return;
        }
        switch (mqtt.getMsgType()) {
            case 2:
                send(CONNACK, new byte[]{(byte) ((MqttConnack) mqtt).getReturnCode()});
                break;
            case 3:
                deliver((MqttPublish) mqtt);
                break;
            case 4: {
                int msgId = ((MqttPuback) mqtt).getMsgId();
                Integer topicId = pendingTopicIds.remove(msgId);
                send(PUBACK, ByteBuffer.allocate(5).putShort((short) (topicId != null ? topicId : 0))
                        .putShort((short) msgId).put((byte) RC_ACCEPTED).array());
                break;
            }
            case 5:
                send(PUBREC, msgId(((MqttPubRec) mqtt).getMsgId()));
                break;
            case 6:
                send(PUBREL, msgId(((MqttPubRel) mqtt).getMsgId()));
                break;
            case 7:
                send(PUBCOMP, msgId(((MqttPubComp) mqtt).getMsgId()));
                break;
            case 9: {
                MqttSuback suback = (MqttSuback) mqtt;
                Integer topicId = pendingTopicIds.remove(suback.getMsgId());
                send(SUBACK, ByteBuffer.allocate(6).put((byte) ((suback.getGrantedQoS() & 0x03) << 5))
                        .putShort((short) (topicId != null ? topicId : 0)).putShort((short) suback.getMsgId())
                        .put((byte) RC_ACCEPTED).array());
                break;
            }
            case 11:
                send(UNSUBACK, msgId(((MqttUnsuback) mqtt).getMsgId()));
                break;
            case 13:
                send(PINGRESP, new byte[0]);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a PUBLISH to the client, registering a topic id for the name first when it has none.
     */
    private void deliver(MqttPublish publish) {
        String topicName = publish.getTopicName();
        Integer topicId = idOf(topicName);
        int topicIdType;
        if (topicId != null) {
            topicIdType = predefinedIds.contains(topicId) ? TOPIC_PREDEFINED : TOPIC_NORMAL;
        } else if (topicName.getBytes(StandardCharsets.UTF_8).length == 2) {
            byte[] name = topicName.getBytes(StandardCharsets.UTF_8);
            topicId = ((name[0] & 0xFF) << 8) | (name[1] & 0xFF);
            topicIdType = TOPIC_SHORT;
        } else {
            topicId = assignTopicId(topicName);
            topicIdType = TOPIC_NORMAL;
            byte[] name = topicName.getBytes(StandardCharsets.UTF_8);
            send(REGISTER, ByteBuffer.allocate(4 + name.length).putShort(topicId.shortValue())
                    .putShort((short) nextMsgId()).put(name).array());
        }
        int qos = publish.getQos() & 0x03;
        int flags = (publish.isDup() ? 0x80 : 0) | (qos << 5) | (publish.isRetain() ? 0x10 : 0) | topicIdType;
        byte[] payload = publish.getPayload() != null ? publish.getPayload() : new byte[0];
        send(PUBLISH, ByteBuffer.allocate(5 + payload.length).put((byte) flags).putShort(topicId.shortValue())
                .putShort((short) (qos > 0 ? publish.getMsgId() : 0)).put(payload).array());
    }

    private int nextMsgId() {
        int id = nextMsgId;
        nextMsgId = nextMsgId >= 0xFFFF ? 1 : nextMsgId + 1;
        return id;
    }

    private static byte[] msgId(int msgId) {
        return ByteBuffer.allocate(2).putShort((short) msgId).array();
    }

    /**
     * Frames and sends one MQTT-SN packet to the client.
     */
    void send(int type, byte[] body) {
        byte[] packet = frame(type, body);
        try {
            socket.send(new DatagramPacket(packet, packet.length, address.getIPaddress(), address.getPort()));
        } catch (IOException e) {
            GatewayLogger.warn("send to " + address + " failed: " + e);
        }
    }

    /**
     * The MQTT-SN header is the length (one byte, or 0x01 and two bytes above 255) and the type.
     */
    public static byte[] frame(int type, byte[] body) {
        int length = body.length + 2;
        ByteBuffer buffer;
        if (length <= 255) {
            buffer = ByteBuffer.allocate(length).put((byte) length);
        } else {
            buffer = ByteBuffer.allocate(length + 2).put((byte) 0x01).putShort((short) (length + 2));
        }
        return buffer.put((byte) type).put(body).array();
    }

    /**
     * Ends the client's connection: its broker connection is closed and the owner told.
     */
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (broker != null) {
            broker.disconnect();
        }
        owner.onClientClosed(this);
    }
}
