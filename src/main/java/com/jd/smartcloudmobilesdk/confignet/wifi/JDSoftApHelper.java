/*
 * Connects the phone to a device's soft access point and hands the link to a socket session.
 * startWifiScan and getScanResult find the AP in one of two ways: by an exact soft-AP name, or by
 * a "JYAP" SSID whose embedded six bytes equal the product uuid. connectWifi and enableNetwork
 * join the AP through WifiManager. requestNetwork and the callback methods use
 * ConnectivityManager. A Network reported to a callback can be forwarded with setNetwork, and
 * startSocketTask then passes the Wi-Fi credentials from params to the one shared JDSoftApSocket,
 * plus url and token for activate type 1. The context, params, WifiManager and socket are set in
 * the constructor and shared by all methods.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.List;

/**
 * app连接设备SoftAp工具类
 */
class JDSoftApHelper {
    private static final String TAG = "JDSoftApConfig";
    /**
     * These are security types for createWifiConfiguration. connectWifi only ever passes
     * SECURITY_TYPE_NONE, so the WEP and PSK branches are not reached from this class.
     */
    private static final int SECURITY_TYPE_NONE = 0;
    private static final int SECURITY_TYPE_WEP = 1;
    private static final int SECURITY_TYPE_PSK = 2;

    private Context context;
    private WiFiConfigParam params;
    private WifiManager wifiManager;
    /**
     * Created once in the constructor. Every socket method below delegates to this one instance,
     * so the network, credentials and task state carry over between calls.
     */
    private JDSoftApSocket softApSocket;

    JDSoftApHelper(Context context, WiFiConfigParam params) {
        this.context = context;
        this.params = params;
        this.wifiManager = getWifiManager(context);
        this.softApSocket = new JDSoftApSocket(context);
    }

    // 开始搜索WiFi
    void startWifiScan() {
        // startScan only asks the system to scan. Results arrive later, and getScanResult reads
        // them from the last completed scan.
        if (wifiManager != null) {
            wifiManager.startScan();
        }
    }

    // 搜索WiFi，获取目标WiFi
    ScanResult getScanResult() {
        ScanResult targetScanResult = null;
        // Reads the cached results of the most recent scan. The first entry accepted by
        // checkTarget wins, and null means none matched.
        List<ScanResult> wifiList = wifiManager.getScanResults();
        if (wifiList != null) {
            for (ScanResult wifi : wifiList) {
                if (checkTarget(wifi.SSID)) {
                    targetScanResult = wifi;
                    break;
                }
            }
        }
        return targetScanResult;
    }

