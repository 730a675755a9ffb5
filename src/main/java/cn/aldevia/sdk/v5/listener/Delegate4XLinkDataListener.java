/*
 * Fans each data-point update out to every registered listener. Each listener gets the same device
 * and list objects, not copies. The set holds each listener once and iterates over a snapshot, so
 * changes made during a callback take effect from the next update.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes each XLinkDataListener call on to every registered listener.
 */
public class Delegate4XLinkDataListener implements XLinkDataListener {

    private final Set<XLinkDataListener> mListeners = new CopyOnWriteArraySet<>();

    public void registerListener(XLinkDataListener listener) {
        // Null and the delegate itself are ignored; adding the delegate would make every update
        // recurse forever.
        if (listener != null && listener != this) {
            mListeners.add(listener);
        }
    }

    public void removeListener(XLinkDataListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onDataPointUpdate(XDevice device, List<XLinkDataPoint> dataPoints) {
        for (XLinkDataListener listener : mListeners) {
            listener.onDataPointUpdate(device, dataPoints);
        }
    }
}
