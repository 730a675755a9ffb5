/*
 * Singleton entry point that owns the Wi-Fi system service, a lazily created background handler
 * thread and a list of WifiEventSubscriber callbacks. scan, scanDelayed and connect post an
 * XWifiScanTask or XWifiConnectTask to the handler thread and return a request id at once, while
 * doScan and doConnect run the same work on the caller's thread. Task results come back through
 * onGetScanResult and onGetConnectResult. A registered WifiStateChangedReceiver turns Wi-Fi
 * connect and disconnect broadcasts into onNetWorkChanged; all three post to the main looper and
 * call each subscriber there. destroy() shuts down the background looper, the receiver and the
 * subscriber list.
 */
package cn.aldevia.lib.android.foundation.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcelable;

import cn.aldevia.lib.android.foundation.XIDGenerator;
import cn.aldevia.lib.android.foundation.utils.XStringUtils;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiEncrypt;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiError;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiState;
import cn.aldevia.lib.android.foundation.wifi.listener.WifiEventSubscriber;
import cn.aldevia.lib.android.foundation.wifi.matcher.IWiFiMatcher;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Wifi管理器
 */

public class XWifiManager {

    private static final String TAG = XWifiManager.class.getSimpleName();

    /**
     * Defaults in milliseconds: 10 s per scan and 30 s in total per connect; XWifiConnectTask's
     * short constructor uses them too.
     */
    static final long SCAN_TIMEOUT = 10 * 1000L;
    static final long CONNECT_TIMEOUT = 30 * 1000L;

    private Context mContext;
    /**
     * Background handler, created on first use by getWifiHandler; every posted task runs on its
     * single thread, so queued scans and connects execute one after another.
     */
    private Handler mWifiHandler;
    /**
     * Main-thread handler used to deliver every subscriber callback.
     */
    private Handler mMainHandler;

    /**
     * Read directly by XWifiConnectTask in this package.
     */
    protected WifiManager mWifiManager;
    private BroadcastReceiver mNetworkReceiver;
    /**
     * Shared source of request ids for asynchronous scans and connects.
     */
    private static XIDGenerator sIdGenerator;
    private static XWifiManager sXWifiManager;
    private List<WifiEventSubscriber> mSubscribers;
    private final Object mSubscribersLock = new Object();

    static {
        sIdGenerator = new XIDGenerator(0xC0C0);
    }


