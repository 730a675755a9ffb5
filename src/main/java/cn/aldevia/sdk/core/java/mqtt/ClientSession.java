/*
 * Tracks one client connection: the LocalMQTTBrokerConnection it came through and its Address.
 * Topic data is not stored here. Each topic query or update looks up the dispatcher's handler for
 * the current address and passes the call to it. When no handler of type a is found, the call
 * returns an empty list, false, -1 or null, or does nothing. Publishes reach the broker only for
 * topics the handler reports as subscribed. Equality and the hash code use only the address's IP
 * info string, and the suspended flag and retry count are plain state kept for callers.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.mqttsn.gateway.core.a;
import org.eclipse.paho.mqttsn.gateway.core.d;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPublish;
import org.eclipse.paho.mqttsn.gateway.utils.Address;
import org.eclipse.paho.mqttsn.gateway.utils.GatewayAddress;

public final class ClientSession {

    /**
     * Gives the dispatcher used by every handler lookup, and is the target for forwarded publishes
     * and for disconnects.
     */
    private LocalMQTTBrokerConnection connection;

    /**
     * Used both for handler lookup and for equality. setAddress changes the hash code, so a
     * session held in a hash-based collection must be removed before the change and added again
     * after it.
     */
    private Address address;
    private String clientId;
    private boolean suspended;
    private int retryCount;

    public ClientSession(LocalMQTTBrokerConnection connection, Address address) {
        this.connection = connection;
        this.address = address;
        this.suspended = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientSession)) {
            return false;
        }
        ClientSession other = (ClientSession) obj;
        // Two sessions with the same IP info string are equal even when their connections, client
        // IDs or suspended flags differ.
        String otherIp = other.getAddress() != null ? other.getAddress().getIpAddressInfo() : null;
        String currentIp = address != null ? address.getIpAddressInfo() : null;
        return StringUtil.equals(otherIp, currentIp);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal IP info strings give equal hashes, and a missing address or IP
        // gives 0.
        String ip = address != null ? address.getIpAddressInfo() : null;
        return ip != null ? ip.hashCode() : 0;
    }

    private void resetHandler() {
        a handler = getSessionHandler();
        if (handler != null) {
            handler.b();
        }
    }

    /**
     * The handler is looked up again on every call, not cached, so a changed address or a replaced
     * dispatcher handler takes effect at once.
     */
    private a getSessionHandler() {
        if (connection == null || connection.getDispatcher() == null) {
            return null;
        }
        d packetHandler = connection.getDispatcher().getHandler(address);
        if (packetHandler instanceof a) {
            return (a) packetHandler;
        }
        return null;
    }

    boolean matchesAddress(GatewayAddress gatewayAddress) {
        return gatewayAddress.equals(address);
    }

    /**
     * Returns true only when the handler reports the topic as subscribed and the message has been
     * passed to connection.sendToBroker; otherwise nothing is sent.
     */
    boolean deliverPublish(MqttPublish msg) {
        String topicName = msg.getTopicName();
        if (isSubscribed(topicName)) {
            connection.sendToBroker(msg);
            return true;
        }
        return false;
    }

    void disconnect() {
        connection.scheduleDelayedDisconnect();
    }

    Collection<String> getSubscribedTopics() {
        a sessionHandler = getSessionHandler();
        // With no handler the immutable empty list is returned, so callers must not add to the
        // result.
        List<String> topics = Collections.emptyList();
        if (sessionHandler != null) {
            topics = new LinkedList<>();
            sessionHandler.a(topics);
        }
        return topics;
    }

    boolean isSubscribed(String topicName) {
        a sessionHandler = getSessionHandler();
        return sessionHandler != null && sessionHandler.a(topicName);
    }

    int getTopicId(int qosLevel) {
        a sessionHandler = getSessionHandler();
        // For example, a qosLevel of 0 returns -1 without asking the handler, as does any call
        // made when no handler is found.
        return (sessionHandler != null && qosLevel > 0) ? sessionHandler.a(qosLevel) : -1;
    }

    Map.Entry<Integer, Integer> findTopicEntry(int topicId, Map<Integer, String> map) {
        a sessionHandler = getSessionHandler();
        return (sessionHandler != null && map != null) ? sessionHandler.a(topicId, map) : null;
    }

    void registerTopics(Map<Integer, String> map) {
        a sessionHandler = getSessionHandler();
        if (sessionHandler != null && map != null) {
            sessionHandler.a(map);
        }
    }

    void removeTopicIds(Collection<Integer> ids) {
        a sessionHandler = getSessionHandler();
        if (sessionHandler != null && ids != null) {
            sessionHandler.b(ids);
        }
    }

    void removeTopics(Collection<String> topicNames) {
        a sessionHandler = getSessionHandler();
        if (sessionHandler != null && topicNames != null) {
            sessionHandler.c(topicNames);
        }
    }

    /**
     * Clears the suspended flag before resetting the handler, so the session counts as active
     * again even when no handler is found.
     */
    void resetSession() {
        this.suspended = false;
        resetHandler();
    }

    void suspend() {
        this.suspended = true;
    }

    boolean isSuspended() {
        return suspended;
    }

    void setAddress(Address address) {
        this.address = address;
    }

    void setClientId(String clientId) {
        this.clientId = clientId;
    }

    int getRetryCount() {
        return retryCount;
    }

    void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public Address getAddress() {
        return address;
    }

    public String getClientId() {
        return clientId;
    }

    @Override
    public String toString() {
        JsonBuilder builder = new JsonBuilder();
        builder.put("address", getAddress().getIpAddressInfo());
        builder.put("clientId", getClientId());
        return builder.toString();
    }
}
