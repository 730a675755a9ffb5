package cn.aldevia.lib.android.foundation.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import cn.aldevia.lib.android.foundation.XException;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XIPUtils;
import cn.aldevia.lib.android.foundation.utils.XMACUtils;
import cn.aldevia.lib.android.foundation.utils.XStringUtils;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiAuth;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiEncrypt;

import java.util.List;
import java.util.Locale;

/**
 * Utils Class for connect wifi
 */
public class XWifiUtils {
    private static final String TAG = XWifiUtils.class.getSimpleName();

    public static WifiManager getWifiManager(Context context) {
        // The service is looked up through the application context, so any Context can be passed.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Try to enable Wi-Fi.
     *
     * @return true---if success enable or already enabled; otherwise, false.
     */
    public static boolean enableWifi(WifiManager wifiManager) {
        XLog.d(TAG, "enableWifi");
        int retryCnt = 10;

        while (!wifiManager.isWifiEnabled() && retryCnt > 0) {
            XLog.d(TAG, "retry : " + retryCnt);
            if (retryCnt == 10)
                wifiManager.setWifiEnabled(true);
            retryCnt--;

            try {
                Thread.sleep(1 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        XLog.d(TAG, "Wifi enabled? " + wifiManager.isWifiEnabled());
        return wifiManager.isWifiEnabled();
    }

    /**
     * Enables each configured network without disabling the others. Any exception, including one
     * from a null list, is printed, and the remaining networks are skipped.
     */
    public static void enableAllNetwork(WifiManager wifiManager) {
        List<WifiConfiguration> fiWiConfigs = wifiManager.getConfiguredNetworks();
        try {
            for (int i = 0; i < fiWiConfigs.size(); i++) {
                wifiManager.enableNetwork(fiWiConfigs.get(i).networkId, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Try to enable network.
     *
     * @param networkId the network id which need be enabled
     * @return true---if success enable or already enabled; otherwise, false.
     */
    public static boolean enableNetwork(WifiManager wifiManager, int networkId) {
        XLog.d(TAG, "EnableNetwork netId=" + networkId);
        boolean result;

        int currentNetId = getNetworkId(wifiManager);
        if (currentNetId > 0) {
            XLog.d(TAG, "disable current netId : " + currentNetId);

            wifiManager.disableNetwork(currentNetId);
            wifiManager.disconnect();
        }
        result = wifiManager.enableNetwork(networkId, true);
        XLog.d(TAG, "enableResult : " + result);
        if (!result) {
            XLog.w(TAG, "Unknown error while calling WiFiManager.enableNetwork");
        }

        if (!wifiManager.saveConfiguration()) {
            XLog.e(TAG, "Unknown error while calling WiFiManager.saveConfiguration()");
        }

        return result;
    }

    /**
     * Get wifi configuration from the configured networks.
     *
     * @param xWifiScanResult the scanned the wifi
     * @return the wifi configuration
     */
    public static WifiConfiguration getWifiConfiguration(WifiManager wifiManager, XWifiScanResult xWifiScanResult) {

        // Get from configured networks.
        WifiConfiguration result = null;
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (!XStringUtils.isEmpty(xWifiScanResult.getBssid()) && XMACUtils.isMac(config.BSSID)) {
                    if (XMACUtils.macCompare(xWifiScanResult.getBssid(), config.BSSID)) {
                        result = config;
                        break;
                    }
                } else if (config.SSID != null && config.SSID.equals("\"" + xWifiScanResult.getSsid() + "\"")) {
                    result = config;
                    break;
                }
            }
        }

        return result;
    }

    public static void removeWifiConfiguration(WifiManager wifiManager, WifiConfiguration wifiConfiguration) {
        // A networkId of -1 means the config was never added, so there is nothing to remove. The
        // configuration is saved only after a successful remove.
        if (wifiConfiguration != null && wifiConfiguration.networkId != -1) {
            if (wifiManager.removeNetwork(wifiConfiguration.networkId)) {
                wifiManager.saveConfiguration();
                XLog.d(TAG, "removeWifiConfiguration success!");
            } else {
                XLog.w(TAG, "removeWifiConfiguration fail!");
            }

        } else {
            XLog.d(TAG, "No such wifi configuration");
        }
    }

    /**
     * Check the network connection state of last connected wifi.
     *
     * @param context
     * @return true---if state is connected
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (null != wInfo) {
            final NetworkInfo.State wifiState = wInfo.getState();

            XLog.i(TAG, "wifiState=" + wifiState);
            result = (wifiState == NetworkInfo.State.CONNECTED);
        }

        return result;
    }

    /**
     * Check whether the given Wi-Fi is connected, by BSSID if known, otherwise by SSID.
     *
     * @param wifiManager
     * @param xWifiScanResult
     * @return true---connected; otherwise, false.
     */
    public static boolean isWifiConnected(WifiManager wifiManager, XWifiScanResult xWifiScanResult) {
        // A non-null BSSID takes precedence. An empty BSSID makes isBSSIDConnected return false
        // and does not fall back to the SSID.
        if (xWifiScanResult != null) {
            if (xWifiScanResult.getBssid() != null) {
                return isBSSIDConnected(wifiManager, xWifiScanResult.getBssid());
            } else {
                return isSSIDConnected(wifiManager, xWifiScanResult.getSsid());
            }
        }
        return false;
    }

    /**
     * Check the state of Wi-Fi.
     *
     * @param wifiManager
     * @param ssid        -- the given ssid equals to the name of connected Wi-Fi
     * @return true---connected; otherwise, false.
     */
    public static boolean isSSIDConnected(WifiManager wifiManager, String ssid) {
        XLog.d(TAG, "IsConnectedWifi ? ssid:" + ssid);
        if (XStringUtils.isEmpty(ssid)) {
            XLog.d(TAG, "Ssid is empty");
            return false;
        }
        if (getIPAddress(wifiManager) == 0) {
            XLog.d(TAG, "mIp is 0");
            return false;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            XLog.w(TAG, "WifiInfo is null");
            return false;
        }

        SupplicantState state = wifiInfo.getSupplicantState();
        XLog.d(TAG, "SupplicantState = " + state);
        if (state != SupplicantState.COMPLETED) {
            XLog.w(TAG, "state is not completed");
            return false;
        }

        String connectedSSID = getCurrentSSID(wifiManager);
        if (!ssid.equals(connectedSSID)) {
            XLog.d(TAG, "ssid is not equal." + "Current connected ssid is " + connectedSSID);
            return false;
        }
        return true;
    }

    /**
     * Check the state of WiFi.
     *
     * @param wifiManager
     * @param bssid       -- the given bssid equals to the bssid of connected Wi-Fi
     * @return true---connected; otherwise, false.
     */
    public static boolean isBSSIDConnected(WifiManager wifiManager, String bssid) {
        XLog.d(TAG, "IsBSSIDConnected ? bssid:" + bssid);
        if (XStringUtils.isEmpty(bssid)) {
            XLog.d(TAG, "bssid is empty");
            return false;
        }
        if (getIPAddress(wifiManager) == 0) {
            XLog.d(TAG, "mIp is 0");
            return false;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            XLog.w(TAG, "WifiInfo is null");
            return false;
        }

        SupplicantState state = wifiInfo.getSupplicantState();
        XLog.d(TAG, "SupplicantState = " + state);
        if (state != SupplicantState.COMPLETED) {
            XLog.w(TAG, "state is not completed");
            return false;
        }

        String connectedBSSID = getBSSID(wifiManager);
        // MACs are compared through macCompare rather than String.equals.
        if (!XMACUtils.macCompare(connectedBSSID, bssid)) {
            XLog.d(TAG, "bssid is not equal." + "Current connected bssid is " + connectedBSSID);
            return false;
        }
        return true;
    }

    /**
     * Get connected SSID from wifi info.
     *
     * @return connected SSID
     */
    public static String getCurrentSSID(WifiManager wifiManager) {
        XLog.d(TAG, "GetConnectedSSID");
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            XLog.w(TAG, "WifiInfo is null");
            return null;
        } else {
            String ssid = wifiInfo.getSSID();
            // From API 17, WifiInfo.getSSID wraps UTF-8 names in double quotes. The quotes are
            // stripped so the result compares with plain SSIDs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ssid = XStringUtils.removeDoubleQuotes(ssid);
            }
            XLog.d(TAG, "              -> " + ssid);
            return ssid;
        }
    }

    /**
     * Get the network ID of last connected wifi.
     *
     * @return
     */
    public static int getNetworkId(WifiManager wifiManager) {
        // Returns 0 when there is no WifiInfo. WifiInfo itself reports -1 when no network is
        // current.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            return 0;
        } else {
            return wifiInfo.getNetworkId();
        }
    }



    /**
     * Get support auth. please call in for ScanResult.
     *
     * @param result
     * @return
     */
    public static WifiAuth getAuth(ScanResult result) {
        // Locale.US keeps upper-casing independent of the device locale. The combined check must
        // come first, because neither token contains the other. Example:
        // "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" gives AUTH_WPA_WPA2_PSK. Enterprise (EAP) networks
        // without PSK or WEP give AUTH_UNKNOWN.
        String caps = result.capabilities.toUpperCase(Locale.US);

        if (caps.contains("WPA2-PSK") && caps.contains("WPA-PSK")) {
            // supports WPA and WPA2 PSK
            return WifiAuth.AUTH_WPA_WPA2_PSK;
        } else if (caps.contains("WPA2-PSK")) {
            // supports WPA2 PSK only
            return WifiAuth.AUTH_WPA2_PSK;
        } else if (caps.contains("WPA-PSK")) {
            // supports WPA PSK only
            return WifiAuth.AUTH_WPA_PSK;
        } else if (caps.contains("WEP")) {
            // supports WEP only
            return WifiAuth.AUTH_WEP;
        } else {
            // supports no authentication
            if (caps.contains("EAP")) {
                return WifiAuth.AUTH_UNKNOWN;
            } else {
                return WifiAuth.AUTH_NONE;
            }
        }
    }

    /**
     * Get support Encryption. please call in for ScanResult.
     *
     * @param result
     * @return
     */
    public static WifiEncrypt getEncryption(ScanResult result) {
        String caps = result.capabilities.toUpperCase(Locale.US);

        // "CCMP+TKIP" must be tested before "CCMP" and "TKIP", because it contains both. Only that
        // exact order maps to the mixed value.
        if (caps.contains("CCMP+TKIP")) {
            return WifiEncrypt.ENCRYPT_CCMP_TKIP;
        } else if (caps.contains("CCMP")) {
            return WifiEncrypt.ENCRYPT_CCMP;
        } else if (caps.contains("TKIP")) {
            return WifiEncrypt.ENCRYPT_TKIP;
        } else {
            // supports no encryption
            return WifiEncrypt.ENCRYPT_NONE;
        }
    }

    /**
     * Get the auth of wifi auth.
     *
     * @param wifiManager
     * @return
     */
    public static WifiAuth getAuth(WifiManager wifiManager) {
        // A config matches only when both the quoted SSID and the network id equal the current
        // connection's. With no match, or no configured networks, the result is AUTH_NONE.
        WifiAuth result = WifiAuth.AUTH_NONE;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();

        if (configs != null) {
            String ssid = getCurrentSSID(wifiManager);
            // getCurrentSSID strips quotes on API 17+, so they are added back to match
            // config.SSID.
            ssid = "\"" + ssid + "\"";

            for (WifiConfiguration config : configs) {
                if (ssid.equals(config.SSID) && wifiInfo.getNetworkId() == config.networkId) {
                    result = getAuth(config);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Get the auth of wifi configuration.
     *
     * @param config
     * @return
     */
    public static WifiAuth getAuth(WifiConfiguration config) {
        // A PSK config always reports AUTH_WPA_PSK, never a WPA2 value. EAP and 802.1X give
        // AUTH_UNKNOWN. WEP is assumed only when the first WEP key is set.
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return WifiAuth.AUTH_WPA_PSK;
        } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return WifiAuth.AUTH_UNKNOWN;
        } else if (config.wepKeys[0] != null) {
            return WifiAuth.AUTH_WEP;
        } else {
            return WifiAuth.AUTH_NONE;
        }
    }

    /**
     * Get the MAC address of last connected wifi.
     *
     * @return
     */
    public static String getMacAddress(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        } else {
            return wifiInfo.getMacAddress();
        }
    }

    /**
     * Get the RSSI of last connected wifi.
     *
     * @return
     */
    public static int getRssi(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return 0;
        } else {
            return wifiInfo.getRssi();
        }
    }

    /**
     * Get the Basic Service Set Identifier(BSSID) of last connected wifi.
     *
     * @return
     */
    public static String getBSSID(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        } else {
            return wifiInfo.getBSSID();
        }
    }

    /**
     * Get the IP address of last connected wifi.
     *
     * @return
     */
    public static int getIPAddress(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return 0;
        } else {
            return wifiInfo.getIpAddress();
        }
    }

    /**
     * Get the IP address string of last connected wifi.
     *
     * @return
     */
    public static String getIPAddressString(WifiManager wifiManager) {
        return XIPUtils.ipIntToString(getIPAddress(wifiManager));
    }

    /**
     * Get the net work mask of the connected wifi.
     *
     * @param wifiManager
     * @return
     */
    public static int getNetWorkMask(WifiManager wifiManager) {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // A netmask of 0 from DHCP is treated the same as having no DHCP info.
        int netMask = dhcpInfo == null ? 0 : dhcpInfo.netmask;
        // fall back to a default mask when DHCP gives none
        return netMask == 0 ? 0x00ffffff : netMask;
    }

    /**
     * Get net work mask string.
     *
     * @param wifiManager
     * @return
     */
    public static String getNetWorkMaskString(WifiManager wifiManager) {
        return XIPUtils.ipIntToString(getNetWorkMask(wifiManager));
    }

    /**
     * Get gateway.
     *
     * @param wifiManager
     * @return
     */
    public static int getGateWay(WifiManager wifiManager) {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // Returns 0 when there is no DHCP info.
        int gateWay = dhcpInfo == null ? 0 : dhcpInfo.gateway;
        return gateWay;
    }

    /**
     * Get gateway.
     *
     * @param wifiManager
     * @return
     */
    public static String getGateWayString(WifiManager wifiManager) {
        return XIPUtils.ipIntToString(getGateWay(wifiManager));
    }

    /**
     * Get current connection IP.
     *
     * @param wifiManager
     * @return
     */
    public static String getConnectIP(WifiManager wifiManager) {
        return XIPUtils.ipIntToString(getIPAddress(wifiManager));
    }

    /**
     * Get server address.(DHCP server address)
     *
     * @param wifiManager
     * @return
     */
    public static String getServerAddress(WifiManager wifiManager) {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

        if (dhcpInfo == null) {
            return null;
        }

        return XIPUtils.ipIntToString(dhcpInfo.serverAddress);
    }

    /**
     * Get local IP address.(DHCP client address)
     *
     * @param wifiManager
     * @return
     */
    public static String getLocalIpAddress(WifiManager wifiManager) {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

        if (dhcpInfo == null) {
            return null;
        }

        return XIPUtils.ipIntToString(dhcpInfo.ipAddress);
    }

    /**
     * Maps a dBm level to five bars, 0 to 4. A very weak -100 dBm gives 0.
     */
    public static int calculateSignalLevel(int rssi) {
        return WifiManager.calculateSignalLevel(rssi, 5);//return rssi bar(0-4)
    }


    /**
     * Rejects an empty SSID, one made only of whitespace, and one longer than 32 bytes in the
     * default charset. For example, 11 three-byte UTF-8 characters make 33 bytes and are rejected.
     */
    public static void checkWifiSsid(String ssid) throws XException {
        if (XStringUtils.isEmpty(ssid)) {
            throw new XException(-1519, -1550);
        } else if (ssid.trim().length() == 0) {
            throw new XException(-1519, -1557);
        } else if (ssid.getBytes().length > 32) {
            throw new XException(-1519, -1553);
        }
    }

    /**
     * Accepts 1 to 63 bytes. An empty password is rejected, so open networks cannot pass this
     * check.
     */
    public static void checkWifiPassword(String password) throws XException {
        if (XStringUtils.isEmpty(password)) {
            throw new XException(-1520, -1550);
        } else if (password.getBytes().length >= 64) {
            throw new XException(-1520, -1553);
        }
    }
}