    private XWifiManager(Context context) {
        // Keeps the application context so the singleton does not hold an activity; the receiver
        // stays registered until stop().
        mContext = context.getApplicationContext();
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mSubscribers = new ArrayList<>();
        mMainHandler = new Handler(Looper.getMainLooper());
        mNetworkReceiver = new WifiStateChangedReceiver();
        mContext.registerReceiver(mNetworkReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * Double-checked creation: the first call's context fixes the instance, and later calls ignore
     * their context until destroy() clears it.
     */
    public static XWifiManager getInstance(Context context) {
        if (sXWifiManager == null) {
            synchronized (XWifiManager.class) {
                if (sXWifiManager == null) {
                    sXWifiManager = new XWifiManager(context);
                }
            }
        }
        return sXWifiManager;
    }

    /**
     * Stops the current instance and clears the reference, so the next getInstance builds a fresh
     * one with a new receiver and handler.
     */
    public static void destroy() {
        if (sXWifiManager != null) {
            synchronized (XWifiManager.class) {
                if (sXWifiManager != null) {
                    sXWifiManager.stop();
                    sXWifiManager = null;
                }
            }
        }
    }

    private void stop() {
        if (mWifiHandler != null) {
            // Quitting the looper ends the handler thread; tasks still queued there are not run.
            mWifiHandler.getLooper().quit();
        }
        if (mContext != null && mNetworkReceiver != null) {
            mContext.unregisterReceiver(mNetworkReceiver);
        }
        synchronized (mSubscribersLock) {
            if (mSubscribers != null) {
                mSubscribers.clear();
            }
        }
    }

    /**
     * Duplicates are ignored, so a subscriber is notified once per event.
     */
    public void register(WifiEventSubscriber subscriber) {
        synchronized (mSubscribersLock) {
            if (!mSubscribers.contains(subscriber)) {
                mSubscribers.add(subscriber);
            }
        }
    }

    public void unRegister(WifiEventSubscriber subscriber) {
        synchronized (mSubscribersLock) {
            mSubscribers.remove(subscriber);
        }
    }

    private Handler getWifiHandler() {
        if (mWifiHandler == null) {
            synchronized (XWifiManager.class) {
                if (mWifiHandler == null) {
                    // No Looper available. Let's create one
                    HandlerThread ht = new HandlerThread(TAG);
                    ht.start();
                    // The HandlerThread is named after TAG and lives until stop() quits its
                    // looper.
                    mWifiHandler = new Handler(ht.getLooper());
                }
            }
        }
        return mWifiHandler;
    }

    /**
     * @return requestId 返回请求的id
     */
    public int scan() {
        return scanDelayed(0, null, null);
    }

    public int scan(IWiFiMatcher matcher, Comparator<XWifiScanResult> comparator) {
        return scanDelayed(0, matcher, comparator);
    }

    /**
     * Returns the new request id, or -1 when the handler refuses the post, for example after its
     * looper has quit; results arrive with this id in onScanResult.
     */
    public int scanDelayed(long delay, IWiFiMatcher matcher, Comparator<XWifiScanResult> comparator) {
        int reqId = sIdGenerator.next();
        XWifiScanTask task = new XWifiScanTask(mContext, this, matcher, comparator, SCAN_TIMEOUT);
        task.setReqId(reqId);
        if (getWifiHandler().postDelayed(task, delay)) {
            return reqId;
        } else {
            return -1;
        }
    }


    public int connect(XWifiScanResult wifi, boolean updateConfig) {
        // Unlike doConnect, the asynchronous path rejects a target with neither SSID nor BSSID by
        // throwing, before any id is taken.
        if (XStringUtils.isEmpty(wifi.getBssid()) && XStringUtils.isEmpty(wifi.getSsid())) {
            throw new IllegalArgumentException("Either  SSID or BSSID is required...");
        }
        int reqId = sIdGenerator.next();
        XWifiConnectTask task = new XWifiConnectTask(mContext, this, wifi, updateConfig);
        task.setReqId(reqId);
        // Posted without delay; the id ties the later onConnectResult callback to this call, and
        // -1 means the task was not queued.
        if (getWifiHandler().post(task)) {
            return reqId;
        } else {
            return -1;
        }
    }

    /**
     * 阻塞方法
     */
    public List<XWifiScanResult> doScan() {
        return doScan(null, null);
    }

    /**
     * 阻塞方法
     */
    public List<XWifiScanResult> doScan(IWiFiMatcher matcher, Comparator<XWifiScanResult> comparator) {
        // Runs the scan on the caller's thread, blocking for up to SCAN_TIMEOUT.
        XWifiScanTask scanTask = new XWifiScanTask(mContext, this, matcher, comparator, SCAN_TIMEOUT);
        return scanTask.scan();
    }

    /**
     * 阻塞方法
     */
    public WifiError doConnect(XWifiScanResult wifi, boolean updateConfig) {
        // Calls connect() directly instead of run(), so the result is returned to the caller and
        // subscribers are not notified.
        XWifiConnectTask connectTask = new XWifiConnectTask(mContext, this, wifi, updateConfig);
        return connectTask.connect();
    }

    /**
     * 将数据回调到主线程
     */
    protected void onGetScanResult(final int reqId, final List<XWifiScanResult> scanResult) {
        mMainHandler.post(() -> {
            // Subscribers are called while holding the lock, over a copy of the list, so calling
            // register or unRegister from inside a callback does not disturb the iteration.
            synchronized (mSubscribersLock) {
                for (WifiEventSubscriber subscriber : new ArrayList<>(mSubscribers)) {
                    subscriber.onScanResult(reqId, scanResult);
                }
            }
        });
    }

    /**
     * 将数据回调到主线程
     */
    protected void onGetConnectResult(final int reqId, final WifiError error, final XWifiScanResult wifiResult) {
        // Same delivery as scan results: on the main thread, under the subscriber lock, over a
        // copy of the list.
        mMainHandler.post(() -> {
            synchronized (mSubscribersLock) {
                for (WifiEventSubscriber subscriber : new ArrayList<>(mSubscribers)) {
                    subscriber.onConnectResult(reqId, error, wifiResult);
                }
            }
        });
    }

    /**
     * 将网络状态改变的数据回调到主线程
     */
    protected void onNetWorkChanged(WifiState state, XWifiScanResult wifiResult) {
        // state is STATE_CONNECTED with the connected network's details, or STATE_DISCONNECTED
        // with null.
        mMainHandler.post(() -> {
            synchronized (mSubscribersLock) {
                for (WifiEventSubscriber subscriber : new ArrayList<>(mSubscribers)) {
                    subscriber.onNetWorkChanged(state, wifiResult);
                }
            }
        });
    }

    /**
     * Registered for NETWORK_STATE_CHANGED_ACTION in the constructor; it reports only Wi-Fi
     * CONNECTED and DISCONNECTED states and ignores the states in between.
     */
    private final class WifiStateChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String probeAction = intent.getAction();
            // 网络状态发生改变
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(probeAction)) {
                Parcelable parcelable = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo ni = (NetworkInfo) parcelable;
                 // Broadcasts without NetworkInfo, or for network types other than Wi-Fi, are
                 // dropped.
                 if (ni == null || ni.getType() != ConnectivityManager.TYPE_WIFI) {
                    return;
                }

                NetworkInfo.State state = ni.getState();
                // 当前wifi状态为连接
                if (NetworkInfo.State.CONNECTED == state) {
                    WifiInfo winfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                    // The broadcast's WifiInfo extra may be missing or lack a BSSID, so the
                    // current connection info is used instead; if that also lacks one, no event is
                    // sent.
                    if (winfo == null || winfo.getBSSID() == null) {
                        winfo = mWifiManager.getConnectionInfo();
                        if (winfo == null || winfo.getBSSID() == null) {
                            return;
                        }
                    }

                    // The SSID and BSSID are taken as WifiInfo gives them, and the RSSI is turned
                    // into a level by XWifiUtils. Auth is read from the current connection, and
                    // encryption is reported as ENCRYPT_NONE.
                    XWifiScanResult result = new XWifiScanResult(
                            winfo.getSSID(),
                            winfo.getBSSID(),
                            XWifiUtils.calculateSignalLevel(winfo.getRssi()),
                            XWifiUtils.getAuth(mWifiManager),
                            WifiEncrypt.ENCRYPT_NONE
                    );

                    onNetWorkChanged(WifiState.STATE_CONNECTED, result);

                } else if (NetworkInfo.State.DISCONNECTED == state) {
                    onNetWorkChanged(WifiState.STATE_DISCONNECTED, null);
                }
            }
        }
    }
}
