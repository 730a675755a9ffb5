package cn.aldevia.sdk.core.java.mqtt;

/**
 * Usage:
 * 1. use {@link XLinkLocalMqttBroker#subscribeTopic(String[], PublishListener)},
 * 2. use {@link XLinkLocalMqttBroker#unsubscribeTopic(String[], PublishListener)}
 */

public interface PublishListener {
    /**
     * Called for each message published on a subscribed topic.
     */
    void onRecvPublishMsg(int command, String topic, byte[] msg);
}
