/*
 * Connects the device to one Wi-Fi network described by an XWifiScanResult, either on the caller's
 * thread through connect() or as a Runnable whose run() passes the outcome to
 * XWifiManager.onGetConnectResult. connect() checks the target and returns early if it is already
 * connected. Unless the target is hidden, it resolves it against a fresh scan, then finds or
 * creates a system network id and enables it. After each enable it registers an EnableWifiReceiver
 * and waits on the shared lock; the receiver wakes it on a Wi-Fi CONNECTED broadcast, or sets
 * hasAuthError when the supplicant reports an authentication failure. The result is a WifiError
 * code.
 */
package cn.aldevia.lib.android.foundation.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XStringUtils;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiAuth;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiError;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

public class XWifiConnectTask implements Runnable {

    private static final String TAG = XWifiConnectTask.class.getSimpleName();

    Context context;
    XWifiManager xWifiManager;

    XWifiScanResult wifi;
    /**
     * When true, an existing saved configuration may be removed and rebuilt from the given
     * details; when false, any saved configuration for this network is reused as it is.
     */
    boolean updateConfig;

    /**
     * Monitor shared between connect() and EnableWifiReceiver: the connecting thread waits on it
     * and the receiver calls notifyAll on it.
     */
    final Object                        lock;

    /**
     * Request id passed back with the result in run(); it is set through setReqId before the task
     * is posted.
     */
    int reqId;
    /**
     * 连接超时时间
     * 只对connect()有效
     */
    long    connectTimeout;
    /**
     * 扫描超时时间
     */
    long    scanTimeout;
    /**
     * Set by the receiver under lock when the supplicant reports an authentication failure for
     * this SSID; read and cleared by connect() after its wait.
     */
    boolean hasAuthError;

    /**
     * Uses XWifiManager's default timeouts, 30 s for connecting and 10 s for scanning.
     */
    public XWifiConnectTask(Context context, XWifiManager xWifiManager, XWifiScanResult wifi, boolean updateConfig) {
        this(context, xWifiManager, wifi, updateConfig, XWifiManager.CONNECT_TIMEOUT, XWifiManager.SCAN_TIMEOUT);
    }

    public XWifiConnectTask(Context context, XWifiManager xWifiManager, XWifiScanResult wifi, boolean updateConfig, long connectTimeout, long scanTimeout) {
        this.context = context;
        this.xWifiManager = xWifiManager;
        this.wifi = wifi;
        this.updateConfig = updateConfig;
        this.connectTimeout = connectTimeout;
        this.scanTimeout = scanTimeout;
        this.lock = new Object();
    }

    public void setReqId(int reqId) {
        this.reqId = reqId;
    }

    @Override
    public void run() {
        // Runs the blocking connect() on the calling thread, which is the manager's handler thread
        // when the task is posted. It then hands the error code, reqId and the possibly updated
        // wifi to the manager for delivery to subscribers.
        WifiError errorCode = connect();
        xWifiManager.onGetConnectResult(reqId, errorCode, wifi);
    }

