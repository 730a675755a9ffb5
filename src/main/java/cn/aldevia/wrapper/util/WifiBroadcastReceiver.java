/*
 * Turns each connectivity broadcast into two flags for the SDK: Wi-Fi connected, and connected
 * over any other network type.
 */
package cn.aldevia.wrapper.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.aldevia.sdk.v5.base.XLinkEnvironmentNotifyHelper;

/**
 * 网络或 Wifi 状态变化时，把当前可用的网络类型通知给 SDK
 */
public class WifiBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        boolean wifi = connected && info.getType() == ConnectivityManager.TYPE_WIFI;
        // The two flags are never both true, and with no connection both are false.
        XLinkEnvironmentNotifyHelper.getInstance().notifyNetworkEnvironmentChanged(wifi, connected && !wifi);
    }
}
