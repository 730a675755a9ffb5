/*
 * Package-private contract for processing the MQTT packets that arrive on a
 * LocalMQTTBrokerConnection. There is one method for each of connect, subscribe, unsubscribe,
 * publish, ping and the publish acknowledgement steps, plus events for an address connecting or
 * being lost.
 */
package cn.aldevia.sdk.core.java.mqtt;

import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttConnect;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPingReq;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubRec;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubRel;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPuback;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPublish;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttSubscribe;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttUnsubscribe;
import org.eclipse.paho.mqttsn.gateway.utils.Address;

interface MqttPacketHandler {
    void handleConnect(LocalMQTTBrokerConnection connection, MqttConnect msg);

    void handleSubscribe(LocalMQTTBrokerConnection connection, MqttSubscribe msg);

    void handleUnsubscribe(LocalMQTTBrokerConnection connection, MqttUnsubscribe msg);

    void handlePublish(LocalMQTTBrokerConnection connection, MqttPublish msg);

    void handlePingReq(LocalMQTTBrokerConnection connection, MqttPingReq msg);

    void handleAddressConnect(LocalMQTTBrokerConnection connection, Address address);

    /**
     * The only method not given a connection; the Address alone identifies the lost client.
     */
    void handleAddressLost(Address address);

    void handlePuback(LocalMQTTBrokerConnection connection, MqttPuback msg);

    void handlePubRec(LocalMQTTBrokerConnection connection, MqttPubRec msg);

    void handlePubRel(LocalMQTTBrokerConnection connection, MqttPubRel msg);

    /**
     * Takes the same MqttSubscribe type as handleSubscribe but is a separate entry point for
     * resubscription.
     */
    void handleResubscribe(LocalMQTTBrokerConnection connection, MqttSubscribe msg);
}
