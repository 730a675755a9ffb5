/*
 * Runs one SoftAP Wi-Fi provisioning session: it keeps asking the helper to scan for the device's
 * access point, joins it, runs the helper's socket task, then switches back to the home network
 * and looks for the device. Every timed step goes through one Handler with three message kinds:
 * scan, auto-config timeout and lookup by token. Messages are only scheduled while isStartConfig
 * is true, so stopWiFiConfig ends the session by clearing that flag and the queue. Connection
 * events come from a broadcast receiver or ConnectivityManager callbacks, and all of them share
 * configState, targetSSID and connectWifiSSID.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.confignet.LogReport;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.utils.HttpUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * SoftAp配网
 */
public class JDSoftApConfig extends WiFiConfig {

    private static final String TAG = "JDSoftApConfig";

    private static final int MSG_WIFI_SCAN = 1;
    private static final int MSG_AUTO_CONFIG_TIMEOUT = 2;
    private static final int MSG_GET_DEVICE_BY_TOKEN = 3;

    /**
     * Time after start before automatic joining is abandoned and the user is asked to connect by
     * hand; handleWifiScanResult cuts it to 5 s when connectWifi fails.
     */
    private static final int AUTO_CONFIG_TIMEOUT = 20 * 1000;

    /**
     * IDLE until the device AP is first joined, SOCKET while the socket task runs, then SUCCESS or
     * FAILURE; FAILURE still lets a later reconnect start the socket again.
     */
    private enum ConfigState {
        IDLE,
        SOCKET,
        SUCCESS,
        FAILURE
    }

    private Context context;
    private JDSoftApHelper softApHelper;
    private WifiReceiver wifiReceiver;
    private NetworkCallbackImpl defaultNetworkCallback;
    private NetworkCallbackImpl requestNetworkCallback;
    private Handler handler;

    private boolean isStartConfig;
    /**
     * Set only when the auto-config timeout fires without a connection; it changes the log text
     * from "connect:auto" to "connect:manual".
     */
    private boolean isManualConfig;
    /**
     * True from start until an AP is found or the timeout fires; while false, scan broadcasts are
     * ignored.
     */
    private boolean isAutoWifiScan;
    /**
     * Starts as getSoftApName() and is replaced by the scanned SSID or by any connected SSID that
     * checkTarget accepts.
     */
    private String targetSSID;
    /**
     * SSID seen at the last connect event; it is cleared on disconnect, so repeated lost events
     * are handled only once.
     */
    private String connectWifiSSID;

    private ConfigState configState;

