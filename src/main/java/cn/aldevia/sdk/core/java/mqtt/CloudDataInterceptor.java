/*
 * Callback type that takes a cloud message's id, topic and payload and returns a boolean.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.core.CoreCallbackMarker;

public interface CloudDataInterceptor extends CoreCallbackMarker {
    boolean handleDataFromCloudDevice(int msgId, String topic, byte[] payload);
}
