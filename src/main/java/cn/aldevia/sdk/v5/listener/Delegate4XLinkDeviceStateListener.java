/*
 * Fan-out for device state callbacks: both onDeviceStateChanged and onDeviceChanged are repeated,
 * with the same arguments, to every listener registered here, in the set's iteration order.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.v5.model.XDevice;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes each XLinkDeviceStateListener call on to every registered listener.
 */
public class Delegate4XLinkDeviceStateListener implements XLinkDeviceStateListener {

    /**
     * Copy-on-write, so a listener may register or remove listeners during a dispatch; the running
     * loop keeps its snapshot, and adding a listener already present does nothing.
     */
    private final Set<XLinkDeviceStateListener> mListeners = new CopyOnWriteArraySet<>();

    public void registerListener(XLinkDeviceStateListener listener) {
        if (listener != null && listener != this) {
            mListeners.add(listener);
        }
    }

    public void removeListener(XLinkDeviceStateListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onDeviceStateChanged(XDevice device, XDevice.State state) {
        for (XLinkDeviceStateListener listener : mListeners) {
            listener.onDeviceStateChanged(device, state);
        }
    }

    @Override
    public void onDeviceChanged(XDevice device, XDevice.Event event) {
        for (XLinkDeviceStateListener listener : mListeners) {
            listener.onDeviceChanged(device, event);
        }
    }
}
