/*
 * Outcome kinds delivered alongside an integer code to onConnectResult.
 */
package cn.aldevia.lib.android.foundation.wifi.constants;

public enum WifiError {
	WIFI_EC_OK,
	WIFI_EC_GENERAL,
	WIFI_EC_TIMEOUT,
	WIFI_EC_AUTH,
	WIFI_EC_NOT_FOUND
}
