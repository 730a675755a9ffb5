/*
 * Turns connectivity-change broadcasts into EventBus events. On each CONNECTIVITY_ACTION it checks
 * through NetworkUtil whether a network is connected, then posts a NetworkChangeEvent to the
 * default bus.
 */
package cn.aldevia.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.aldevia.base.event.NetworkChangeEvent;
import cn.aldevia.base.utils.NetworkUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    Disposable disposable;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so no event is posted for them.
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean isConnectedNetwork = NetworkUtil.isNetworkConnected(context);
            if(disposable != null) {
                disposable.dispose();
            }
            // A lost connection reports both states as false, while a restored one reports only
            // the connection state, as true.
            if(!isConnectedNetwork) {
                EventBus.getDefault().post(NetworkChangeEvent.createAllStateEvent(false, false));

            } else {
                EventBus.getDefault().post(NetworkChangeEvent.createNetworkConnectionStateEvent(true));
            }
        }
    }
}
