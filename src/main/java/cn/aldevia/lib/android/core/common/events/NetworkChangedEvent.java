/*
 * Event carrying one network status; AbsAppContext sets it through the setter right after creating
 * the event and then posts it on the event bus.
 */
package cn.aldevia.lib.android.core.common.events;

import cn.aldevia.lib.android.foundation.network.XNetworkManager;

public class NetworkChangedEvent extends BaseEvent{

    private XNetworkManager.NetworkStatus networkStatus;

    public XNetworkManager.NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(XNetworkManager.NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }
}