    /**
     * Returns WIFI_EC_GENERAL when both identifiers are missing or no network id is available.
     * Returns WIFI_EC_NOT_FOUND when a visible network is absent from the scan, and WIFI_EC_AUTH
     * when there are no credentials or the supplicant rejects them. Returns WIFI_EC_OK once
     * connected and WIFI_EC_TIMEOUT when connectTimeout runs out. Blocks for the scan and for up
     * to connectTimeout.
     */
    protected WifiError connect() {
        XLog.d(TAG, "connect wifi : " + wifi.toString());
        if (XStringUtils.isEmpty(wifi.getBssid()) && XStringUtils.isEmpty(wifi.getSsid())) {
            XLog.w(TAG, "Either SSID or BSSID is required...");
            return WifiError.WIFI_EC_GENERAL;
        }

        if (XWifiUtils.isWifiConnected(xWifiManager.mWifiManager, wifi)) {
            XLog.d(TAG, wifi.getSsid() + " is the connected wifi");
            return WifiError.WIFI_EC_OK;
        }

        // 如果列表中为隐藏的,直接采用wifi的信息
        if (!wifi.isHidden()) {
            // 扫描wifi
            List<XWifiScanResult> scanResult = xWifiManager.doScan(null, null);
            // 搜索要连接的wifi
            Optional<XWifiScanResult> result = Stream.of(scanResult).filter(scanResult1 -> checkIsSame(XWifiConnectTask.this.wifi, scanResult1)).findFirst();
            // A visible network must appear in the fresh scan; hidden ones skip the scan and keep
            // the caller's details.
            if (!result.isPresent()) {
                XLog.w(TAG, "wifi not found");
                return WifiError.WIFI_EC_NOT_FOUND;
            }
            // 若列表中存在该wifi,copy除密码外的信息
            wifi.copyWithoutPassword(result.get());
        }

        // Checked again because copyWithoutPassword may have filled in the scanned SSID, BSSID or
        // auth. That can make the target match the current connection when the first check did
        // not.
        if (XWifiUtils.isWifiConnected(xWifiManager.mWifiManager, wifi)) {
            XLog.d(TAG, wifi.getSsid() + " is the connected wifi");
            return WifiError.WIFI_EC_OK;
        }

        // 既没有旧配置,password又为空
        if (XWifiUtils.getWifiConfiguration(xWifiManager.mWifiManager, wifi) == null && wifi.getAuth() != WifiAuth.AUTH_NONE && XStringUtils.isEmpty(wifi.getPassword())) {
            // With no saved configuration, a secured auth type and no password, there is nothing
            // to authenticate with, so this fails before touching the system's network list.
            return WifiError.WIFI_EC_AUTH;
        }


        // Either a reused saved id or the id of a newly added configuration; -1 means none could
        // be created or added.
        int netId = getNetworkId(wifi, updateConfig);
        if (netId != -1) {
            // 开始连接
            long  startTime      = System.currentTimeMillis();
            long  leftTime       = connectTimeout;
            long  curTime        = System.currentTimeMillis();
            // Remaining budget is connectTimeout minus elapsed time; for example, 30000 ms with
            // 12000 ms elapsed leaves 18000 ms for the next wait.
            long  timeRemaining  = leftTime - (curTime - startTime);

            while (timeRemaining > 0) {
                // Each attempt re-enables the network; when enabling fails, the loop only
                // recomputes the remaining time and tries again until the budget is spent.
                if (XWifiUtils.enableNetwork(xWifiManager.mWifiManager, netId)) {
                    BroadcastReceiver br = new EnableWifiReceiver(wifi);
                    IntentFilter      filter = new IntentFilter();
                    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                    filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
                    // A fresh receiver is made for each attempt, so its lastState starts at
                    // DISCONNECTED and only this attempt's handshake is tracked.
                    context.registerReceiver(br, filter);

                    synchronized (lock) {
                        try {
                            // Returns early on the receiver's notifyAll or when timeRemaining
                            // elapses. An interrupt is only logged, and in every case the
                            // connection state is checked again below.
                            lock.wait(timeRemaining);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Unregistered while still holding the lock, so this receiver is removed
                        // before the next attempt registers another.
                        context.unregisterReceiver(br);
                        // An authentication failure ends the whole loop at once instead of
                        // retrying with the same credentials; the flag is cleared so any later
                        // check starts from false.
                        if (hasAuthError) {
                            hasAuthError = false;
                            return WifiError.WIFI_EC_AUTH;
                        }
                    }
                    // A wake-up alone does not count as success: only an actual current connection
                    // to this wifi does, otherwise the loop tries again.
                    if (XWifiUtils.isWifiConnected(xWifiManager.mWifiManager, wifi)) {
                        return WifiError.WIFI_EC_OK;
                    }
                }
                // connectTimeout is the total budget measured from startTime, not a per-attempt
                // limit, so the loop ends once all attempts together exceed it.
                leftTime = connectTimeout;
                curTime = System.currentTimeMillis();
                timeRemaining = leftTime - (curTime - startTime);
            }
        } else {
            XLog.e(TAG, "netId is -1.Can't enableNetwork");
            return WifiError.WIFI_EC_GENERAL;
        }
        // Reached only after the budget is used up with neither a connection nor an auth error.
        return WifiError.WIFI_EC_TIMEOUT;
    }

    /**
     * 判断两个wifi是否一样
     */
    private boolean checkIsSame(XWifiScanResult wifiA, XWifiScanResult wifiB) {
        // The rule is asymmetric: if wifiA has a BSSID, only BSSIDs are compared, ignoring case,
        // so "AA:BB:CC:DD:EE:FF" equals "aa:bb:cc:dd:ee:ff". Only when wifiA has no BSSID is the
        // SSID compared, and then exactly.
        return wifiA != null && wifiB != null && (
                !XStringUtils.isEmpty(wifiA.getBssid()) && wifiA.getBssid().equalsIgnoreCase(wifiB.getBssid())
                        ||
                        XStringUtils.isEmpty(wifiA.getBssid()) && wifiA.getSsid().equals(wifiB.getSsid())
        );
    }

    private int getNetworkId(XWifiScanResult wifi, boolean updateConfig) {
        XLog.w(TAG, "getNetworkId : " + wifi.getSsid());
        int      netId;
        // Saved system configuration for this wifi, or null when none is stored.
        WifiConfiguration config = XWifiUtils.getWifiConfiguration(xWifiManager.mWifiManager, wifi);

        if (config != null) {
            // 要连接的wifi在系统中已存在，暂时使用原来密码，而不是输入的密码
            if (!updateConfig) {
                XLog.d(TAG, "Use old WifiConfiguration!");
                return config.networkId;
            } else {
                // 加密wifi但未输入新密码,沿用原来的配置
                if (wifi.getAuth() != WifiAuth.AUTH_NONE && XStringUtils.isEmpty(wifi.getPassword()) && config.networkId != -1) {
                    XLog.d(TAG, "Use old WifiConfiguration!");
                    return config.networkId;
                } else if (wifi.getAuth() == WifiAuth.AUTH_NONE &&
                        XWifiUtils.getAuth(config) == WifiAuth.AUTH_NONE &&
                        config.networkId != -1) {
                    // 如果新老config都不含密码
                    XLog.d(TAG, "Use old WifiConfiguration!");
                    return config.networkId;
                }
                // Every other updateConfig case drops the stored configuration so the one built
                // below replaces it. Examples are a secured network given a non-empty password, or
                // an open target whose stored configuration is not open.
                XWifiUtils.removeWifiConfiguration(xWifiManager.mWifiManager, config);
            }
        }

        // Reached when no saved configuration exists or the old one was just removed.
        config = createWifiConfiguration(wifi);
        if (config == null) {
            XLog.w(TAG, "Configuration is null");
            return -1;
        }
        // The system returns the new network id, or -1 when it rejects the configuration.
        netId = xWifiManager.mWifiManager.addNetwork(config);
        return netId;
    }

    private WifiConfiguration createWifiConfiguration(XWifiScanResult wifi) {
        XLog.w(TAG, "CreateWifiConfiguration : " + wifi.getSsid());

        WifiConfiguration config = new WifiConfiguration();
        // ssid需要加双引号
        config.SSID = "\"" + wifi.getSsid() + "\"";
        // 可能为空
        config.BSSID = wifi.getBssid();
        // Open network: no key, and key management NONE.
        if (wifi.getAuth() == WifiAuth.AUTH_NONE) {
            config.wepKeys[0] = null;
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (wifi.getAuth() == WifiAuth.AUTH_WEP) {
            if (XStringUtils.isEmpty(wifi.getPassword())) {
                XLog.w(TAG, "Password is empty!");
                return null;
            }
            // WEP uses key slot 0 with key management NONE; hiddenSSID makes the system probe for
            // the SSID directly, so networks that do not broadcast it can still be found.
            config.hiddenSSID = true;
            config.wepKeys[0] = wifi.getPassword();
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (wifi.getAuth() == WifiAuth.AUTH_WPA_PSK ||
                wifi.getAuth() == WifiAuth.AUTH_WPA2_PSK ||
                wifi.getAuth() == WifiAuth.AUTH_WPA_WPA2_PSK) {
            if (XStringUtils.isEmpty(wifi.getPassword())) {
                XLog.w(TAG, "Password is empty!");
                return null;
            }
            // wpa,wpa2加密方式统一使用该密码方式
            config.preSharedKey = "\"" + wifi.getPassword() + "\"";
            config.hiddenSSID = true;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            // Any other auth type yields null, which getNetworkId turns into -1 and connect() into
            // WIFI_EC_GENERAL.
            XLog.w(TAG, "Unsupport auth : " + wifi.getAuth());
            return null;
        }
        return config;
    }

    /**
     * Registered for each enable attempt; it wakes the waiting connect() through the outer task's
     * lock and reports auth failures through hasAuthError.
     */
    private final class EnableWifiReceiver extends BroadcastReceiver {

        private XWifiScanResult wifi;
        /**
         * Previous supplicant state, needed because a wrong password can appear as a
         * FOUR_WAY_HANDSHAKE-to-DISCONNECTED transition rather than as a single event.
         */
        private SupplicantState lastState = SupplicantState.DISCONNECTED;

        public EnableWifiReceiver(XWifiScanResult wifi) {
            this.wifi = wifi;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionStr = intent.getAction();
            // 网络状态发生改变
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(actionStr)) {
                Parcelable       p  = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo      ni = (NetworkInfo) p;

                int                      type  = ni.getType();
                NetworkInfo.State        state = ni.getState();
                // Any Wi-Fi CONNECTED broadcast wakes the waiter, even one for another network;
                // connect() then checks which network is actually connected.
                if (ConnectivityManager.TYPE_WIFI == type && NetworkInfo.State.CONNECTED == state) {
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }

            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(actionStr)) {
                // supplicantError==1,或FOUR_WAY_HANDSHAKE之后变为DISCONNECTED代表密码错误
                SupplicantState sState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                // -1 stands for no error extra; only the value 1,
                // WifiManager.ERROR_AUTHENTICATING, counts as a failure.
                int supErrCode = -1;
                if (intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_ERROR)) {
                    supErrCode = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                }

                if (supErrCode == 1 ||
                        ((sState == SupplicantState.DISCONNECTED) && (lastState == SupplicantState.FOUR_WAY_HANDSHAKE))) {
                    String currSsid = XWifiUtils.getCurrentSSID(xWifiManager.mWifiManager);
                    // Only a failure on the SSID being connected sets the flag, so errors reported
                    // while another network is current are ignored.
                    boolean isSameName = this.wifi.getSsid().equals(currSsid);
                    if (isSameName) {
                        synchronized (lock) {
                            hasAuthError = true;
                            lock.notifyAll();
                        }
                    }
                }
                // Updated on every supplicant broadcast, including those that raised no error, so
                // the handshake check always compares consecutive states.
                lastState = sState;
            }
        }
    }
}
