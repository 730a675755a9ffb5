/*
 * Keeps one process-wide manager, created lazily through a holder class, that owns the local MQTT
 * client and fans out incoming data. init builds the client with fixed local credentials. It must
 * come before start and stop, which use the client without a null check. Publishes received by the
 * client go to every registered PublishListener. Local data-point and device events go to every
 * LocalEventListener once the session maps to a device tag. When the connection drops or errors
 * while the SDK is started, the listener reconnects, and deinit clears all listeners and releases
 * the client.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.local.CoreLocalDataListener;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkDeviceEvent;
import cn.aldevia.sdk.core.model.XLinkTMLAttributePublish;
import cn.aldevia.sdk.core.model.XLinkTMLEventReport;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LocalMQTTClientManager implements CoreLocalDataListener {
    public static final int CODE_PRIMARY = 0x0110;
    public static final int CODE_SECONDARY = 0x0119;

    private static final String LOG_TAG = "MQTTClientManager";
    /**
     * Copy-on-write sets let callbacks iterate a snapshot while listeners are added or removed
     * from other threads.
     */
    private final Set<LocalEventListener> localEventListeners = new CopyOnWriteArraySet<>();
    private final Set<PublishListener> mqttMsgListeners = new CopyOnWriteArraySet<>();
    /**
     * Null before init and after deinit; the reconnect paths check for null.
     */
    private LocalMQTTClient mqttClient;

    private LocalMQTTClientManager() {}

    /**
     * The JVM initializes Holder on the first getInstance call, which creates the instance exactly
     * once without explicit locking.
     */
    private static final class Holder {
        private static final LocalMQTTClientManager INSTANCE = new LocalMQTTClientManager();
    }

    public static LocalMQTTClientManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init() {
        // The client id, user name and password are fixed strings, so every init produces the same
        // identity.
        LocalMQTTClient.ClientConfig clientConfig = new LocalMQTTClient.LocalClientConfig("local_host")
                .setClientId("local_client")
                .setPassword("local_password")
                .setUserName("local_username")
                .setClientListener(new LocalClientListener())
                .build();
        mqttClient = new LocalMQTTClient(clientConfig);
    }

    public void deinit() {
        // Listeners are cleared before the client is torn down, so any publish delivered after
        // this point reaches no listener.
        mqttMsgListeners.clear();
        localEventListeners.clear();

        if (mqttClient != null) {
            mqttClient.disconnect();
            mqttClient.deinit();
            // Once mqttClient is null, later onDisconnected or onError calls cannot reconnect.
            mqttClient = null;
        }
    }

    public void addMqttMsgListener(PublishListener listener) {
        // Null and already-registered listeners are ignored.
        if (listener != null && !mqttMsgListeners.contains(listener)) {
            mqttMsgListeners.add(listener);
        }
    }

    public void removeMqttMsgListener(PublishListener listener) {
        if (listener != null && mqttMsgListeners.contains(listener)) {
            mqttMsgListeners.remove(listener);
        }
    }

    public void addLocalEventListener(LocalEventListener listener) {
        if (listener != null && !localEventListeners.contains(listener)) {
            localEventListeners.add(listener);
        }
    }

    public void removeLocalEventListener(LocalEventListener listener) {
        if (listener != null && localEventListeners.contains(listener)) {
            localEventListeners.remove(listener);
        }
    }

    public LocalMQTTClient getMQTTClient() {
        return mqttClient;
    }

    public void start() {
        mqttClient.connect();
    }

    public void stop() {
        mqttClient.disconnect();
    }

    @Override
    public void onHandleDataPointUpdate(String sessionId, List<XLinkDataPoint> dataPoints) {
        // Events from a session with no device tag are dropped. Otherwise every LocalEventListener
        // gets the session id, tag and data points.
        String deviceTag = XLinkCoreDeviceManager.getInstance().getDeviceTagBySessionId(sessionId);
        if (deviceTag != null) {
            for (LocalEventListener eventListener : localEventListeners) {
                eventListener.onDataPointUpdateLocal(sessionId, deviceTag, dataPoints);
            }
        }
    }

    @Override
    public void onHandleDeviceEvent(String sessionId, List<XLinkDeviceEvent> deviceEvents) {
        // Device events use the same tag lookup and the same drop rule as data-point updates.
        String deviceTag = XLinkCoreDeviceManager.getInstance().getDeviceTagBySessionId(sessionId);
        if (deviceTag != null) {
            for (LocalEventListener eventListener : localEventListeners) {
                eventListener.onDeviceEventNotify(sessionId, deviceTag, deviceEvents);
            }
        }
    }

    @Override
    public void onHandleTMLAttributePublish(String sessionId, XLinkTMLAttributePublish tmlAttributePublish) {

    }

    @Override
    public void onHandleTMLEventReport(String sessionId, XLinkTMLEventReport tmlEventReport) {

    }

    private class LocalClientListener implements BaseMQTTClient.ClientListener {
        @Override
        public void onConnected() {
            XLog.d(LOG_TAG, "LocalMQTTClientTask onConnected");
        }

        @Override
        public void onDisconnected(int code) {
            XLog.d(LOG_TAG, "LocalMQTTClientTask onDisconnected");
            // Reconnects only while the SDK reports started and the client exists, so after deinit
            // or an SDK stop a drop is final. Each disconnect triggers one immediate connect with
            // no delay.
            if (XLinkCoreSDK.getInstance().isStarted() && mqttClient != null) {
                XLog.d(LOG_TAG, "retry LocalMQTTClientTask connection");
                mqttClient.connect();
            }
        }

        @Override
        public void onPublish(int msgId, String topic, byte[] payload) {
            // Listeners are called in turn on the delivering thread; an exception from one stops
            // delivery to the rest.
            synchronized (mqttMsgListeners) {
                Iterator<PublishListener> iterator = mqttMsgListeners.iterator();
                while (iterator.hasNext()) {
                    PublishListener listener = iterator.next();
                    listener.onRecvPublishMsg(msgId, topic, payload);
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            XLog.d(LOG_TAG, "LocalMQTTClientTask error:" + error);
            // Errors take the same reconnect path as disconnects.
            if (XLinkCoreSDK.getInstance().isStarted() && mqttClient != null) {
                XLog.d(LOG_TAG, "retry LocalMQTTClientTask connection");
                mqttClient.connect();
            }
        }
    }
}
