/*
 * Reacts to network changes in two steps. When wifi is usable it first refreshes the UDP broadcast
 * address. It then leaves the rest of the handling to the handler as a delayed message 102 that
 * carries the network type.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.core.java.xlinkpro.XLinkUdpServerManager;
import cn.aldevia.sdk.v5.base.XLinkEnvironmentNotifyHelper;
import cn.aldevia.sdk.v5.listener.XLinkEnvironmentChangedListener;

class EnvironmentChangedListenerImpl implements XLinkEnvironmentChangedListener {
    /**
     * Handler that gets the delayed network message; if it is null, only the broadcast refresh
     * happens.
     */
    XHandlerable handler;

    EnvironmentChangedListenerImpl(XHandlerable handler) {
        this.handler = handler;
    }

    @Override
    public void onNetworkChanged(int networkType) {
        if (XLinkEnvironmentNotifyHelper.getInstance().isWifiAvailable(networkType)) {
            // The old address is read before the refresh so the log can show the old and new
            // values side by side.
            String preAddress = XLinkUdpServerManager.getInstance().getBroadcastAddress();
            //每次网络切换，重新刷新广播地址
            XLinkUdpServerManager.getInstance().refreshBroadcastAddress();
            XLog.d("XLinkEnvironmentChangedListener", null, "broadcast address changed from [", preAddress, "] to [", XLinkUdpServerManager.getInstance().getBroadcastAddress(), "]");
        }
        //移除未处理的网络变化消息，延迟500ms后再处理
        if (handler != null) {
            final XMessageable wifiChangeMsg = XLinkHandlerHelper.getInstance().getMessageable(102, networkType);
            // Because pending 102 messages are removed before posting, three network changes
            // within 500 ms give one handling, using the last network type.
            handler.removeXMessages(102);
            handler.sendXMessageDelayed(wifiChangeMsg, 500);
        }
    }
}
