/*
 * Callback for a pushed message with its topic, QoS, message ID and payload.
 */
package cn.aldevia.sdk.core.java.mqtt;

public interface CloudPushListener {
	void onCloudPushed(String topic, int qos, short messageId, Object data);
}
