/*
 * Process-wide registry of environment listeners that broadcasts network availability as a bit
 * mask. The single instance comes from a lazy holder class. Listeners are added and removed under
 * a lock on the set. notifyNetworkEnvironmentChanged builds the mask and calls each listener while
 * still holding that lock, and isWifiAvailable and isOtherNetworkAvailable decode the mask a
 * listener receives.
 */
package cn.aldevia.sdk.v5.base;

import cn.aldevia.sdk.v5.listener.XLinkEnvironmentChangedListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 通知其他组件SDK的系统环境的变化
 */
public class XLinkEnvironmentNotifyHelper {

    // Wifi网络可用
    public static final int MASK_NETWORK_WIFI = 1;

    // 其他类型网络可用
    public static final int MASK_NETWORK_OTHER = 2;

    /**
     * A HashSet, so a listener added twice keeps one entry and is notified once.
     */
    private final Set<XLinkEnvironmentChangedListener> mChangedListeners = new HashSet<XLinkEnvironmentChangedListener>();


    private XLinkEnvironmentNotifyHelper() {
    }

    public static XLinkEnvironmentNotifyHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Clears the listeners but keeps the instance, so getInstance still returns the same object
     * afterwards.
     */
    public static void release() {
        Holder.INSTANCE.removeAllLisetener();
    }

    public void addEnvironmentChangedListener(XLinkEnvironmentChangedListener changedListener) {
        if (changedListener != null) {
            synchronized (mChangedListeners) {
                mChangedListeners.add(changedListener);
            }
        }
    }

    public void removeEnvironmentChangedListener(XLinkEnvironmentChangedListener changedListener) {
        if (changedListener != null) {
            synchronized (mChangedListeners) {
                mChangedListeners.remove(changedListener);
            }
        }
    }

    public void removeAllLisetener() {
        synchronized (mChangedListeners) {
            mChangedListeners.clear();
        }
    }

    public boolean isContains(XLinkEnvironmentChangedListener changedListener) {
        synchronized (mChangedListeners) {
            return changedListener != null && mChangedListeners.contains(changedListener);
        }
    }

    public void notifyNetworkEnvironmentChanged(boolean wifiAvailable, boolean otherAvailable) {
        if (mChangedListeners.size() > 0) {
            // Wifi sets bit 1 and other networks set bit 2, so both available gives 3. Neither
            // available gives 0, and listeners are still called with 0.
            int mask = 0;
            if (wifiAvailable) {
                mask = mask | MASK_NETWORK_WIFI;
            }
            if (otherAvailable) {
                mask = mask | MASK_NETWORK_OTHER;
            }
            synchronized (mChangedListeners) {
                Iterator<XLinkEnvironmentChangedListener> iterator = mChangedListeners.iterator();
                // Callbacks run inside the lock, so a listener must not add or remove listeners
                // from onNetworkChanged. Other threads that register listeners wait until the
                // broadcast ends.
                while (iterator.hasNext()) {
                    iterator.next().onNetworkChanged(mask);
                }
            }
        }
    }

    public boolean isOtherNetworkAvailable(int mask) {
        return (mask & MASK_NETWORK_OTHER) > 0;
    }

    public boolean isWifiAvailable(int mask) {
        return (mask & MASK_NETWORK_WIFI) > 0;
    }


    private static final class Holder {
        private static final XLinkEnvironmentNotifyHelper INSTANCE = new XLinkEnvironmentNotifyHelper();
    }
}
