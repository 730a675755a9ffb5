/*
 * Event for a change in network state, carrying the status as one XNetworkManager.NetworkStatus
 * value set after construction.
 */
package com.aldevia.smartcloud.core.common.event.network;

import cn.aldevia.lib.android.foundation.network.XNetworkManager;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 网络变化事件。
 */
public class NetworkChangedEvent extends BaseEvent {

    /**
     * Stays null until setNetworkStatus is called.
     */
    private XNetworkManager.NetworkStatus networkStatus;

    public XNetworkManager.NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(XNetworkManager.NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }
}
