/*
 * Authentication kinds of a network; DefaultWifiMatcher rejects AUTH_UNKNOWN.
 */
package cn.aldevia.lib.android.foundation.wifi.constants;

public enum WifiAuth {
	AUTH_UNKNOWN,

	AUTH_NONE,
	AUTH_WEP,
	AUTH_WPA_PSK,
	AUTH_WPA2_PSK,
	AUTH_WPA_WPA2_PSK,
}
