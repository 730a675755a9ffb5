/*
 * Tracks the device's Wi-Fi and mobile connection through a broadcast receiver and pushes each
 * change to registered subscribers as a NetworkStatus. A single process-wide instance is built
 * lazily from the application context and torn down by destroy. On every status change the
 * receiver also starts or restarts a background check on its own HandlerThread. That check probes
 * outside hosts, records in the shared currentNetworkStatus whether traffic actually gets through,
 * and notifies subscribers again when that result flips. Separate methods request a Wi-Fi or
 * cellular network from the system and bind the process to it while it stays available.
 */
package cn.aldevia.lib.android.foundation.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XNetworkUtils;

import com.annimon.stream.Stream;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class XNetworkManager {
    private final static String TAG = XNetworkManager.class.getSimpleName();

    /**
     * Holds the application context, so the singleton does not keep an Activity alive; system
     * services and the receiver registration all go through it.
     */
    private Context context;

    /**
     * Set by the bringup methods; null means no request of that kind is registered, which lets the
     * deBringup methods skip unregistering.
     */
    private ConnectivityManager.NetworkCallback mWifiNetworkCallback;
    private ConnectivityManager.NetworkCallback mCellularNetworkCallback;

    private ConnBr connBr;

    /**
     * Created lazily by getInstance; destroy resets it to null so the next getInstance builds a
     * new instance.
     */
    private static XNetworkManager sXNetworkManager;

    /**
     * Replaced by the receiver on each connectivity change and mutated in place by the check task
     * when availability flips; in the latter case subscribers receive this same object.
     */
    private NetworkStatus currentNetworkStatus;

    private List<NetworkSubscriber> mSubscribers;

    /**
     * Guards the check state (enabled flag, interval, thread, handler, task) so that enabling,
     * disabling and the task's rescheduling never interleave.
     */
    private final Object lock = new Object();
    private final Object mSubscribersLock = new Object();

    private boolean mNetworkAvailableCheckEnabled;
    /**
     * Defaults to 10 * 1000 = 10000 ms; checkNetworkImmediately reuses whatever value was last
     * stored here.
     */
    private long mNetworkAvailableCheckInterval = 10 * 1000;
    /**
     * Only the most recently posted task keeps rescheduling itself; an older one is disabled when
     * replaced.
     */
    private NetworkAvailableCheckTask mNetworkAvailableCheckTask;
    private HandlerThread mThread;
    private Handler mHandler;

    private XNetworkManager(Context context){
        this.context = context.getApplicationContext();

        this.mSubscribers = new ArrayList<>();
        connBr = new ConnBr();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        this.context.registerReceiver(connBr, filter);

        // initialize current network status
        boolean isWifiConnected = isWifiConnected();
        boolean isMobileConnected = isMobileConnected();
        // Availability starts equal to connectivity, e.g. Wi-Fi up gives (true, false, true),
        // until a check task records a measured result.
        currentNetworkStatus = new NetworkStatus(isWifiConnected, isMobileConnected);
    }

    /**
     * Double-checked creation on the class lock; only the first caller's context is used, and
     * context arguments on later calls are ignored.
     */
    public static XNetworkManager getInstance(Context context){
        if(sXNetworkManager == null){
            synchronized (XNetworkManager.class){
                if(sXNetworkManager == null){
                    sXNetworkManager = new XNetworkManager(context);
                }
            }
        }
        return sXNetworkManager;
    }

    /**
     * Unregisters the receiver and drops subscribers; a later getInstance builds a fresh instance.
     * The availability check thread is stopped as well.
     */
    public static void destroy(){
        if(sXNetworkManager != null){
            synchronized (XNetworkManager.class){
                if(sXNetworkManager != null){
                    sXNetworkManager.stop();
                    sXNetworkManager = null;
                }
            }
        }
    }

    private void stop() {
        if(context != null && connBr != null) {
            context.unregisterReceiver(connBr);
        }
        disableNetworkAvailableCheck();
        synchronized (mSubscribersLock) {
            if (mSubscribers != null) {
                mSubscribers.clear();
            }
        }
    }

    /**
     * A subscriber already present, going by its equals, is not added again, so each one is
     * notified once per change.
     */
    public void register(NetworkSubscriber subscriber){
        synchronized (mSubscribersLock) {
            if (!mSubscribers.contains(subscriber)) {
                mSubscribers.add(subscriber);
            }
        }
    }

    public void unRegister(NetworkSubscriber subscriber){
        synchronized (mSubscribersLock) {
            mSubscribers.remove(subscriber);
        }
    }

    /**
     * 启用可用性检测，默认不启用
     * @param intervalMs 检测间隔，单位毫秒
     * @see #disableNetworkAvailableCheck()
     */
    public void enableNetworkAvailableCheck(long intervalMs){
        synchronized (lock) {
            // Zero or negative intervals are rejected before any state changes, so a bad call
            // leaves a running check untouched.
            if (intervalMs <= 0) {
                throw new IllegalArgumentException("Network available check interval must > 0 ms!");
            }
            mNetworkAvailableCheckInterval = intervalMs;
            // Thread and handler are created only on the first enable after construction or after
            // a disable; later calls reuse them and only update the interval.
            if (!mNetworkAvailableCheckEnabled) {
                mNetworkAvailableCheckEnabled = true;
                mThread = new HandlerThread(getClass().getSimpleName());
                mThread.start();
                mHandler = new Handler(mThread.getLooper());
            }

            // Disabling first keeps the old task from reposting itself if it is mid-run, because
            // its repost check also takes lock; removing callbacks drops any pending delayed run,
            // so two tasks never loop side by side.
            if(mNetworkAvailableCheckTask != null) {
                mNetworkAvailableCheckTask.disable();
                mHandler.removeCallbacks(mNetworkAvailableCheckTask);
            }
            mNetworkAvailableCheckTask = new NetworkAvailableCheckTask();
            // The new task runs at once, then repeats every mNetworkAvailableCheckInterval ms.
            mHandler.post(mNetworkAvailableCheckTask);
        }
    }

    /**
     * 禁止可用性检测
     * @see #enableNetworkAvailableCheck(long) 
     */
    public void disableNetworkAvailableCheck(){
        synchronized (lock){
            // Does nothing when checking is off, so stop can call it whether or not checking was
            // ever enabled.
            if(mNetworkAvailableCheckEnabled){
                mNetworkAvailableCheckEnabled = false;
                // The task's flag is cleared under the same lock before mHandler is nulled, so a
                // task finishing its run sees enable false and never reaches the null handler.
                mNetworkAvailableCheckTask.disable();
                mHandler.removeCallbacks(mNetworkAvailableCheckTask);
                mHandler = null;
                mThread.quit();
                mThread = null;
            }
        }
    }

    /**
     * 立即检查一下网络可用性，会启用网络可用性检测，周期使用上次的检测周期
     */
    public void checkNetworkImmediately(){
        // Re-enabling replaces the pending task with one that runs now; with no earlier enable
        // this starts checking every 10000 ms.
        enableNetworkAvailableCheck(mNetworkAvailableCheckInterval);
    }

    private ConnectivityManager getConnectivityManager(){
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Looks only at the active network, so at most one of isWifiConnected and isMobileConnected is
     * true at a time; with no active network both return false.
     */
    public boolean isWifiConnected(){
        ConnectivityManager connectivityManager = getConnectivityManager();
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI
                && activeNetInfo.isConnected();
    }

    public boolean isMobileConnected(){
        ConnectivityManager connectivityManager = getConnectivityManager();
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE
                && activeNetInfo.isConnected();
    }

    public boolean isNetworkConnected(){
        return isWifiConnected() || isMobileConnected();
    }

    /**
     * Combines the live connection test with the availability last recorded by the receiver or the
     * check task.
     */
    public boolean isNetworkAvailable(){return isNetworkConnected() && currentNetworkStatus.isNetworkAvailable();}

    /**
     * The null check makes repeated calls harmless, and clearing the field lets bringupWifiNetWork
     * build a new callback.
     */
    public void deBringupWifiNetWork() {
        if(mWifiNetworkCallback != null) {
            ConnectivityManager cm = getConnectivityManager();
            cm.unregisterNetworkCallback(mWifiNetworkCallback);
            mWifiNetworkCallback = null;
        }
    }

    public void deBringupCellularNetWork() {
        if(mCellularNetworkCallback != null) {
            ConnectivityManager cm = getConnectivityManager();
            cm.unregisterNetworkCallback(mCellularNetworkCallback);
            mCellularNetworkCallback = null;
        }
    }

    public void deBringupAllNetWork() {
        if(mCellularNetworkCallback != null) {
            ConnectivityManager cm = getConnectivityManager();
            cm.unregisterNetworkCallback(mCellularNetworkCallback);
            mCellularNetworkCallback = null;
        }
        if(mWifiNetworkCallback != null) {
            ConnectivityManager cm = getConnectivityManager();
            cm.unregisterNetworkCallback(mWifiNetworkCallback);
            mWifiNetworkCallback = null;
        }
    }

    /**
     * Drops any cellular request first, reuses an existing Wi-Fi callback, and asks the system for
     * a Wi-Fi network with internet capability.
     */
    public synchronized void bringupWifiNetWork(){
        deBringupCellularNetWork();
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)//表示互联网功能
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)//表示wifi
                .build();
        if(mWifiNetworkCallback == null) {
            mWifiNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    XLog.e(TAG,"========= onWifiAvailable:"+network.toString());
                    // Routes this process's default traffic over the obtained Wi-Fi network;
                    // onLost passes null to go back to the system's default choice.
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }

                @Override
                public void onLost(Network network) {
                    XLog.e(TAG,"========= onWifiLost:"+network.toString());
                    ConnectivityManager.setProcessDefaultNetwork(null);
                }
            };
        }
        ConnectivityManager cm = getConnectivityManager();
        cm.requestNetwork(request, mWifiNetworkCallback);
    }

    /**
     * Both requests are unregistered first; since deBringupCellularNetWork nulls the field, a new
     * callback is normally built below.
     */
    public void bringupCellularNetWork(){
        deBringupWifiNetWork();
        deBringupCellularNetWork();
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)//表示互联网功能
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)//表示移动网
                .build();
        if(mCellularNetworkCallback == null) {
            mCellularNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // 将当前进程绑定到获取到的移动网络
                    XLog.e(TAG,"onCellularAvailable:"+network.toString());
                    // Binds the process so sockets it opens use this cellular network even while
                    // another network is the system default; null on loss undoes the binding.
                    getConnectivityManager().bindProcessToNetwork(network);
                }

                @Override
                public void onLost(Network network) {
                    XLog.e(TAG,"========= onCellularLost:"+network.toString());
                    getConnectivityManager().bindProcessToNetwork(null);
                }
            };
        }
        getConnectivityManager().requestNetwork(request, mCellularNetworkCallback);
    }

    /**
     * Receives both registered broadcasts, rebuilds a status from the active network and acts only
     * when it differs from the stored one.
     */
    private class ConnBr extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // && binds tighter than ||, so isWifiStatusChanged is consulted for every broadcast
            // that is not CONNECTIVITY_ACTION.
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION) || isWifiStatusChanged(intent)) {
                NetworkStatus networkStatus = new NetworkStatus(isWifiConnected(), isMobileConnected());
                // Equality covers availability too: if the check task had marked the stored status
                // unavailable, a broadcast with the same connection still gives available =
                // connected and counts as a change, e.g. stored (true, false, false) versus new
                // (true, false, true).
                if(!networkStatus.equals(currentNetworkStatus)){
                    currentNetworkStatus = networkStatus;
                    synchronized (mSubscribersLock) {
                        // Iterates under the subscriber lock, so register or unRegister inside
                        // onNetWorkChanged would run on the same thread and not block; a copy of
                        // the list is walked, so such changes do not disturb the iteration.
                        Stream.of(new ArrayList<>(mSubscribers)).forEach(subscriber -> subscriber.onNetWorkChanged(networkStatus));
                    }
                    // Each change restarts the check at once, so subscribers get a second
                    // notification if the probe disagrees with the assumed availability.
                    checkNetworkImmediately();
                }
            }
        }

        /**
         * Counts a Wi-Fi state broadcast only when its NetworkInfo is of Wi-Fi type and
         * DISCONNECTED; any other state returns false.
         */
        boolean isWifiStatusChanged(Intent intent){
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    // WiFi热点的连接状态改变了
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (info != null
                            && info.getType() == ConnectivityManager.TYPE_WIFI) {
                        // 当前是WiFi热点的状态
                        NetworkInfo.State state = info.getState();
                        if (NetworkInfo.State.DISCONNECTED == state) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Called on the main thread for connectivity changes and on the check thread for availability
     * changes.
     */
    public interface NetworkSubscriber {
        void onNetWorkChanged(NetworkStatus networkStatus);
    }

    /**
     * The setters are private, so only the enclosing class changes a status, and subscribers hold
     * the same instance the manager keeps mutating.
     */
    public static class NetworkStatus {
        private boolean isWifiConnected;
        private boolean isMobileConnected;
        private boolean isNetworkAvailable;

        public NetworkStatus(boolean isWifiConnected, boolean isMobileConnected) {
            this.isWifiConnected = isWifiConnected;
            this.isMobileConnected = isMobileConnected;
            this.isNetworkAvailable = isMobileConnected || isWifiConnected;
        }

        public boolean isNetworkConnected(){
            return isWifiConnected() || isMobileConnected();
        }

        public boolean isWifiConnected() {
            return isWifiConnected;
        }

        private void setWifiConnected(boolean wifiConnected) {
            isWifiConnected = wifiConnected;
        }

        public boolean isMobileConnected() {
            return isMobileConnected;
        }

        private void setMobileConnected(boolean mobileConnected) {
            isMobileConnected = mobileConnected;
        }

        public boolean isNetworkAvailable() {
            return isNetworkAvailable;
        }

        private void setNetworkAvailable(boolean networkAvailable) {
            isNetworkAvailable = networkAvailable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NetworkStatus that = (NetworkStatus) o;

            if (isWifiConnected != that.isWifiConnected) return false;
            if (isMobileConnected != that.isMobileConnected) return false;
            return isNetworkAvailable == that.isNetworkAvailable;
        }

        @Override
        public int hashCode() {
            // Folds the flags as base-31 digits, e.g. Wi-Fi only and available gives (1 * 31 + 0)
            // * 31 + 1 = 962, matching the fields equals compares.
            int result = (isWifiConnected ? 1 : 0);
            result = 31 * result + (isMobileConnected ? 1 : 0);
            result = 31 * result + (isNetworkAvailable ? 1 : 0);
            return result;
        }
    }

    /**
     * Runs on the HandlerThread; each run probes only when the stored status says connected, then
     * reposts itself while still enabled.
     */
    private class NetworkAvailableCheckTask implements Runnable{
        private boolean enable = true;

        public void disable(){
            this.enable = false;
        }
        @Override
        public void run() {
            // When disconnected no probe runs and the recorded availability is left as it is, but
            // the task still reschedules.
            if (currentNetworkStatus.isNetworkConnected()) {
                // Tries two IPv4 hosts by ping, then two IPv6 hosts with a 1000 ms reachability
                // test; the first success skips the remaining probes.
                boolean isAvailable = XNetworkUtils.isAvailableByPing("223.5.5.5");
                if (!isAvailable) {
                    isAvailable = XNetworkUtils.isAvailableByPing("114.114.114.114");
                }

                if (!isAvailable) {
                    XLog.d(TAG, "ipv6 check.");
                    try {
                        isAvailable = InetAddress.getByName("240c::6666").isReachable(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(!isAvailable) {
                        try {
                            isAvailable = InetAddress.getByName("2620:0:ccc::2").isReachable(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                XLog.d(TAG, "Current network is " + (isAvailable ? "available" : "unavailable"));
                // Mutates the shared status in place and notifies only on a flip, so repeated
                // identical results stay silent.
                if (currentNetworkStatus.isNetworkAvailable() != isAvailable) {
                    currentNetworkStatus.setNetworkAvailable(isAvailable);
                    synchronized (mSubscribersLock) {
                        Stream.of(new ArrayList<>(mSubscribers)).forEach(subscriber -> subscriber.onNetWorkChanged(currentNetworkStatus));
                    }
                }
            }
            // Reading the flag under lock means a disable that has already run ends the loop here.
            synchronized (lock) {
                if(enable) {
                    mHandler.postDelayed(this, mNetworkAvailableCheckInterval);
                }
            }
        }
    }
}
