/*
 * Fan-out for thing-model attribute publications: each onDeviceAttributePublishNotify call is
 * passed unchanged to every registered listener.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.model.XLinkTMLNotify;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes each XLinkDeviceTMLListener call on to every registered listener.
 */
public class Delegate4XLinkDeviceTMLListener implements XLinkDeviceTMLListener {

    private final Set<XLinkDeviceTMLListener> mListeners = new CopyOnWriteArraySet<>();

    public void registerListener(XLinkDeviceTMLListener listener) {
        // Null and this object itself are ignored; registering itself would make each dispatch
        // call itself again endlessly.
        if (listener != null && listener != this) {
            mListeners.add(listener);
        }
    }

    public void removeListener(XLinkDeviceTMLListener listener) {
        // Removing a listener that was never registered does nothing.
        mListeners.remove(listener);
    }

    @Override
    public void onDeviceAttributePublishNotify(XDevice device, XLinkTMLNotify notify) {
        for (XLinkDeviceTMLListener listener : mListeners) {
            listener.onDeviceAttributePublishNotify(device, notify);
        }
    }
}
