/*
 * Fan-out for device event callbacks: code that delivers events holds one of these as its
 * XLinkDeviceEventListener, and each call is repeated, with the same arguments, to every listener
 * registered here.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.model.XLinkDeviceEvent;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes each XLinkDeviceEventListener call on to every registered listener.
 */
public class Delegate4XLinkDeviceEventListener implements XLinkDeviceEventListener {

    private final Set<XLinkDeviceEventListener> mListeners = new CopyOnWriteArraySet<>();

    public void registerListener(XLinkDeviceEventListener listener) {
        // Null is refused, and so is this object, since dispatching to itself would call itself
        // again without end.
        if (listener != null && listener != this) {
            mListeners.add(listener);
        }
    }

    public void removeListener(XLinkDeviceEventListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onDeviceEventNotify(XDevice device, List<XLinkDeviceEvent> events, int from) {
        for (XLinkDeviceEventListener listener : mListeners) {
            listener.onDeviceEventNotify(device, events, from);
        }
    }
}