    // 检测是否为目标WiFi
    boolean checkTarget(String SSID) {
        boolean isTarget = false;
        // A configured soft-AP name takes priority: an exact SSID match returns true without
        // checking the JYAP pattern.
        String wifiName = params != null ? params.getSoftApName() : "";
        if (!TextUtils.isEmpty(wifiName) && wifiName.equals(SSID)) {
            isTarget = true;
        } else if (SSID != null && SSID.startsWith("JYAP")) {
            // For a prefix match, the text after the four-character prefix is split by bytes.
            // Bytes 0-7 are logged as the version and bytes 8-13 are compared as the uuid. For
            // example, "JYAP" plus eight characters plus a six-character uuid is 18 characters,
            // and anything past byte 13 is ignored.
            try {
                String head = SSID.substring(4);
                byte[] bytes = head.getBytes();
                byte[] vbyte = new byte[8];
                // Some inputs make this block throw. Fewer than 14 bytes after the prefix makes
                // arraycopy throw, and a null params makes the uuid comparison throw. Both are
                // caught, and the SSID counts as no match.
                System.arraycopy(bytes, 0, vbyte, 0, 8);
                byte[] ubyte = new byte[6];
                System.arraycopy(bytes, 8, ubyte, 0, 6);
                String uuid = new String(ubyte, "UTF-8");
                isTarget = uuid.equals(params.getProductUuid());
                JLog.e(TAG, "checkTarget version: " + new String(vbyte));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isTarget;
    }

    boolean isEnableAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @TargetApi(Build.VERSION_CODES.Q)
    void requestNetwork(String wifiAPSSID, ConnectivityManager.NetworkCallback networkCallback) {
        // Below Android Q, WifiNetworkSpecifier does not exist, so the method returns without
        // requesting anything. isEnableAndroidQ gives the same version test for choosing
        // connectWifi instead.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder().setSsid(wifiAPSSID).build();
        // The request names the exact SSID and drops the internet capability, so an AP with no
        // internet access still satisfies it. The system then reports the matched Network to
        // networkCallback.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier).build();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            JLog.e(TAG, "requestNetwork ssid: " + wifiAPSSID);
            connectivityManager.requestNetwork(request, networkCallback);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            // This registers for every network with Wi-Fi transport, not for the default network.
            // The callback therefore fires for any Wi-Fi network that appears or is lost.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void unregisterNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        // Unregistering a callback that was never registered, or was already removed, throws
        // IllegalArgumentException. The exception is caught and logged, so repeated calls are
        // harmless.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception e) {
            JLog.e(TAG, "unregisterNetworkCallback e: " + e);
        }
    }

    /**
     * 连接指定WiFi
     */
    @SuppressWarnings("deprecation")
    boolean connectWifi(String SSID) {
        int netID = -1;
        boolean enabled = false;
        boolean connected = false;
        WifiConfiguration wifiConfig;
        // When possible, the open configuration is rebuilt from scratch so settings saved earlier
        // for the same SSID do not carry over.
        WifiConfiguration tempConfig = getExistWifiConfig(SSID);
        if (tempConfig != null) {
            // 清除之前的SSID配置信息
            boolean removeResult = removeNetwork(tempConfig.networkId);
            // If removal fails, the old networkId is reused unchanged instead of adding a second
            // entry.
            if (!removeResult) {
                // 移除配置失败，沿用原配置
                netID = tempConfig.networkId;
            } else {
                // 移除配置成功，创建新配置、连接
                wifiConfig = createWifiConfiguration(SSID, "", SECURITY_TYPE_NONE);
                netID = wifiManager.addNetwork(wifiConfig);
            }

        } else {
            // 创建新配置、连接
            wifiConfig = createWifiConfiguration(SSID, "", SECURITY_TYPE_NONE);
            // addNetwork returns -1 on failure. enableNetwork then fails, and the method returns
            // false.
            netID = wifiManager.addNetwork(wifiConfig);
        }


        // 开启指定网络
        JLog.e(TAG, "enableNetwork networkId:" + netID + " ssid:" + SSID);
        // Passing true disables the other configured networks so the phone joins this one, and
        // reconnect starts the association. The result is true only when both calls report
        // success, which does not mean the link is already up.
        enabled = wifiManager.enableNetwork(netID, true);

        // 连接指定网络
        connected = wifiManager.reconnect();

        JLog.e(TAG, "enableNetwork enabled:" + enabled + " connected:" + connected);

        return enabled && connected;
    }

    @SuppressWarnings("deprecation")
    boolean enableNetwork(String SSID) {
        boolean enabled = false;
        // getConfiguredNetworks can return null, for example without permission or on newer
        // Android versions. A null list returns false. Configured SSIDs are stored in
        // quotes, so the match adds them.
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        if (list == null) return false;
        // Only the first configuration with the quoted SSID is enabled. If nothing matches, the
        // result stays false.
        for (WifiConfiguration wifiConfiguration : list) {
            if (("\"" + SSID + "\"").equals(wifiConfiguration.SSID)) {
                enabled = wifiManager.enableNetwork(wifiConfiguration.networkId, true);
                break;
            }
        }
        return enabled;
    }

    // 获取手机当前连接的SSID
    @SuppressWarnings("deprecation")
    String getWifiSsid() {
        String ssid = "";
        if (wifiManager != null) {
            // WifiInfo usually reports the SSID in quotes, so the reported value "abc" including
            // its quotes becomes abc. Values without both quotes are returned unchanged. A missing
            // manager or info gives an empty string.
            WifiInfo info = wifiManager.getConnectionInfo();
            ssid = info != null ? info.getSSID() : "";
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
        }
        return ssid;
    }

    /**
     * Forwards the Network reported by a ConnectivityManager callback to the shared socket
     * instance.
     */
    void setNetwork(Network network) {
        if (softApSocket != null) {
            softApSocket.setNetwork(network);
        }
    }

    boolean socketCompleted() {
        return softApSocket != null && softApSocket.socketCompleted();
    }

    void startSocketTask(JDSoftApSocket.SocketCallback socketCallback) {
        // The credentials, and the url and token when the activate type is 1, are set on the
        // socket before its task starts. With no params, nothing starts and socketCallback is
        // never handed on.
        if (softApSocket != null && params != null) {
            softApSocket.setWifiInfo(params.getWifiSSID(), params.getWifiPwd());
            if (params.getDeviceActivateType() == 1) {
                String u = params.getUrl();
                String t = params.getToken();
                softApSocket.setActivateInfo(u, t);
                JLog.e(TAG, "url = " + u);
            }
            softApSocket.startSocketTask(socketCallback);
        }
    }

    void stopSocketTask() {
        if (softApSocket != null) {
            softApSocket.stopSocketTask();
        }
    }

    // 检测网络是否为Wi-Fi网络
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    boolean isWifiNetwork(Network network) {
        boolean networkEnabled = false;
        // Either plain Wi-Fi or Wi-Fi Aware transport counts. A network that has gone away yields
        // null capabilities and so reports false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE))) {
                networkEnabled = true;
            }
            JLog.e(TAG, "isWifiNetwork: " + networkEnabled + " " + network.toString());
        }
        return networkEnabled;
    }

    /**
     * 检测WiFi配置是否存在
     *
     * @param SSID WiFi名称
     */
    @SuppressWarnings("deprecation")
    private WifiConfiguration getExistWifiConfig(String SSID) {
        WifiConfiguration existConfig = null;
        // Saved configurations store the SSID in quotes, so both the raw and the quoted form are
        // matched. The first match is returned, and a null list or null SSID gives null.
        if (wifiManager != null && SSID != null) {
            List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
            if (existingConfigs == null) return null;
            for (WifiConfiguration wifiConfig : existingConfigs) {
                if (SSID.equals(wifiConfig.SSID) ||
                        ("\"" + SSID + "\"").equals(wifiConfig.SSID)) {
                    existConfig = wifiConfig;
                    break;
                }
            }
        }
        return existConfig;
    }

    /**
     * 删除指定配置的网络
     *
     * @param netID 网络配置ID
     */
    @SuppressWarnings("deprecation")
    private boolean removeNetwork(int netID) {
        return wifiManager != null && wifiManager.removeNetwork(netID);
    }

    // 创建WiFi配置信息
    @SuppressWarnings("deprecation")
    private WifiConfiguration createWifiConfiguration(String SSID, String pwd, int securityType) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // The bit sets are cleared so that only the flags chosen for the security type below are
        // set. The SSID is quoted because WifiConfiguration expects a plain-text name in quotes.
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = "\"" + SSID + "\"";
        // An open network uses key management NONE with an empty WEP key in slot 0. An unknown
        // security type leaves only the quoted SSID set.
        if (securityType == SECURITY_TYPE_NONE) {
            wifiConfig.wepKeys[0] = "";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (securityType == SECURITY_TYPE_WEP) {
            wifiConfig.hiddenSSID = true;
            wifiConfig.wepKeys[0] = "\"" + pwd + "\"";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (securityType == SECURITY_TYPE_PSK) {
            wifiConfig.hiddenSSID = true;
            wifiConfig.preSharedKey = "\"" + pwd + "\"";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        }
        return wifiConfig;
    }

    // 获取WiFiManager
    private WifiManager getWifiManager(Context context) {
        // The application context is used so the manager does not keep a reference to an Activity
        // context.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
