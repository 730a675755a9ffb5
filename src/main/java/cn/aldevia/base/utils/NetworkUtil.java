/*
 * Answers connectivity questions for the app: whether a name lookup succeeds, whether Wi-Fi or any
 * active network is up, which network type is active, and the current Wi-Fi name and access-point
 * address. Most checks read the ConnectivityManager or WifiManager system service through the
 * given Context. The lookup and ping checks go to the network directly and block, so they belong
 * off the main thread. The methods share no state and can be called in any order.
 */
package cn.aldevia.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * @dw
 */

public class NetworkUtil {


    /**
     * 是否连接互联网
     * @return boolean
     */
    public static boolean isInternetAvailable() {
        // Resolves a fixed public host name. A successful lookup returns true and a failure
        // surfacing as UnknownHostException returns false, so this reports DNS reachability rather
        // than a full connection.
        InetAddress ipAddress = null;
        try {
            ipAddress = InetAddress.getByName("www.baidu.com");
            if (ipAddress.equals("")) {
                return false;
            } else {
                return true;
            }

        } catch (UnknownHostException e) {
            return false;
        }
    }

    /**
     * 是否连接WIFI
     * @param context 上下文
     * @return boolean
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // Queries the Wi-Fi type specifically, so it reports true for a connected Wi-Fi link even
        // when another network is the active default.
        NetworkInfo mWiFiNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWiFiNetworkInfo != null) {
            if (mWiFiNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断手机是否已接入互联网(是否与手机支持的网络类型一致) 判断的范围包括GPRS，蓝牙以及WIFI接入的互联网
     * <p>
     * <p>
     * 安卓文档html/reference/android/net/ConnectivityManager.html#getActiveNetworkInfo()场景下的描述为：
     * Note: Getting a NetworkInfo object for
     * a network type does not guarantee that it is connected or available.
     * To check whether devices are connected to a network, or are
     * in the process of negotiating a network connection, see
     * NetworkInfo.isConnected() and NetworkInfo.isAvailable().
     * </p>
     */
    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager
                .getActiveNetworkInfo();
        // A null result means there is no default network. Otherwise isAvailable is tested, which,
        // per the note above, is not the same as isConnected.
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;

    }

    /**
     * 调用系统ping命令来判断网络是否连通:如果ping进程正常退出则能ping通，否则不能.
     * ping三次
     */
    @Deprecated
    public static final boolean ping() {
        String result = null;
        try {
            String ip = "www.baidu.com";// ping 的地址，可以换成任何一种可靠的外网
            String ping = "ping -c 3 -w 100 " + ip;
            // Runs the shell ping with three echo requests, and -w caps the whole run at 100
            // seconds, so this call can block for a long time.
            Process p = Runtime.getRuntime().exec(ping);// ping网址3次

            // 读取ping的内容，可以不加
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            // Standard output is drained before waitFor so the child process does not stall on a
            // full pipe; the text is only logged.
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            Log.d("------ping-----", "result content : " + stringBuffer.toString());

            // ping的状态
            int status = p.waitFor();
            // Exit status 0 means at least one reply came back. The finally block still logs
            // result before true is returned.
            if (status == 0) {
                result = "success";
                return true;
            } else {
                result = "failed";
            }
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            Log.d("----result---", "result = " + result);
        }
        return false;
    }

    /**
     * 获取已连接的网络类型
     * @param context 上下文
     * @return int
     */
    public static int getConnectedType(Context context) {
        NetworkInfo networkInfo;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
            // Returns a ConnectivityManager TYPE_ constant such as TYPE_WIFI. The -1 covers a null
            // context, no active network, or an active network that is not available.
            if (networkInfo != null && networkInfo.isAvailable()) {
                return networkInfo.getType();
            }
        }
        return -1;
    }

    /**
     * 默认的wifi标识
     */
    private final static String DEFAULT_SSID = "<unknown ssid>";

    /**
     * 获取当前wifi网络名称
     * @param context  上下文
     * @return String
     */
    public static String currentSsid(Context context) {
        WifiManager wifiManager = null;
        WifiInfo wifiInfo = null;
        String ssid = null;

        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();

        // A null WifiInfo or the placeholder name leaves ssid null, and the method then returns
        // null.
        if (null != wifiInfo && !TextUtils.equals(DEFAULT_SSID, wifiInfo.getSSID())) {
            ssid = wifiInfo.getSSID();
        }

        // The platform wraps UTF-8 names in double quotes, so "\"Home\"" becomes "Home"; an
        // unquoted name passes through unchanged.
        if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * 获取无线mac地址
     *
     * @param context 应用上下文
     * @return String 获取到当前连接的wifi热点的mac地址
     */
    public static String currentBSsid(Context context) {
        String bssid = "";
        // Unlike currentSsid, this uses the given context itself rather than its application
        // context.
        WifiInfo info = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (info != null) {
            bssid = info.getBSSID();
            Log.d("DEVICE_LAN_INIT", "bssid source is " + bssid);
            if (TextUtils.isEmpty(bssid) || TextUtils.equals("<none>", bssid)) {
                Log.d("DEVICE_LAN_INIT", "BSSID is empty");
                bssid = "";
            } else {
                bssid = bssid.replace("\"", "");
                Log.d("DEVICE_LAN_INIT", "BSSID:" + bssid);
            }
        } else {
            Log.d("DEVICE_LAN_INIT", "info is null,BSSID is empty");
        }
        return bssid;
    }

}
