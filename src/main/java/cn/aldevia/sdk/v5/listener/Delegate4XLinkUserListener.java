/*
 * Fan-out for logout notices: each onUserLogout reason goes to every listener registered here,
 * iterating a copy-on-write snapshot so listeners may unregister themselves while being told.
 */
package cn.aldevia.sdk.v5.listener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes each XLinkUserListener call on to every registered listener.
 */
public class Delegate4XLinkUserListener implements XLinkUserListener {

    private final Set<XLinkUserListener> mListeners = new CopyOnWriteArraySet<>();

    public void registerListener(XLinkUserListener listener) {
        // Null and this object itself are never added.
        if (listener != null && listener != this) {
            mListeners.add(listener);
        }
    }

    public void removeListener(XLinkUserListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onUserLogout(LogoutReason reason) {
        for (XLinkUserListener listener : mListeners) {
            listener.onUserLogout(reason);
        }
    }
}
