/*
 * Fans each cloud connection-state change and event notification out to a set of listeners. The
 * set is a CopyOnWriteArraySet, so a listener is held at most once, and each loop walks a
 * snapshot. Listeners may therefore register or remove themselves during a callback without
 * disturbing the current delivery.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.model.EventNotify;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes each XLinkCloudListener call on to every registered listener.
 */
public class Delegate4XLinkCloudListener implements XLinkCloudListener {

    private final Set<XLinkCloudListener> mListeners = new CopyOnWriteArraySet<>();

    public void registerListener(XLinkCloudListener listener) {
        // The delegate itself is refused, since calling itself would loop forever.
        if (listener != null && listener != this) {
            mListeners.add(listener);
        }
    }

    public void removeListener(XLinkCloudListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onCloudStateChanged(CloudConnectionState cloudConnectionState) {
        for (XLinkCloudListener listener : mListeners) {
            listener.onCloudStateChanged(cloudConnectionState);
        }
    }

    @Override
    public void onEventNotify(EventNotify eventNotify) {
        for (XLinkCloudListener listener : mListeners) {
            listener.onEventNotify(eventNotify);
        }
    }
}
