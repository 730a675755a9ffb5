/*
 * Handles MQTT packets arriving on one local network connection and turns them into calls on the
 * shared XLinkLocalMqttBroker singleton. handleAddressConnect must run first, because the connect,
 * publish, subscribe, unsubscribe and ping handlers read the stored address, which stays null
 * until then. A CONNECT replaces any session already held for that address. PUBLISH is both
 * forwarded by subscription and handed to local processing, while SUBSCRIBE and UNSUBSCRIBE update
 * the broker keyed by the peer's address string. A PINGREQ on a session that is not suspended
 * pre-subscribes fixed client topics if needed and reports the client as connected.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.core.protocol.ProtocolManager;

import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttConnect;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPingReq;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubRec;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubRel;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPuback;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPublish;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttSubscribe;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttUnsubscribe;
import org.eclipse.paho.mqttsn.gateway.utils.Address;

/**
 * 处理单个局域网链接上面来自客户端的MQTT消息
 */
class LocalMqttMsgHandler implements MqttPacketHandler {
    private static final String TAG = "XLinkLocalMqttMsgHandler";

    /**
     * Peer address of this connection; set by handleAddressConnect and used as the key for the
     * broker's client lookups, resets and subscriptions.
     */
    private Address address;

    public LocalMqttMsgHandler() {
    }

    @Override
    public void handleConnect(LocalMQTTBrokerConnection connection, MqttConnect mqttMsg) {
        String ipAddressInfo = address.getIpAddressInfo();
        String clientId = mqttMsg.getClientId();
        XLog.d(TAG, "[client connect]: " + ipAddressInfo + " with clientId = " + clientId);
        // A repeated CONNECT from the same address discards the previous session first, so the new
        // session is not added alongside the old one.
        ClientSession client = XLinkLocalMqttBroker.getInstance().getConnectedClient(address);
        if (client != null) {
            XLog.d(TAG, "reset client for new CONNECT :address = " + ipAddressInfo);
            XLinkLocalMqttBroker.getInstance().resetClient(address);
        }
        ClientSession session = new ClientSession(connection, address);
        // The session is registered before its client id is set; the id and retry count are filled
        // in on the same object afterwards.
        XLinkLocalMqttBroker.getInstance().saveConnectedClient(session);
        session.setClientId(clientId);
        // The keep-alive value from CONNECT is stored as the session's retry count.
        session.setRetryCount(mqttMsg.getKeepAlive());
    }

    @Override
    public void handlePublish(LocalMQTTBrokerConnection connection, MqttPublish mqttMsg)
    {
        String ipAddressInfo = address.getIpAddressInfo();
        // The payload is logged as hex and passed on unchanged; forwarding to subscribers happens
        // before the local notification.
        byte[] payload = mqttMsg.getPayload();
        XLog.d(TAG, null, ipAddressInfo, " [topic publish]: ", mqttMsg.getTopicName()
                , " payload=", ByteUtil.bytesToHex(payload));
        // 根据订阅关系->请求转发
        XLinkLocalMqttBroker.getInstance().publishBrokerTransmit(ipAddressInfo,mqttMsg);
        // 通知本地节点有publish消息需要处理
        XLinkLocalMqttBroker.getInstance().notifyRevcMsg(mqttMsg);
    }

    @Override
    public void handleSubscribe(LocalMQTTBrokerConnection connection, MqttSubscribe mqttMsg) {
        XLog.d(TAG, "[topic subscribe]: " + address + "/" + mqttMsg.getTopicName());
        // The subscription is recorded against the peer's IP address string, not the client id, so
        // it belongs to the connection address.
        XLinkLocalMqttBroker.getInstance().doLocalSubscribe(address.getIpAddressInfo(), mqttMsg.getTopicName());
    }

    @Override
    public void handleUnsubscribe(LocalMQTTBrokerConnection connection, MqttUnsubscribe mqttMsg) {
        XLog.d(TAG, "[topic unsubscribe]: " + address + "/" + mqttMsg.getTopicName());
        XLinkLocalMqttBroker.getInstance().doLocalUnsubscribe(address.getIpAddressInfo(), mqttMsg.getTopicName());
    }

    /**
     * QoS acknowledgement packets (PUBREC, PUBREL, PUBACK) are accepted and ignored; no session
     * state changes.
     */
    @Override
    public void handlePubRec(LocalMQTTBrokerConnection connection, MqttPubRec mqttMsg) {
    }

    @Override
    public void handlePubRel(LocalMQTTBrokerConnection connection, MqttPubRel mqttMsg) {

    }

    @Override
    public void handlePuback(LocalMQTTBrokerConnection connection, MqttPuback mqttMsg) {

    }

    @Override
    public void handlePingReq(LocalMQTTBrokerConnection connection, MqttPingReq mqttMsg) {
        ClientSession client = XLinkLocalMqttBroker.getInstance().getConnectedClient(address);
        if(client != null){
            // Only a session that is not suspended is handled, and suspend() is called inside this
            // block, so the work below runs on the ping that finds the session not yet suspended.
            if (!client.isSuspended()) {
                String clientId = client.getClientId();
                String topicGet = ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/info/get",clientId);
                String topicGetResult = ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/info/get/result",clientId);

                // Pre-subscription runs only when neither the info/get nor the info/get/result
                // topic is subscribed; if either one is, it is skipped.
                if(!client.isSubscribed(topicGet) && !client.isSubscribed(topicGetResult)) {
                    // 客户端未预订阅信息，需要先预订阅
                    XLog.d(TAG,"client needs to pre subscribed all client topics");
                    String ipAddressInfo = client.getAddress().getIpAddressInfo();
                    ProtocolManager.getInstance().localSubscribedFixTopics(ipAddressInfo, "TOPIC_TYPE_CLIENT_INFO", clientId);
                }
                client.suspend();
                XLog.d(TAG,"client receive ping request and notify connected "+this.address);
                // The connected state is reported on this ping, not on CONNECT.
                XLinkLocalMqttBroker.getInstance().notifyClientConnectedChanged(client,true);
            }
        }
    }

    @Override
    public void handleAddressConnect(LocalMQTTBrokerConnection connection, Address address) {
        this.address = address;
    }

    @Override
    public void handleAddressLost(Address address) {
        // Uses the address passed in rather than the stored field, so the reset works even if
        // handleAddressConnect never ran.
        XLinkLocalMqttBroker.getInstance().resetClient(address);
    }

    @Override
    public void handleResubscribe(LocalMQTTBrokerConnection connection, MqttSubscribe msg) {
        // Only messages whose type equals Integer.MAX_VALUE - 1 are logged; nothing else is done
        // for any resubscribe.
        if (msg.getMsgType() == Integer.MAX_VALUE - 1) {
            String topic = msg.getTopicName();
            XLog.d(TAG, "[topic register]: " + address + "/" + topic);
        }
    }
}