    {
        // Built in an instance initializer, so it exists before the constructor runs. Returning
        // false lets Handler's own handleMessage run as well, which does nothing in the base
        // class.
        handler = new Handler(msg -> {
            switch (msg.what) {
                case MSG_WIFI_SCAN:
                    startWifiScan();
                    break;
                case MSG_AUTO_CONFIG_TIMEOUT:
                    handleAutoConfigTimeout();
                    break;
                case MSG_GET_DEVICE_BY_TOKEN:
                    // The token is read when the message is handled, not when it was queued.
                    getDeviceByToken(getToken());
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    JDSoftApConfig() {
        context = JDSmartSDK.getInstance().getContext();
    }

    @Override
    public void startWiFiConfig() {
        // A second start while a session runs is ignored; it does not restart the timers.
        if (isStartConfig) {
            return;
        }
        JLog.e(TAG, "开始SoftAp配网");
        isStartConfig = true;
        isAutoWifiScan = true;
        isManualConfig = false;
        configState = ConfigState.IDLE;
        targetSSID = getSoftApName();
        // The helper must exist before registerReceiver, which registers the default network
        // callback through it on API 22 and above.
        softApHelper = new JDSoftApHelper(context, configParam);
        registerReceiver();

        // 开始扫描目标WiFi
        sendEmptyMessageDelayed(MSG_WIFI_SCAN, 0);
        // 20s后自动配网超时
        sendEmptyMessageDelayed(MSG_AUTO_CONFIG_TIMEOUT, AUTO_CONFIG_TIMEOUT);
        // LogReport is initialised before the first stage report; A1 reports "1" when a token is
        // already present.
        LogReport.getInstance().init(configParam);
        logReport("A1", TextUtils.isEmpty(getToken()) ? "0" : "1", "");
    }

    @Override
    public void stopWiFiConfig() {
        JLog.e(TAG, "停止SoftAp配网");
        // Clearing the flag first makes sendEmptyMessageDelayed drop any later reschedule, such as
        // one from a token query still running. removeCallbacksAndMessages(null) also drops
        // Runnables posted by NetworkCallbackImpl.
        isStartConfig = false;
        isAutoWifiScan = false;
        isManualConfig = false;
        if (softApHelper != null) {
            softApHelper.stopSocketTask();
        }
        handler.removeCallbacksAndMessages(null);
        LogReport.getInstance().release();
        unregisterReceiver();
        stopDeviceScan();
    }

    private void registerReceiver() {
        if (wifiReceiver == null) {
            wifiReceiver = new WifiReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // From API 22 the default network callback reports connect and lost events; older versions
        // rely on Wi-Fi state broadcasts instead. Scan results always come by broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            defaultNetworkCallback = new NetworkCallbackImpl();
            softApHelper.registerDefaultNetworkCallback(defaultNetworkCallback);
        } else {
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        }
        if (context != null) {
            context.registerReceiver(wifiReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        if (context != null && wifiReceiver != null) {
            context.unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
        if (softApHelper != null) {
            softApHelper.unregisterNetworkCallback(defaultNetworkCallback);
            softApHelper.unregisterNetworkCallback(requestNetworkCallback);
            defaultNetworkCallback = requestNetworkCallback = null;
        }
    }

    private void startWifiScan() {
        JLog.e(TAG, "开始扫描目标WiFi");
        if (softApHelper != null) {
            softApHelper.startWifiScan();
        }
    }

    /**
     * Synchronized because the receiver and the posted callbacks both call it. An SSID that
     * checkTarget accepts becomes the target, which covers a device AP the user joined by hand.
     */
    private synchronized void handleNetworkConnected(Network wifiNetwork) {
        if (softApHelper != null) {
            connectWifiSSID = softApHelper.getWifiSsid();
            if (softApHelper.checkTarget(connectWifiSSID)) {
                targetSSID = connectWifiSSID;
            }
        }
        if (connectWifiSSID != null && connectWifiSSID.equals(targetSSID)) {
            JLog.e(TAG, "连接到目标AP：" + connectWifiSSID);
            // A repeated connect event while the socket runs or after success would start a second
            // socket task.
            if (configState == ConfigState.SOCKET || configState == ConfigState.SUCCESS) {
                // 已连接目标AP，避免重复处理
                return;
            }
            // A2 is logged only on the first join; a rejoin after FAILURE restarts the socket
            // without logging again.
            if (configState == ConfigState.IDLE) {
                logReport("A2", "1", "");
            }
            configState = ConfigState.SOCKET;
            if (softApHelper != null) {
                softApHelper.setNetwork(wifiNetwork);
                softApHelper.startSocketTask(socketCallback);
            }
            callbackConnectAp(true, targetSSID);
            String extraData = isManualConfig ? "connect:manual " : "connect:auto ";
            LogReport.getInstance().addExtraData(extraData + getTime());
        } else if (connectWifiSSID != null && connectWifiSSID.equals(configParam.getWifiSSID())) {
            JLog.e(TAG, "连接到家庭网络：" + connectWifiSSID);
            // On the home network, the device scan starts only if the socket finished well and the
            // device is not activated.
            if (!isDeviceActivate() && isConfigSuccess()) {
                startDeviceScan();
            }
        }
    }

    /**
     * Home-network loss is only logged. Losing the target AP ends the socket task.
     */
    private synchronized void handleNetworkDisconnected() {
        if (!TextUtils.isEmpty(connectWifiSSID)) {
            if (connectWifiSSID.equals(configParam.getWifiSSID())) {
                JLog.e(TAG, "断开家庭网络：" + connectWifiSSID);
            } else if (connectWifiSSID.equals(targetSSID)) {
                JLog.e(TAG, "断开设备目标AP：" + connectWifiSSID);
                // If the socket already finished, success is reported through socketCallback,
                // which acts only while the state is still SOCKET.
                if (isConfigSuccess()) {
                    // 断开连接后回调配网成功，可能已经传输成功
                    socketCallback.onComplete(true);
                } else {
                    configState = ConfigState.FAILURE;
                }
                if (softApHelper != null) {
                    softApHelper.stopSocketTask();
                }
                LogReport.getInstance().addExtraData("disconnectAp " + getTime());
            }
            connectWifiSSID = null;
        }
    }

    /**
     * Logs "scan:false" only if automatic scanning was still running when the 20 s ran out.
     */
    private void handleAutoConfigTimeout() {
        if (isStartConfig && isAutoWifiScan) {
            LogReport.getInstance().addExtraData("scan:false");
        }
        isAutoWifiScan = false;

        // 自动配网超时后删除自动扫描WiFi任务
        handler.removeMessages(MSG_WIFI_SCAN);
        String wifiSsid = softApHelper != null ? softApHelper.getWifiSsid() : "";
        // The manual-connect prompt is shown only when the phone is not on the target AP and
        // nothing has succeeded yet.
        if (!wifiSsid.equals(targetSSID) && !isConfigSuccess()) {
            // 自动配网失败，请手动连接目标WiFi
            isManualConfig = true;
            callbackConnectAp(false, targetSSID);
        }
    }

    /**
     * Runs on every scan-results broadcast, including scans this session did not start; the flag
     * guard drops those after a target is found.
     */
    private synchronized void handleWifiScanResult() {
        if (!isStartConfig || !isAutoWifiScan || softApHelper == null) {
            return;
        }
        ScanResult scanResult = softApHelper.getScanResult();
        if (scanResult != null) {
            JLog.e(TAG, "扫描到目标AP " + scanResult.SSID);
            LogReport.getInstance().addExtraData("scan:true");
            isAutoWifiScan = false;
            targetSSID = scanResult.SSID;
            // With requestNetwork, the join is reported through
            // requestNetworkCallback.onAvailable, which leads to handleNetworkConnected.
            if (softApHelper.isEnableAndroidQ()) {
                requestNetworkCallback = new NetworkCallbackImpl();
                softApHelper.requestNetwork(targetSSID, requestNetworkCallback);
            } else {
                boolean result = softApHelper.connectWifi(targetSSID);
                if (!result) {
                    // 无法直接连接WiFi，请手动连接WiFi
                    handler.removeMessages(MSG_AUTO_CONFIG_TIMEOUT);
                    sendEmptyMessageDelayed(MSG_AUTO_CONFIG_TIMEOUT, 5000);
                }
            }
            handler.removeMessages(MSG_WIFI_SCAN);
        } else {
            // 未发现目标WiFi，继续扫描
            sendEmptyMessageDelayed(MSG_WIFI_SCAN, 3000);
        }
    }

    private boolean isConfigSuccess() {
        // Also true when the helper reports the socket finished, even while configState is still
        // SOCKET, as on a disconnect right after the transfer.
        return configState == ConfigState.SUCCESS || softApHelper.socketCompleted();
    }

    /**
     * 仅在配网进行中发送延时消息，否则移除该消息
     */
    private void sendEmptyMessageDelayed(int what, long delayMillis) {
        // After stop, any delay request only removes queued messages of that kind, so no timer
        // outlives the session.
        if (handler != null && isStartConfig) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        } else if (handler != null) {
            handler.removeMessages(what);
        }
    }

    private void getDeviceByToken(String token) {
        getDeviceByToken(token, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                JLog.e(TAG, "getDeviceByToken onResponse response " + response);
                if (HttpUtil.isSuccess(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONObject result = json.optJSONObject("result");
                        // A missing result object gives -2. Only -1, 1 and 2 end the polling. For
                        // example, bindStatus 0 leaves isConfigComplete false, and onFinish
                        // queries again 2 s later.
                        int bindStatus = result != null ? result.optInt("bindStatus") : -2;
                        if (bindStatus == -1 || bindStatus == 1 || bindStatus == 2) {
                            isConfigComplete = true;
                            String feedId = result.optString("feedId");
                            String deviceId = result.optString("deviceId");
                            callbackConfigBind(feedId, deviceId, bindStatus);
                            // A4 reports "1" only for bindStatus 1 and carries the feedId.
                            logReport("A4", bindStatus == 1 ? "1" : "0", feedId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String response) {
                JLog.e(TAG, "getDeviceByToken onError response " + response);
            }

            @Override
            public void onFinish() {
                // Called after either outcome, so a failed request also reschedules the query
                // until the session stops.
                if (isConfigComplete) {
                    // 查询到设备并成功回调，移除查询消息
                    handler.removeMessages(MSG_GET_DEVICE_BY_TOKEN);
                } else {
                    // 未查询出设备，延迟重新查询
                    sendEmptyMessageDelayed(MSG_GET_DEVICE_BY_TOKEN, 2000);
                }
            }
        });
    }

    @Override
    public void logReport(String stage, String result, String extra) {
        LogReport.getInstance().logReport(stage, result, extra);
    }

    private String getTime() {
        // A new formatter on each call gives the local wall-clock time, such as "14:05:09", for
        // log entries.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /**
     * The socket task calls it, and so does handleNetworkDisconnected. The SOCKET check makes only
     * the first call count, because it moves the state on.
     */
    private final JDSoftApSocket.SocketCallback socketCallback = new JDSoftApSocket.SocketCallback() {
        @Override
        public void onComplete(boolean success) {
            // 断开目标AP时也会调用该方法
            if (isStartConfig && configState == ConfigState.SOCKET) {
                JLog.e(TAG, "SoftAp: Socket onComplete " + (success ? "配网成功" : "配网失败"));
                configState = success ? ConfigState.SUCCESS : ConfigState.FAILURE;
                // Asks the helper to bring back the home network, where handleNetworkConnected or
                // the token query carries on.
                boolean enable = softApHelper.enableNetwork(configParam.getWifiSSID());
                JLog.e(TAG, "enableNetwork enable: " + enable + " ssid: " + configParam.getWifiSSID());
                // Activated devices are polled by token 3 s later; otherwise a successful transfer
                // starts the device scan. A3 is logged only in the token branch.
                if (isDeviceActivate()) {
                    sendEmptyMessageDelayed(MSG_GET_DEVICE_BY_TOKEN, 3000);
                    logReport("A3", success ? "1" : "0", "");
                } else if (isConfigSuccess()) {
                    startDeviceScan();
                }
            }
        }
    };

    /**
     * NETWORK_STATE_CHANGED is registered only below API 22 and passes no Network; states other
     * than CONNECTED and DISCONNECTED are ignored.
     */
    private class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                handleWifiScanResult();
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo.State state = networkInfo != null ? networkInfo.getState() : null;
                if (state == NetworkInfo.State.CONNECTED) {
                    handleNetworkConnected(null);
                } else if (state == NetworkInfo.State.DISCONNECTED) {
                    handleNetworkDisconnected();
                }
            }
        }
    }

    /**
     * Serves as both the default callback and the requestNetwork callback. Posting moves the work
     * onto the handler's thread so it runs with the queued messages.
     */
    private class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            JLog.e(TAG, "NetworkCallback onAvailable " + network.toString());
            // Non-Wi-Fi networks are skipped, so mobile data becoming the default does not count
            // as a connect.
            if (softApHelper != null && softApHelper.isWifiNetwork(network)) {
                handler.post(() -> handleNetworkConnected(network));
            }
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            JLog.e(TAG, "networkCallback onUnavailable ");
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            JLog.e(TAG, "networkCallback onLost  " + network.toString());
            // Posted for any lost network; handleNetworkDisconnected decides what to do from
            // connectWifiSSID.
            handler.post(() -> handleNetworkDisconnected());
        }
    }

}
