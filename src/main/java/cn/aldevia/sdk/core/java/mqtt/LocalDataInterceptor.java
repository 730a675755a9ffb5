/*
 * Hook that may take data arriving from a local device by topic.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.core.CoreCallbackMarker;

public interface LocalDataInterceptor extends CoreCallbackMarker{

    boolean handleDataFromLocalDevice(String topic, byte[] payload);

}
