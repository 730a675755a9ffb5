package cn.aldevia.home.sdk.module.user;

/**
 * Listener for events, where topic names the event and data is its payload.
 */
public interface EventObserver {
    /**
     * 事件通知
     * @param topic
     * @param data
     */
    void onEventNotify(String topic, Object data);
}
